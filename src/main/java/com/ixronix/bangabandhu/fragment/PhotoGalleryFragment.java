/*
 * Shows the images of the menu given in the fragment arguments as a two-column grid. Loading is
 * handed to PhotoLoaderHelper, which reports back through a ResponseListener. A non-null response
 * fills imageList, the list the adapter was built on. A null response shows an error and leaves
 * the screen. Tapping an image opens SlideshowDialogFragment with the whole list and the tapped
 * position.
 */
package com.ixronix.bangabandhu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.activity.MainActivity;
import com.ixronix.bangabandhu.adapter.GalleryAdapter;
import com.ixronix.bangabandhu.listener.OnItemSelectedListener;
import com.ixronix.bangabandhu.model.Image;
import com.ixronix.bangabandhu.network.PhotoLoaderHelper;
import com.ixronix.bangabandhu.network.ResponseListener;
import com.ixronix.bangabandhu.util.NetworkCheck;

import java.util.ArrayList;
import java.util.Collection;

public class PhotoGalleryFragment extends Fragment {

    private String menuId;

    private RecyclerView galleryRv;
    private GalleryAdapter galleryAdapter;
    private ArrayList<Image.ContentfilelistBean> imageList = new ArrayList<>();
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_gallery, container, false);
        MainActivity.currentPage = "gallery";
        if (getArguments() != null) {
            menuId = getArguments().getString("menuid");
        }
        galleryRv = view.findViewById(R.id.galleryRv);
        galleryRv.setHasFixedSize(true);
        galleryRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        galleryAdapter = new GalleryAdapter(getContext(), imageList);
        galleryRv.setAdapter(galleryAdapter);
        progressBar = view.findViewById(R.id.progressBar);

        // Loading starts before the click listener is attached, which is fine because the response
        // arrives through a callback later.
        loadPhoto();

        galleryAdapter.setItemClickListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                Bundle bundle = new Bundle();
                // The whole list is passed, not only the tapped image, so the slideshow can move
                // through every image starting at the given position.
                bundle.putSerializable("images", imageList);
                bundle.putInt("position", position);
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                // The dialog is shown through a transaction from the activity's fragment manager
                // under the tag "slideshow".
                newFragment.show(ft, "slideshow");
            }
        });

        return view;
    }

    /**
     * A fresh helper is built on each call. Its listener is attached before execute, so the
     * response has a receiver.
     */
    private void loadPhoto() {
        PhotoLoaderHelper photoLoaderHelper = new PhotoLoaderHelper(menuId);
        photoLoaderHelper.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(Object response) {
                if (response != null){
                    // The isEmpty check only skips clearing a list that is already empty. Either
                    // way, old entries are replaced, not appended.
                    if (!imageList.isEmpty()) imageList.clear();
                    // The listener delivers a plain Object, so it is cast here to a collection of
                    // image entries. A response of any other type would fail at this cast.
                    imageList.addAll((Collection<? extends Image.ContentfilelistBean>) response);
                    galleryAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                } else if (getActivity() != null) {
                    NetworkCheck.showParsingError(getContext());
                    getActivity().onBackPressed();
                }
            }
        });
        photoLoaderHelper.execute();
    }
}
