// Stand-in for Google Maps' SupportMapFragment (play-services-maps): the served fragment shows a map
// drawn through Google Play services, which this host doesn't have. This one shows an empty frame and
// hands its GoogleMap stand-in to the callbacks once its view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private final GoogleMap map = new GoogleMap();
  private final List<OnMapReadyCallback> pending = new ArrayList<>();
  private boolean ready;

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(inflater.getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ready = true;
    for (OnMapReadyCallback callback : pending) {
      callback.onMapReady(map);
    }
    pending.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (ready) {
      callback.onMapReady(map);
    } else {
      pending.add(callback);
    }
  }
}
