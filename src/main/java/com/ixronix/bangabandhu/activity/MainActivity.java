/*
 * Builds the home screen and routes taps on its five entries. Four of them build a section
 * fragment, pass that section's menu id in a "menuid" argument, and lay the fragment over the home
 * layout. The fifth entry starts AboutActivity instead. currentPage is static state that onCreate
 * resets each time the activity is created.
 */
package com.ixronix.bangabandhu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.fragment.MuseumFragment;
import com.ixronix.bangabandhu.fragment.PhotoGalleryFragment;
import com.ixronix.bangabandhu.fragment.ShortStoryFragment;
import com.ixronix.bangabandhu.fragment.VasonFragment;

/**
 * Home screen. Each section opens over it in the container and goes on the back stack, so back
 * (or a fragment's onBackPressed after a failed load) returns here.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    // menu ids of the content server's sections
    public static final String PHOTO_MENU_ID = "11";
    public static final String VASON_MENU_ID = "12";
    public static final String STORY_MENU_ID = "13";
    public static final String MUSEUM_MENU_ID = "14";

    /**
     * Static, so one value is shared by every instance and by any other class that reads it;
     * onCreate sets it to "home".
     */
    public static String currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        currentPage = "home";
        // Registers this activity as the click listener for all five entries. Any of them that
        // onClick does not match as a section, which here is only R.id.about, takes the else
        // branch.
        for (int id : new int[]{R.id.photos, R.id.vason, R.id.short_story, R.id.museum, R.id.about}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Fragment fragment;
        String menuId;
        if (v.getId() == R.id.photos) {
            fragment = new PhotoGalleryFragment();
            menuId = PHOTO_MENU_ID;
        } else if (v.getId() == R.id.vason) {
            fragment = new VasonFragment();
            menuId = VASON_MENU_ID;
        } else if (v.getId() == R.id.short_story) {
            fragment = new ShortStoryFragment();
            menuId = STORY_MENU_ID;
        } else if (v.getId() == R.id.museum) {
            fragment = new MuseumFragment();
            menuId = MUSEUM_MENU_ID;
        } else {
            // Starts About as a separate activity and returns before any argument bundle or
            // fragment transaction is built.
            startActivity(new Intent(this, AboutActivity.class));
            return;
        }
        Bundle arguments = new Bundle();
        // homeOpensEachSectionWithItsMenuId reads the id back under this same key, for example
        // "12" for the speeches entry.
        arguments.putString("menuid", menuId);
        fragment.setArguments(arguments);
        // add keeps the home views under the new fragment. addToBackStack(null) lets back pop the
        // transaction, which removes the fragment and uncovers home.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit();
    }
}
