/* Stand-in for the Google Maps Android API, which needs Google Play services: it draws no map. */
package com.google.android.gms.maps.model;

public final class Marker {
    private final String title;
    private final LatLng position;

    public Marker(MarkerOptions options) {
        title = options.title;
        position = options.position;
    }

    @Override
    public String toString() {
        return title + " " + position;
    }
}
