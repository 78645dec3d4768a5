// Stand-in for the Places SDK's entry point (com.google.android.libraries.places:places): the served
// client asks Google's Places server, which can't be had here. createClient hands out a PlacesClient
// that answers place autocomplete and place details from a local list of towns (PlacesGazetteer).
// It takes the place of the served class of the same name (the app's classes come first on the class path).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.lang.reflect.Proxy;

public final class Places {
  private static String apiKey;

  private Places() {}

  public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String key) {
    apiKey = key;
  }

  /** A client over the local towns; only autocomplete and place details are answered. */
  public static synchronized PlacesClient createClient(Context context) {
    if (apiKey == null) {
      throw new IllegalStateException("Places must be initialized first.");
    }
    return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(),
        new Class<?>[] {PlacesClient.class}, (proxy, method, args) -> {
          switch (method.getName()) {
            case "findAutocompletePredictions":
              return Tasks.forResult(PlacesGazetteer.predictions((FindAutocompletePredictionsRequest) args[0]));
            case "fetchPlace":
              FetchPlaceRequest request = (FetchPlaceRequest) args[0];
              return PlacesGazetteer.place(request.getPlaceId());
            default:
              throw new UnsupportedOperationException(method.getName());
          }
        });
  }
}
