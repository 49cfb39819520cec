/*
 * Shows one letter: the title and body come from the intent extras "title" and "text", and a
 * scanned image is fetched with Glide from the "img" URL while a progress bar spins. When the
 * image arrives it is shown and also stored in the static letterDrawable, which
 * FullscreenLetterFragment can display when the image is tapped; only the title travels in the
 * fragment's arguments. onDestroy clears that static drawable once the screen is really finishing.
 * Body text size follows the shared "font" preference and the text size dialog.
 */
package com.ixronix.bangabandhu.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.fragment.FullscreenLetterFragment;
import com.ixronix.bangabandhu.util.NetworkCheck;
import com.ixronix.bangabandhu.util.TextSizeChanger;

public class LetterDetailsActivity extends AppCompatActivity {
    /**
     * Static, so the fullscreen dialog can show it. It is set only when a load completes, a later
     * letter replaces it, and it is released when this screen finishes.
     */
    public static GlideDrawable letterDrawable;
    private SharedPreferences mPrefs;
    private Activity mActivity;
    private String title, img;

    // view elements
    private TextView letterTitle, letterDetails;
    private ImageView letterImage;
    private LinearLayout textSize;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_details);

        mActivity = this;

        progressBar = findViewById(R.id.progressBar);
        letterTitle = findViewById(R.id.letter_title);
        letterDetails = findViewById(R.id.letter_details);
        letterImage = findViewById(R.id.letter_image);
        textSize = findViewById(R.id.text_size);


        // initializing sharedPreference
        mPrefs = getSharedPreferences("font", MODE_PRIVATE);
        // setting text size of the text view
        letterDetails.setTextSize(mPrefs.getInt("size", 18));

        if (getIntent() != null) {
            title = getIntent().getStringExtra("title");
            String text = getIntent().getStringExtra("text");
            img = getIntent().getStringExtra("img");
            letterTitle.setText(title);
            letterDetails.setText(text);

            String mImg = img.replace("http://", "https://");
            // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on
            // disk, so reopening the same letter can skip the network.
            Glide.with(this).
                    load(mImg)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            letterImage.setImageDrawable(resource);
                            letterDrawable = resource;
                            // The spinner is hidden once a resource arrives or the load fails.
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            progressBar.setVisibility(View.GONE);
                            NetworkCheck.showParsingError(mActivity);
                        }
                    });

        } else {
            Toast.makeText(mActivity, "Unknown error occurred!", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Tapping the image opens the fullscreen dialog with the title as its argument; the
        // picture it can use is whatever letterDrawable holds at the moment of the tap.
        letterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle arguments = new Bundle();
                arguments.putString("title", title);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                FullscreenLetterFragment newFragment = FullscreenLetterFragment.newInstance();
                newFragment.setArguments(arguments);
                // show commits the transaction itself and tags the dialog "slideshow".
                newFragment.show(fragmentTransaction, "slideshow");
            }
        });

        findViewById(R.id.drawer_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextSizeChanger.showTextChangeDialog(mActivity, letterDetails);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isFinishing is false when the activity is only being recreated, for example on rotation,
        // so the drawable survives for the new instance and is dropped only when the user actually
        // leaves.
        if (isFinishing()) letterDrawable = null;
    }
}
