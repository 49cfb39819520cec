/*
 * Starts the MobSvc HTTPS server, builds the home screen through AppTest.home(), prints the
 * screen's title and the text of each entry, and then stops the server.
 */
package com.ixronix.bangabandhu;

import android.view.ViewGroup;
import android.widget.TextView;

import com.ixronix.bangabandhu.activity.MainActivity;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobsvc.MobSvc;

/** The README's start: runs the content server's replacement and the app's home screen under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpsServer server = MobSvc.start();
        MainActivity home = AppTest.home();
        // The entries are the first child of the container view, so each of them must be a
        // TextView, or the cast below fails.
        ViewGroup entries = (ViewGroup) ((ViewGroup) home.findViewById(R.id.container)).getChildAt(0);
        System.out.println("Home screen of " + home.getTitle() + ":");
        for (int i = 0; i < entries.getChildCount(); i++) {
            System.out.println("  [" + ((TextView) entries.getChildAt(i)).getText() + "]");
        }
        // A delay of zero closes the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }
}
