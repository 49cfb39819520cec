/*
 * Lists the content files of the menu given in the fragment arguments. They are fetched on a
 * background AsyncTask and parsed with Gson into vasonList, which the adapter was built on.
 * Tapping a row opens InterviewDetailsActivity with that entry's details text and its YT value.
 * The separate playVason control opens YoutubeActivity with the first entry's YT value. It does
 * this only once a load has succeeded and the list is non-empty. A failed load shows an error and
 * leaves the screen.
 */
package com.ixronix.bangabandhu.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.activity.InterviewDetailsActivity;
import com.ixronix.bangabandhu.activity.MainActivity;
import com.ixronix.bangabandhu.activity.YoutubeActivity;
import com.ixronix.bangabandhu.adapter.VasonRvAdapter;
import com.ixronix.bangabandhu.listener.OnItemSelectedListener;
import com.ixronix.bangabandhu.model.Vason;
import com.ixronix.bangabandhu.util.GetJson;
import com.ixronix.bangabandhu.util.NetworkCheck;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

public class VasonFragment extends Fragment {

    private String menuId;
    /**
     * Turns true only after a successful load and is never reset. Because it lives on the fragment
     * rather than the view, it stays true when the view is rebuilt.
     */
    private boolean isLoaded;

    private RecyclerView vasonRv;
    private VasonRvAdapter vasonRvAdapter;
    private ArrayList<Vason.ContentfilelistBean> vasonList = new ArrayList<>();
    private ProgressBar progressBar;
    private RelativeLayout playVason;
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vason, container, false);
        MainActivity.currentPage = "vason";
        // The play control is looked up before the list is set up. Its click listener is attached
        // further down, once the adapter exists.
        playVason = view.findViewById(R.id.playVason);
        if (getArguments() != null) {
            menuId = getArguments().getString("menuid");
        }
        vasonRv = view.findViewById(R.id.vasonRv);
        vasonRv.setHasFixedSize(true);
        vasonRv.setLayoutManager(new LinearLayoutManager(getContext()));
        vasonRvAdapter = new VasonRvAdapter(vasonList);
        vasonRv.setAdapter(vasonRvAdapter);
        progressBar = view.findViewById(R.id.progressBar);
        // Each view creation starts a new fetch, so a rebuilt view loads the list again.
        new GetVasonData().execute();

        vasonRvAdapter.setItemClickListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                // Both the details text and the YT value are taken from the tapped row and passed
                // as extras.
                startActivity(new Intent(getActivity(), InterviewDetailsActivity.class).putExtra("text", vasonList.get(position).getDetails()).putExtra("yt", vasonList.get(position).getYT()));
            }
        });
        // A tap before loading finishes, or after a load that returned no entries, does nothing.
        playVason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // plays the first loaded speech
                if (isLoaded && !vasonList.isEmpty()) startActivity(new Intent(getActivity(), YoutubeActivity.class).putExtra("yt", vasonList.get(0).getYT()));
            }
        });
        return view;
    }

    private class GetVasonData extends AsyncTask<Void, Void, Vason> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Vason doInBackground(Void... voids) {
            String json;
            Vason vason = null;
            try {
                // Only the menu id is sent with this request.
                json = GetJson.run("https://service.example/mobsvc/ContentFile.php", menuId);
                vason = new Gson().fromJson(json, Vason.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return vason;
        }

        @Override
        protected void onPostExecute(Vason response) {
            super.onPostExecute(response);
            if (response != null) {
                vasonList.clear();
                // The list is cleared first, so a second load replaces the rows instead of
                // duplicating them.
                vasonList.addAll(response.getContentfilelist());
                vasonRvAdapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                // Set after the list is filled, so the play control's check never sees isLoaded
                // true with the list still empty from an earlier state.
                isLoaded = true;
            } else if (getActivity() != null) {
                // A null result means the request or its parsing failed. isLoaded stays false and
                // the screen is left, unless already gone.
                NetworkCheck.showParsingError(getContext());
                getActivity().onBackPressed();
            }
        }
    }
}
