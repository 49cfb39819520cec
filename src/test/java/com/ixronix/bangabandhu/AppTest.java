/*
 * Robolectric tests that drive the app screen by screen. A local HTTPS server, started by
 * MobSvc.start once for the class, supplies fixed data. Helper methods wait on the main looper for
 * background loads, open a section list and lay it out, build activities from intents, and check
 * which activity was launched. Each test then asserts what one screen shows or starts.
 */
package com.ixronix.bangabandhu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixronix.bangabandhu.activity.AboutActivity;
import com.ixronix.bangabandhu.activity.InterviewDetailsActivity;
import com.ixronix.bangabandhu.activity.LetterDetailsActivity;
import com.ixronix.bangabandhu.activity.MainActivity;
import com.ixronix.bangabandhu.activity.MapsActivity;
import com.ixronix.bangabandhu.activity.ReadActivity;
import com.ixronix.bangabandhu.activity.YoutubeActivity;
import com.ixronix.bangabandhu.fragment.MuseumFragment;
import com.ixronix.bangabandhu.fragment.PhotoGalleryFragment;
import com.ixronix.bangabandhu.fragment.ShortStoryFragment;
import com.ixronix.bangabandhu.fragment.VasonFragment;
import com.sun.net.httpserver.HttpsServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSeekBar;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mobsvc.MobSvc;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static HttpsServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MobSvc.start();
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        server.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper by 20 ms and sleeping 20 ms of real time, so
        // a condition gets about 4 seconds. Idling runs posted callbacks such as onPostExecute,
        // and the sleep lets background threads make progress.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a timeout fails the test here instead of letting it
        // continue.
        assertTrue(done.getAsBoolean());
    }

    static MainActivity home() {
        // setup() drives the activity through create, start and resume, so its views exist and can
        // be clicked.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView openList(MainActivity home, int entry, int list, int count) throws InterruptedException {
        home.findViewById(entry).performClick();
        // Runs the fragment transaction that the click committed, so the section's view exists
        // before waiting.
        shadowOf(getMainLooper()).idle();
        // A GONE progress bar is taken as the sign that the list's load has finished.
        await(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Back from the back stack a fragment keeps its list and makes its view anew: rows must not repeat.
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.container);
        // commitNow applies the detach and the attach at once, so the view is torn down and
        // rebuilt before the next wait.
        manager.beginTransaction().detach(shown).commitNow();
        manager.beginTransaction().attach(shown).commitNow();
        await(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        RecyclerView rv = home.findViewById(list);
        // Checked after the reattach, so a second load appending to the kept list would show a
        // larger count.
        assertEquals(count, rv.getAdapter().getItemCount());
        // A fixed 480 by 800 measure and layout makes the RecyclerView create its child rows;
        // without it getChildAt returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity from, Class<?> type) {
        // Takes the next intent from Robolectric's record of started activities, so each call
        // consumes one launch.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeOpensEachSectionWithItsMenuId() {
        MainActivity home = home();
        // Each row pairs a home entry with the fragment class it must show and the menu id
        // matching MainActivity's constants.
        Object[][] sections = {{R.id.photos, PhotoGalleryFragment.class, "11"}, {R.id.vason, VasonFragment.class, "12"},
                {R.id.short_story, ShortStoryFragment.class, "13"}, {R.id.museum, MuseumFragment.class, "14"}};
        for (Object[] section : sections) {
            home.findViewById((int) section[0]).performClick();
            shadowOf(getMainLooper()).idle();
            Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(section[1], shown.getClass());
            assertEquals(section[2], shown.getArguments().getString("menuid"));
            // Back pops the transaction, so the container must be empty before the next entry is
            // tried.
            home.onBackPressed();
            shadowOf(getMainLooper()).idle();
            assertEquals(null, home.getSupportFragmentManager().findFragmentById(R.id.container));
        }
        home.findViewById(R.id.about).performClick();
        // About is expected as a started activity, not a fragment in the container.
        next(home, AboutActivity.class);
    }

    @Test
    public void photoGridShowsTheMenusPhotos() throws InterruptedException {
        RecyclerView grid = openList(home(), R.id.photos, R.id.galleryRv, 3);
        ImageView cell = grid.getChildAt(1).findViewById(R.id.image);
        // Waits for Glide to set the second cell's drawable, which arrives after the list itself.
        await(() -> cell.getDrawable() != null);
    }

    @Test
    public void tappingAPhotoOpensTheSlideshowThere() throws InterruptedException {
        MainActivity home = home();
        // Taps the second photo, index 1, which the slideshow must then show as "2 of 3".
        openList(home, R.id.photos, R.id.galleryRv, 3).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        View slideshow = home.getSupportFragmentManager().findFragmentByTag("slideshow").getView();
        TextView count = slideshow.findViewById(R.id.lbl_count), title = slideshow.findViewById(R.id.title);
        assertEquals("2 of 3", count.getText().toString());
        assertEquals("সবুজ", title.getText().toString());
        ((androidx.viewpager.widget.ViewPager) slideshow.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("3 of 3", count.getText().toString());
        assertEquals("নীল", title.getText().toString());
    }

    @Test
    public void speechRowOpensTranscriptAndPlayOpensFirstVideo() throws InterruptedException {
        MainActivity home = home();
        openList(home, R.id.vason, R.id.vasonRv, 2).getChildAt(1).performClick();
        // A speech row launches the transcript screen, carrying that row's video id and HTML text.
        Intent row = next(home, InterviewDetailsActivity.class);
        assertEquals("vid00000002", row.getStringExtra("yt"));
        assertEquals("<p>দ্বিতীয় ভাষণের লেখা।</p>", row.getStringExtra("text"));
        home.findViewById(R.id.playVason).performClick();
        // The play button on the list screen starts the first speech's video, not the tapped one.
        assertEquals("vid00000001", next(home, YoutubeActivity.class).getStringExtra("yt"));
    }

    @Test
    public void transcriptRendersHtmlAndStartsItsVideo() {
        Intent intent = new Intent().putExtra("text", "<p>a <b>bold</b> word</p>").putExtra("yt", "vid9");
        InterviewDetailsActivity transcript = start(InterviewDetailsActivity.class, intent);
        // Html.fromHtml drops the tags; trim removes the line breaks a paragraph leaves at the
        // end.
        assertEquals("a bold word", ((TextView) transcript.findViewById(R.id.textView)).getText().toString().trim());
        transcript.findViewById(R.id.start_video).performClick();
        assertEquals("vid9", next(transcript, YoutubeActivity.class).getStringExtra("yt"));
    }

    @Test
    public void videoScreenLoadsTheGivenId() {
        YoutubeActivity video = start(YoutubeActivity.class, new Intent().putExtra("yt", "vid00000001"));
        assertEquals("vid00000001", ((TextView) video.findViewById(R.id.youtube_view)).getText().toString());
    }

    @Test
    public void storyListShowsSubMenu871AndARowOpensTheStory() throws InterruptedException {
        MainActivity home = home();
        openList(home, R.id.short_story, R.id.shortStoryRv, 2).getChildAt(0).performClick();
        // Robolectric only records the launch, so the recorded intent is used to build
        // ReadActivity by hand.
        TextView text = start(ReadActivity.class, next(home, ReadActivity.class)).findViewById(R.id.textView);
        assertEquals("নদীর ধারে একটি ছোট গ্রাম।", text.getText().toString().trim());
    }

    @Test
    public void museumRowOpensTheMapWithThatSubMenusPlaces() throws InterruptedException {
        MainActivity home = home();
        openList(home, R.id.museum, R.id.museumRv, 2).getChildAt(0).performClick();
        // The same hand launch for the map. Its fragment's view is read as text listing the camera
        // position and then each marker.
        TextView markers = (TextView) start(MapsActivity.class, next(home, MapsActivity.class)).getSupportFragmentManager().findFragmentById(R.id.map).getView();
        await(() -> markers.getText().length() > 0);
        // The camera line repeats the first place's coordinates, because onPostExecute moves the
        // camera only for the first entry.
        assertEquals("camera: lat/lng: (23.7516,90.3762)\nজাদুঘর ভবন lat/lng: (23.7516,90.3762)\nগ্রন্থাগার lat/lng: (23.7519,90.3765)", markers.getText().toString());
    }

    @Test
    public void letterLoadsItsImageAndOpensItFullScreen() throws InterruptedException {
        Intent intent = new Intent().putExtra("title", "চিঠি").putExtra("text", "প্রিয়").putExtra("img", "http://content.example/mobsvc/photos/letter.png");
        LetterDetailsActivity letter = start(LetterDetailsActivity.class, intent);
        // A GONE progress bar marks the letter image as loaded.
        await(() -> letter.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNotNull(((ImageView) letter.findViewById(R.id.letter_image)).getDrawable());
        letter.findViewById(R.id.letter_image).performClick();
        shadowOf(getMainLooper()).idle();
        View full = letter.getSupportFragmentManager().findFragmentByTag("slideshow").getView();
        assertEquals("চিঠি", ((TextView) full.findViewById(R.id.title)).getText().toString());
        // Identity check: the full-screen dialog shows the very drawable object the activity
        // stored.
        assertEquals(LetterDetailsActivity.letterDrawable, ((ImageView) full.findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void aboutShowsItsTextAtTheDefaultSize() {
        TextView text = start(AboutActivity.class, new Intent()).findViewById(R.id.textView);
        assertTrue(text.getText().toString().startsWith("এই অ্যাপে"));
        // 18 is the size expected when no other size has been chosen.
        assertEquals(18f, text.getTextSize(), 0f);
    }

    @Test
    public void textSizeAppliesAtOnceAndToTheNextScreen() {
        AboutActivity about = start(AboutActivity.class, new Intent());
        about.findViewById(R.id.text_size).performClick();
        SeekBar bar = seekBar(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The dialog's bar starts at 8, the position paired with the default 18 size.
        assertEquals(8, bar.getProgress());
        bar.setProgress(4);
        // The size changes to 14 as soon as progress changes, before any stop-tracking call.
        assertEquals(14f, ((TextView) about.findViewById(R.id.textView)).getTextSize(), 0f);
        ((ShadowSeekBar) shadowOf(bar)).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        TextView next = start(ReadActivity.class, new Intent().putExtra("text", "x")).findViewById(R.id.textView);
        // The new screen opening at 14 and its dialog at 4 show that the choice carries over to
        // later activities.
        assertEquals(14f, next.getTextSize(), 0f);
        // getRootView is used because the text-size control sits in the activity layout, not
        // inside the TextView.
        next.getRootView().findViewById(R.id.text_size).performClick();
        assertEquals(4, seekBar(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getProgress());
    }

    /**
     * Depth-first search of a view tree that returns the first SeekBar found, or null if there is
     * none.
     */
    private static SeekBar seekBar(View view) {
        if (view instanceof SeekBar) return (SeekBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SeekBar found = seekBar(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
