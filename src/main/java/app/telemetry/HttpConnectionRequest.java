/*
 * Lazily opens an HttpURLConnection using the URL, timeouts, method and headers inherited from
 * HttpRequest. Later calls return that same cached connection.
 */
package app.telemetry;

import app.telemetry.base.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HttpConnectionRequest extends HttpRequest {
    public HttpURLConnection connection;

    /**
     * Synchronized so two concurrent callers cannot both see null and open two connections.
     * Request settings changed after the first call never reach the cached connection.
     */
    public final synchronized HttpURLConnection getConnection() throws IOException {
        if (this.connection == null) {
            this.connection = (HttpURLConnection)this.url.openConnection();
            this.connection.setReadTimeout(this.readTimeout);
            this.connection.setConnectTimeout(this.connectTimeout);
            this.connection.setRequestMethod(this.requestMethod);

            // addRequestProperty keeps every value in a header's list, where setRequestProperty
            // would let the last value replace the earlier ones.
            for(Map.Entry<String, List<String>> list : Collections.unmodifiableMap(this.headers).entrySet()) {
                for(String value : list.getValue()) {
                    this.connection.addRequestProperty(list.getKey(), value);
                }
            }
        }

        return this.connection;
    }
}
