/*
 * Shows a museum sub-menu's places as map markers. onCreate only asks the map fragment for its
 * map, which arrives asynchronously. The fetch starts in onMapReady, so mMap is already set when
 * onPostExecute draws. The background step posts the two ids and parses the reply. The main-thread
 * step then turns each entry into a titled marker, or shows the parsing-error toast.
 */
package com.ixronix.bangabandhu.activity;

import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.model.ShortStory;
import com.ixronix.bangabandhu.util.Config;
import com.ixronix.bangabandhu.util.GetJson;
import com.ixronix.bangabandhu.util.NetworkCheck;

/**
 * Marks the places of one museum sub-menu ("menu" and "sub" extras) on the map, with the camera on
 * the first.
 */
public class MapsActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Set once in onMapReady before GetPlaces is started; it stays null until then.
     */
    private GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Starting the fetch here rather than in onCreate guarantees the map exists when results
        // arrive on the main thread.
        new GetPlaces().execute(getIntent().getStringExtra("menu"), getIntent().getStringExtra("sub"));
    }

    private class GetPlaces extends AsyncTask<String, Void, ShortStory> {
        @Override
        protected ShortStory doInBackground(String... ids) {
            try {
                // Uses the two-id form of GetJson.run, so the request carries both menuid and
                // submenuid. The body is read with the ShortStory shape, so each place's
                // coordinates come from its Latitude and Longitude fields.
                return new Gson().fromJson(GetJson.run(Config.STORY_LIST_URL, ids[0], ids[1]), ShortStory.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ShortStory response) {
            if (response == null) {
                NetworkCheck.showParsingError(MapsActivity.this);
                return;
            }
            for (ShortStory.ContentlistBean place : response.getContentlist()) {
                LatLng position = new LatLng(place.getLatitude(), place.getLongitude());
                mMap.addMarker(new MarkerOptions().position(position).title(place.getTitle()));
                // The reference comparison with the list's first element moves the camera only for
                // the first place. With the test's two places, the camera goes to
                // (23.7516,90.3762). With an empty list, no marker is added and the camera stays
                // where it was.
                if (place == response.getContentlist().get(0)) mMap.moveCamera(CameraUpdateFactory.newLatLng(position));
            }
        }
    }
}
