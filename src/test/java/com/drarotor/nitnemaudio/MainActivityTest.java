/*
 * Checks the splash activity: its full-screen window, the green progress bar tint, the
 * interstitial held by the AdInitiate application, and the 4 s hand-off to List. With the stub
 * ads, a loaded interstitial is shown and used up before List starts, while an unloaded one is
 * skipped. Answering Yes on the back dialog closes the splash, and no List follows.
 */
package com.drarotor.nitnemaudio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashShowsTheInterstitialThenOpensTheList() {
        Activity splash = LaunchApp.launch().get();
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        // Both the indeterminate drawable and the first layer of the progress drawable must carry
        // a green PorterDuff color filter.
        assertEquals(Color.GREEN, ((PorterDuffColorFilter) bar.getIndeterminateDrawable().getColorFilter()).getColor());
        assertEquals(Color.GREEN, ((PorterDuffColorFilter) ((LayerDrawable) bar.getProgressDrawable()).getDrawable(0).getColorFilter()).getColor());
        // The application object holds the interstitial, and by the end of setup its load has run.
        AdInitiate app = (AdInitiate) splash.getApplication();
        assertTrue(app.isAdLoaded());

        LaunchApp.letTimePass(4000);
        // The stub's show clears loaded at once, so false means the ad was shown.
        assertFalse("the interstitial was shown", app.isAdLoaded());
        assertTrue(splash.isFinishing());
        assertEquals(List.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashWithNoInterstitialLoadedOpensTheListAtOnce() {
        Activity splash = LaunchApp.launch().get();
        ((AdInitiate) splash.getApplication()).interstitialAd = new InterstitialAd(splash);
        LaunchApp.letTimePass(4000);
        assertEquals(List.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashAsksAndYesCloses() {
        Activity splash = LaunchApp.launch().get();
        splash.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Closing App", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Are you sure you want to close this application?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Waiting the full 4 s shows that no delayed start of List runs after Yes.
        LaunchApp.letTimePass(4000);
        assertNull("the list does not open after Yes", shadowOf(splash).getNextStartedActivity());
    }
}
