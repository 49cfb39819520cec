/*
 * No content server runs here, so every section load fails. One test checks that a failed list
 * section shows the parsing-error toast and then leaves the container empty. The other opens every
 * section and backs out at once, then checks that no toast appears once the loads end.
 */
package com.ixronix.bangabandhu;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import com.ixronix.bangabandhu.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** No content server runs here. */
@RunWith(RobolectricTestRunner.class)
public class LoadFailureTest {
    @Test
    public void failedListsShowTheMessageAndReturnHome() throws InterruptedException {
        MainActivity home = AppTest.home();
        for (int entry : new int[]{R.id.vason, R.id.short_story, R.id.museum}) {
            // Cleared for each entry, so the wait below sees only this entry's toast.
            ShadowToast.reset();
            home.findViewById(entry).performClick();
            shadowOf(getMainLooper()).idle();
            // The toast follows the background failure, so it has to be polled for.
            AppTest.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(home.getString(R.string.parsing_error), ShadowToast.getTextOfLatestToast());
            // A second idle runs the work that follows the toast, after which the section must be
            // gone from the container.
            shadowOf(getMainLooper()).idle();
            assertNull(home.getSupportFragmentManager().findFragmentById(R.id.container));
        }
    }

    @Test
    public void leavingAListBeforeItsLoadFailsShowsNothing() throws InterruptedException {
        MainActivity home = AppTest.home();
        for (int entry : new int[]{R.id.photos, R.id.vason, R.id.short_story, R.id.museum}) {
            home.findViewById(entry).performClick();
            // Executes the add at once, so the fragment and its load exist before back pops it.
            home.getSupportFragmentManager().executePendingTransactions();
            home.onBackPressed();
        }
        CountDownLatch loadsDone = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks one at a time in submission order. This countdown therefore
        // runs only after every load queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(loadsDone::countDown);
        loadsDone.await();
        // Delivers any posted results from those loads; none of them may have shown a toast.
        shadowOf(getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
