/* Stand-in for the Google Maps Android API, which needs Google Play services: it draws no map. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
