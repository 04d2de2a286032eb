/*
 * Shared Robolectric helpers that bring the app up as a device would. launch fixes one track
 * length for all media and starts the manifest's launcher activity. openList lets 4 s of looper
 * time pass and starts whatever intent the splash recorded. letTimePass is how the tests advance
 * time, and run is a test that prints the list rows.
 */
package com.drarotor.nitnemaudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: does the host's part and no more. It launches the manifest's launcher activity, gives
 * the host's media decoder a duration for the tracks, lets the splash's time pass, starts the
 * activity that the app asked for and prints the screen that shows. Run: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /** Each track lasts 2 min 5 s for the host's decoder. */
    static final int TRACK_MS = 125000;

    /** Starts the app from its launcher activity, as the device does. */
    static ActivityController<? extends Activity> launch() {
        // Set before any activity starts, so every MediaPlayer data source gets a 125000 ms
        // duration. The second argument, 0, is the preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity that an intent names, through its whole start-up. */
    static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The class is loaded by name from the intent's component. An intent with no component
            // gives a NullPointerException here, and a class that is not an Activity gives a
            // ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, post-create, resume and visible, and passes the intent so
            // getIntent sees its extras.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Lets time pass on the main looper. */
    static void letTimePass(int millis) {
        // idleFor advances the looper clock and runs everything due up to that time, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the app and opens the list that the splash asks for. */
    static Activity openList() {
        Activity splash = launch().get();
        // 4000 ms covers the splash's delayed hand-off to the list, and MainActivityTest waits the
        // same amount.
        letTimePass(4000);
        // If the splash started nothing, the intent is null and start fails with a
        // NullPointerException.
        return start(shadowOf(splash).getNextStartedActivity()).get();
    }

    @Test
    public void run() {
        Activity screen = openList();
        System.out.println("Screen: " + screen.getLocalClassName());
        ListView list = screen.findViewById(R.id.list);
        // Calling getView with a null convertView inflates a fresh row for each index.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + i + ": " + ((TextView) row.findViewById(R.id.txt)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.txt2)).getText());
        }
    }
}
