/*
 * Lists short-story entries for the menu id from the fragment arguments together with a fixed
 * sub-menu id. It fetches them on a background AsyncTask and parses them with Gson. The task
 * refills storyList, which is the list the adapter was built on, and then hides the progress bar.
 * Tapping a row opens ReadActivity with that story's full details text. Any failure to fetch or
 * parse ends in an error message and leaving the screen.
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
import com.ixronix.bangabandhu.activity.ReadActivity;
import com.ixronix.bangabandhu.adapter.ShortStoryRvAdapter;
import com.ixronix.bangabandhu.listener.OnItemSelectedListener;
import com.ixronix.bangabandhu.model.ShortStory;
import com.ixronix.bangabandhu.util.GetJson;
import com.ixronix.bangabandhu.util.NetworkCheck;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class ShortStoryFragment extends Fragment {

    private String menuId;
    /**
     * Sent with every request. Unlike menuId, it does not come from the arguments.
     */
    private String subMenuId="871";

    private RecyclerView shortStoryRv;
    private ShortStoryRvAdapter shortStoryRvAdapter;
    private ArrayList<ShortStory.ContentlistBean> storyList = new ArrayList<>();
    private ProgressBar progressBar;
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_story, container, false);
        MainActivity.currentPage = "short";

        if (getArguments() != null) {
            menuId = getArguments().getString("menuid");
        }
        shortStoryRv = view.findViewById(R.id.shortStoryRv);
        shortStoryRv.setHasFixedSize(true);
        shortStoryRv.setLayoutManager(new LinearLayoutManager(getContext()));
        shortStoryRvAdapter = new ShortStoryRvAdapter(storyList);
        shortStoryRv.setAdapter(shortStoryRvAdapter);
        progressBar = view.findViewById(R.id.progressBar);
        // The fetch starts on each view creation, so a rebuilt view requests the stories again.
        new GetStoryData().execute();

        shortStoryRvAdapter.setItemClickListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                // The story text itself is passed as the extra, so the reading screen needs no
                // further lookup by id.
                startActivity(new Intent(getActivity(), ReadActivity.class).putExtra("text", storyList.get(position).getDetails()));
            }
        });
        return view;
    }

    /**
     * Background work runs in doInBackground. onPostExecute runs on the main thread, where
     * touching the list, adapter and progress bar is allowed.
     */
    private class GetStoryData extends AsyncTask<Void, Void, ShortStory> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ShortStory doInBackground(Void... voids) {
            String json;
            ShortStory shortStory = null;
            try {
                // Here both the menu id and the fixed sub-menu id are passed to the request.
                json = GetJson.run("https://service.example/mobsvc/Content.php", menuId, subMenuId);
                // An exception thrown by the request or by Gson is caught below, which leaves
                // shortStory null.
                shortStory = new Gson().fromJson(json, ShortStory.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return shortStory;
        }

        @Override
        protected void onPostExecute(ShortStory response) {
            super.onPostExecute(response);
            if (response != null) {
                // Rows replace any earlier load, and the adapter sees them because it shares
                // storyList.
                storyList.clear();
                storyList.addAll(response.getContentlist());
                shortStoryRvAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            } else if (getActivity() != null) {
                // On failure the error is shown and the fragment is popped, so the progress bar
                // never needs hiding here. A fragment already left shows nothing.
                NetworkCheck.showParsingError(getContext());
                getActivity().onBackPressed();
            }
        }
    }
}
