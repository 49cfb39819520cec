/*
 * onCreateView reads the photo list and start index from the arguments. It then builds a pager
 * whose pages are ImageViews filled by Glide. The count and title labels follow the page through
 * the page-change listener, plus one direct call for the opening page. images and both labels are
 * set in onCreateView and shared with the pager adapter and displayMetaInfo, so neither can run
 * before the view exists.
 */
package com.ixronix.bangabandhu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.model.Image;

import java.util.ArrayList;

/**
 * Full-screen pager over the "images" argument, opened at "position", showing "n of m" and the
 * current photo's title.
 */
public class SlideshowDialogFragment extends DialogFragment {
    private ArrayList<Image.ContentfilelistBean> images;
    private TextView lblCount, lblTitle;

    public static SlideshowDialogFragment newInstance() {
        return new SlideshowDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the dialog is created, hence onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slideshow, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        lblCount = view.findViewById(R.id.lbl_count);
        lblTitle = view.findViewById(R.id.title);
        // An unchecked cast that relies on the caller having put an ArrayList of photo entries.
        // The entries implement Serializable, so the list can travel inside the Bundle.
        images = (ArrayList<Image.ContentfilelistBean>) getArguments().getSerializable("images");
        // getInt returns 0 when the key is absent, so a missing "position" opens the first photo.
        int position = getArguments().getInt("position");

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page gets its own new ImageView added to the container. The same object is
                // returned, which is why destroyItem removes it and isViewFromObject compares by
                // identity.
                ImageView imageView = new ImageView(getContext());
                Glide.with(getContext()).load(images.get(position).getFilePath()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                displayMetaInfo(position);
            }
        });
        // false jumps straight to the page without a scroll animation.
        viewPager.setCurrentItem(position, false);
        // onPageSelected fires only when the page actually changes, so opening at position 0 would
        // leave both labels empty without this call.
        displayMetaInfo(position);
        return view;
    }

    private void displayMetaInfo(int position) {
        // Converts the zero-based index to one-based text. For example, index 1 of 3 photos shows
        // "2 of 3".
        lblCount.setText((position + 1) + " of " + images.size());
        lblTitle.setText(images.get(position).getTitle());
    }
}
