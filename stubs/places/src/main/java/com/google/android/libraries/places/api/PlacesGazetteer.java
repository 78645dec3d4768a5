// Part of the Places stand-in (see Places): the towns it knows, matched against typed text.
package com.google.android.libraries.places.api;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class PlacesGazetteer {
  /** Id, name, country, latitude, longitude. */
  private static final Object[][] TOWNS = {
      {"town-budapest", "Budapest", "Hungary", 47.4979, 19.0402},
      {"town-budaors", "Budaörs", "Hungary", 47.4621, 18.9580},
      {"town-gyor", "Győr", "Hungary", 47.6875, 17.6504},
      {"town-debrecen", "Debrecen", "Hungary", 47.5316, 21.6273},
      {"town-szeged", "Szeged", "Hungary", 46.2530, 20.1414},
      {"town-praha", "Praha", "Czechia", 50.0755, 14.4378},
      {"town-brno", "Brno", "Czechia", 49.1951, 16.6068},
      {"town-bratislava", "Bratislava", "Slovakia", 48.1486, 17.1077},
  };

  private PlacesGazetteer() {}

  /** The towns a word of whose name starts with the query (accents and case aside), nearest the origin first. */
  static FindAutocompletePredictionsResponse predictions(FindAutocompletePredictionsRequest request) {
    // Only the query and the origin count here; the Places SDK also applies the request's location
    // bias or restriction, countries and types, which this stub ignores.
    String query = plain(request.getQuery() == null ? "" : request.getQuery().trim());
    LatLng origin = request.getOrigin();
    List<AutocompletePrediction> found = new ArrayList<>();
    for (Object[] town : TOWNS) {
      boolean matches = false;
      for (String word : plain((String) town[1]).split("[ -]")) {
        matches |= !query.isEmpty() && word.startsWith(query);
      }
      matches |= !query.isEmpty() && plain((String) town[1]).startsWith(query);
      if (!matches) {
        continue;
      }
      AutocompletePrediction.Builder prediction = AutocompletePrediction.builder((String) town[0])
          .setPrimaryText((String) town[1])
          .setSecondaryText((String) town[2])
          .setFullText(town[1] + ", " + town[2]);
      if (origin != null) {
        float[] metres = new float[1];
        Location.distanceBetween(origin.latitude, origin.longitude, (double) town[3], (double) town[4], metres);
        prediction.setDistanceMeters(Math.round(metres[0]));
      }
      found.add(prediction.build());
    }
    found.sort(Comparator.comparing(p -> p.getDistanceMeters() == null ? 0 : p.getDistanceMeters()));
    return FindAutocompletePredictionsResponse.newInstance(found);
  }

  /** The town of the id with its name and position; fails for an id it doesn't know. */
  static Task<FetchPlaceResponse> place(String id) {
    for (Object[] town : TOWNS) {
      if (town[0].equals(id)) {
        // Id, name, address and location are filled every time, whatever fields the request asked
        // for, since only the id reaches this method; the Places SDK fills only the requested
        // fields.
        return Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder()
            .setId(id)
            .setDisplayName((String) town[1])
            .setFormattedAddress(town[1] + ", " + town[2])
            .setLocation(new LatLng((double) town[3], (double) town[4]))
            .build()));
      }
    }
    return Tasks.forException(new IllegalArgumentException("NOT_FOUND: " + id));
  }

  private static String plain(String text) {
    return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
  }
}
