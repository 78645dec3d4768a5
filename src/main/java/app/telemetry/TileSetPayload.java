/*
 * Telemetry entry that serializes a tile grid. It writes width, height, the column count under the
 * name "cols", and a JSON array of tile strings.
 */
package app.telemetry;

import app.telemetry.json.JsonWriter;

import java.io.IOException;

public final class TileSetPayload extends TelemetryEntry {
    public int width;
    public int height;
    public int columns;
    public String[] tiles;

    @Override
    public final void write(JsonWriter writer) throws IOException {
        writer.name("width");
        writer.value(this.width);
        writer.name("height");
        writer.value(this.height);
        writer.name("cols");
        writer.value(this.columns);
        writer.name("tiles");
        writer.beginArray();

        // Tiles are written in array order, and an empty array gives an empty JSON array. tiles
        // must be set before write is called, because a null array throws NullPointerException
        // here.
        for(int count = 0; count < this.tiles.length; ++count) {
            writer.value(this.tiles[count]);
        }

        writer.endArray();
    }

    public TileSetPayload(TimestampPair pair, TimestampPair pair2, String str, String str2) {
        super(pair, pair2, str, str2);
    }
}
