/* Stand-in for the YouTube Android Player API, which no registry serves: it plays nothing. */
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity that a YouTubePlayerView lives in. */
public class YouTubeBaseActivity extends Activity {
}
