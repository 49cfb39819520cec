/*
 * Initializes the player view with the configured API key. Once the player is ready, it loads the
 * id from the "yt" extra. A failed initialization is reported as a long toast with the result's
 * text.
 */
package com.ixronix.bangabandhu.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.ixronix.bangabandhu.R;
import com.ixronix.bangabandhu.util.Config;

/**
 * Plays the video whose id came under "yt".
 */
public class YoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ((YouTubePlayerView) findViewById(R.id.youtube_view)).initialize(Config.YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When wasRestored is true the player has resumed its earlier state, so loading again
        // would restart the video; only a fresh player loads the id.
        if (!wasRestored) player.loadVideo(getIntent().getStringExtra("yt"));
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, result.toString(), Toast.LENGTH_LONG).show();
    }
}
