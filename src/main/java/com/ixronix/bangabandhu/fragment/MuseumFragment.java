/*
 * Shows the sub-menu entries of the menu whose id arrives in the fragment arguments. They are
 * fetched on a background AsyncTask and parsed with Gson. onCreateView builds the list around
 * museumList and starts the task. The task's onPostExecute then refills that same list on the main
 * thread and notifies the adapter. Tapping a row opens MapsActivity with that row's menu and
 * sub-menu ids.
 */
package com.ixronix.bangabandhu.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.activity.MainActivity;
import com.ixronix.bangabandhu.activity.MapsActivity;
import com.ixronix.bangabandhu.adapter.MuseumRvAdapter;
import com.ixronix.bangabandhu.listener.OnItemSelectedListener;
import com.ixronix.bangabandhu.model.Museum;
import com.ixronix.bangabandhu.util.GetJson;
import com.ixronix.bangabandhu.util.NetworkCheck;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class MuseumFragment extends Fragment {

    /**
     * Read from the "menuid" argument. It stays null when there are no arguments and is passed to
     * the request as it is.
     */
    private String menuId;

    private RecyclerView museumRv;
    private MuseumRvAdapter museumRvAdapter;
    /**
     * The adapter is built on this same list instance, and the list is only cleared and refilled,
     * never reassigned, so row positions match its indexes.
     */
    private ArrayList<Museum.SubMenuBean> museumList = new ArrayList<>();
    private ProgressBar progressBar;
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_museum, container, false);
        // Set each time the view is built, so it holds the tag of whichever screen last created
        // its view.
        MainActivity.currentPage = "museum";
        if (getArguments() != null) {
            menuId = getArguments().getString("menuid");
        }
        museumRv = view.findViewById(R.id.museumRv);
        museumRv.setHasFixedSize(true);
        museumRv.setLayoutManager(new LinearLayoutManager(getContext()));
        museumRvAdapter = new MuseumRvAdapter(museumList);
        museumRv.setAdapter(museumRvAdapter);
        progressBar = view.findViewById(R.id.progressBar);
        // A new fetch starts on every view creation, including when the view is rebuilt. The click
        // listener below is still in place before any result is delivered, because onPostExecute
        // runs later on the main thread.
        new GetMuseumData().execute();

        museumRvAdapter.setItemClickListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                // The tapped position indexes museumList directly. Both ids travel to the map
                // screen as intent extras.
                startActivity(new Intent(getActivity(), MapsActivity.class).putExtra("menu", museumList.get(position).getMenuId()).putExtra("sub", museumList.get(position).getSubMenuId()));
            }
        });
        return view;
    }

    /**
     * doInBackground runs the request off the main thread, and onPostExecute applies the result on
     * it. As an inner class it keeps a reference to the fragment until it finishes.
     */
    private class GetMuseumData extends AsyncTask<Void, Void, Museum> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Museum doInBackground(Void... voids) {
            String json;
            Museum museum = null;
            // Any exception, from the network call or from parsing, is caught here and leaves the
            // result null, which onPostExecute treats as a failure.
            try {
                json = GetJson.run("https://service.example/mobsvc/SubMenu.php", menuId);
                museum = new Gson().fromJson(json, Museum.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return museum;
        }

        @Override
        protected void onPostExecute(Museum response) {
            super.onPostExecute(response);
            if (response != null) {
                // A recreated view fetches again, so the rows are replaced rather than appended.
                museumList.clear();
                museumList.addAll(response.getSubMenu());
                museumRvAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            } else if (getActivity() != null) {
                // On failure the user sees the error and leaves the screen, unless already gone.
                // The progress bar is hidden only on success.
                NetworkCheck.showParsingError(getContext());
                getActivity().onBackPressed();
            }
        }
    }
}
