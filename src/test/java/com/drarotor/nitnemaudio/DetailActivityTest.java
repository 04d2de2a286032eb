/*
 * Robolectric tests of the screen that plays one bani. Each test reaches it the way a user would:
 * LaunchApp.openList brings up the splash and then the list before every test, and the test taps
 * one list row. The row index picks the entry of PAGES and TRACKS that the test expects, so both
 * arrays must stay in list order. Helpers tap views, dispatch a touch, click menu items and read
 * back the next started intent. After any action that may post work, the main looper is idled so
 * the posted callbacks have run before the assertions.
 */
package com.drarotor.nitnemaudio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Asset page names by list row. A language prefix of g_, h_ or e_ goes in front of each.
     */
    private static final String[] PAGES = {"japji", "jaap", "tav", "chaupai", "anand", "rehras", "kirtan"};
    /**
     * Raw audio resources by list row, compared with the player's data source.
     */
    private static final int[] TRACKS = {R.raw.japji_sahib, R.raw.jaap_sahib, R.raw.tav, R.raw.chaupai_sahib,
            R.raw.anand_sahib, R.raw.rehras_sahib, R.raw.kirtan_sohila};
    /**
     * Web store root, used in the share text and in the browser fallback links.
     */
    private static final String STORE = "https://play.google.com/store/apps/";
    /**
     * A fresh list activity is opened before each test, so every test starts from the list.
     */
    private Activity list;

    @Before
    public void openList() {
        list = LaunchApp.openList();
    }

    /** Taps row N of the list and opens the screen that it asks for. */
    private ActivityController<? extends Activity> open(int track) {
        // Robolectric only records the intent that the list starts. It is read back here and taken
        // through its full start-up by LaunchApp.start.
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(track);
        return LaunchApp.start(shadowOf(list).getNextStartedActivity());
    }

    private DetailActivity bani(int track) {
        // The cast is unchecked. Rows 0 to 6 all lead to DetailActivity in these tests.
        return (DetailActivity) open(track).get();
    }

    private static View button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the label. get(0) throws IndexOutOfBoundsException
        // when none match, so a renamed label fails the test at this point.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static void play(DetailActivity bani) {
        bani.findViewById(R.id.ButtonPlayStop).performClick();
    }

    private static void touch(View view) {
        // Dispatches a single ACTION_DOWN at 0,0 with no move or up. The idle then runs whatever
        // the touch posted before the test reads the player.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(getMainLooper()).idle();
    }

    private static Intent nextStarted(Activity activity, int menuItem) {
        // clickMenuItem runs the activity's menu handling. The intent it started is returned, or
        // null if it started none.
        shadowOf(activity).clickMenuItem(menuItem);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void openingABaniShowsItsPagePreparesItsAudioAndPostsTheNotification() {
        DetailActivity bani = null;
        // Opens a new DetailActivity for each row. Only the last one, row 6, is checked after the
        // loop for window flags, times and the banner.
        for (int n = 0; n < 7; n++) {
            bani = bani(n);
            assertEquals("file:///android_asset/g_" + PAGES[n] + ".html", shadowOf(bani.webView).getLastLoadedUrl());
            assertEquals(DataSource.toDataSource("android.resource://" + bani.getPackageName() + "/" + TRACKS[n]),
                    shadowOf(bani.player).getDataSource());
        }
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Masking with the two flags keeps any other window flags from affecting the check.
        assertEquals(flags, bani.getWindow().getAttributes().flags & flags);
        // TRACK_MS is 125000 ms, which is 125 s, so the duration reads two minutes and five
        // seconds.
        assertEquals("02:05", bani.durationView.getText().toString());
        // The seek bar's max equals the track length in milliseconds, so its progress is a
        // position in ms.
        assertEquals(LaunchApp.TRACK_MS, ((SeekBar) bani.findViewById(R.id.seek)).getMax());
        LinearLayout banner = bani.findViewById(R.id.adver);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());

        NotificationManager manager = (NotificationManager) bani.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is the one the bani screen posts.
        Notification notification = shadowOf(manager).getNotification(0);
        // The tap intent is taken out of the notification's PendingIntent and started, to show
        // that it reopens the bani screen.
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DetailActivity.class.getName(), reopen.getComponent().getClassName());
        DetailActivity reopened = (DetailActivity) LaunchApp.start(reopen).get();
        // The reopened screen shows the same page as row 6, the last one opened in the loop.
        assertEquals("file:///android_asset/g_kirtan.html", shadowOf(reopened.webView).getLastLoadedUrl());
    }

    @Test
    public void playStartsTheTrackAndTheTimeFollowsIt() {
        DetailActivity bani = null;
        for (int n = 0; n < 7; n++) {
            bani = bani(n);
            play(bani);
            assertTrue(PAGES[n], bani.player.isPlaying());
        }
        // While playing, the play button is gone and pause is shown. The pause test checks the
        // reverse.
        assertEquals(View.GONE, bani.findViewById(R.id.ButtonPlayStop).getVisibility());
        assertEquals(View.VISIBLE, bani.findViewById(R.id.media_pause).getVisibility());
        // Advancing the looper 3000 ms runs the screen's posted updates. Integer division by 1000
        // accepts any progress from 3000 to 3999 ms as 3.
        LaunchApp.letTimePass(3000);
        assertEquals(3, ((SeekBar) bani.findViewById(R.id.seek)).getProgress() / 1000);
        assertEquals("00:03", bani.currentTimeView.getText().toString());
    }

    @Test
    public void pauseStopsTheTrackAndShowsPlay() {
        DetailActivity bani = bani(1);
        play(bani);
        bani.findViewById(R.id.media_pause).performClick();
        assertFalse(bani.player.isPlaying());
        assertEquals(View.VISIBLE, bani.findViewById(R.id.ButtonPlayStop).getVisibility());
        assertEquals(View.GONE, bani.findViewById(R.id.media_pause).getVisibility());
    }

    @Test
    public void touchingTheSeekBarWhilePlayingSeeksToIt() {
        for (int n = 0; n < 7; n++) {
            DetailActivity bani = bani(n);
            play(bani);
            SeekBar seek = bani.findViewById(R.id.seek);
            // 60000 ms is one minute into the 125000 ms track, inside the bar's range.
            seek.setProgress(60000);
            touch(seek);
            // The test requires the player position to equal the bar's progress exactly.
            assertEquals(PAGES[n], 60000, bani.player.getCurrentPosition());
        }
    }

    @Test
    public void touchingTheSeekBarWhileNotPlayingSeeksNothing() {
        // Play is never pressed, so the touch must leave the player's position at 0.
        DetailActivity bani = bani(0);
        SeekBar seek = bani.findViewById(R.id.seek);
        seek.setProgress(60000);
        touch(seek);
        assertEquals(0, bani.player.getCurrentPosition());
    }

    @Test
    public void theEndOfATrackShowsPlayAndPreparesItAgain() {
        DetailActivity bani = bani(5);
        play(bani);
        // TRACK_MS plus 1000 ms runs past the end of the track, so the completion handling has
        // run.
        LaunchApp.letTimePass(LaunchApp.TRACK_MS + 1000);
        assertEquals(View.VISIBLE, bani.findViewById(R.id.ButtonPlayStop).getVisibility());
        assertEquals(View.GONE, bani.findViewById(R.id.media_pause).getVisibility());
        assertEquals("00:00", bani.currentTimeView.getText().toString());

        // Pressing play again after completion must restart from zero: two seconds later the time
        // reads 00:02.
        play(bani);
        LaunchApp.letTimePass(2000);
        assertTrue(bani.player.isPlaying());
        assertEquals("00:02", bani.currentTimeView.getText().toString());
    }

    @Test
    public void zoomButtonsChangeTheTextSizeBy14() {
        DetailActivity bani = bani(0);
        WebSettings settings = bani.webView.getSettings();
        int zoom = settings.getTextZoom();
        button(bani, "Zoom in").performClick();
        // Each tap changes the text zoom by 14 percentage points. One tap in and two taps out end
        // 14 below the start.
        assertEquals(zoom + 14, settings.getTextZoom());
        button(bani, "Zoom out").performClick();
        button(bani, "Zoom out").performClick();
        assertEquals(zoom - 14, settings.getTextZoom());
    }

    @Test
    public void backgroundMovesTheTaskBackAndSaysSo() {
        DetailActivity bani = bani(0);
        button(bani, "Background").performClick();
        assertTrue(shadowOf(bani).isTaskMovedToBack());
        assertEquals("App running in background", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languageDialogLoadsTheChosenPageAndTheTrackPlaysOn() {
        DetailActivity bani = bani(3);
        play(bani);
        MediaPlayer player = bani.player;
        String[] prefixes = {"g_", "h_", "e_"};
        // Picks choices 2, 1 and 0 in that order, so each pick changes the page from the one
        // before and the last page loaded is the g_ one.
        for (int which = 2; which >= 0; which--) {
            shadowOf(bani).clickMenuItem(R.id.lang);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            shadowOf(dialog.getListView()).performItemClick(which);
            // Idling lets any work posted by the click run before the page and the dialog are
            // checked.
            shadowOf(getMainLooper()).idle();
            assertEquals("file:///android_asset/" + prefixes[which] + "chaupai.html", shadowOf(bani.webView).getLastLoadedUrl());
            assertFalse(dialog.isShowing());
        }
        // The same MediaPlayer object is kept and is still playing, so a language change reloads
        // only the page.
        assertSame(player, bani.player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void moreAppsRateAndShareOpenTheStoreAndTheChooser() {
        DetailActivity bani = bani(0);
        String app = bani.getPackageName();
        // By default Robolectric records any started intent without resolving it, so the market:
        // links are what these menu items start.
        assertEquals("market://search?q=pub:examplepublisher", nextStarted(bani, R.id.moreapps).getDataString());
        assertEquals("market://details?id=" + app, nextStarted(bani, R.id.rate).getDataString());
        // Share wraps its text intent in a chooser, and the inner intent is read from
        // EXTRA_INTENT.
        Intent chooser = nextStarted(bani, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The share text is the app name, a blank line, and then the web store details link for
        // this package.
        assertEquals("Nitnem Audio\n\n" + STORE + "details?id=" + app, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsAndRateFallBackToTheWebWhenNoAppHandlesMarket() {
        DetailActivity bani = bani(0);
        // checkActivities(true) makes Robolectric throw ActivityNotFoundException for any intent
        // that no registered activity resolves, so the market: links now fail.
        shadowOf(bani.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // A made-up browser that accepts VIEW with the https scheme, so only the web links
        // resolve.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(bani.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(bani.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals(STORE + "developer?id=exampledeveloper", nextStarted(bani, R.id.moreapps).getDataString());
        assertEquals(STORE + "details?id=" + bani.getPackageName(), nextStarted(bani, R.id.rate).getDataString());
    }

    @Test
    public void backShowsTheInterstitialOnSomePressesAndAClosedOneAsksForTheNext() throws Exception {
        // interstitialAd is private, so reflection reads the screen's own ad object.
        Field field = DetailActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        int shown = 0;
        // The ad is shown on some presses only, so over 40 fresh screens the count must be above 0
        // and below 40.
        for (int i = 0; i < 40; i++) {
            DetailActivity bani = bani(0);
            InterstitialAd ad = (InterstitialAd) field.get(bani);
            assertTrue(ad.isLoaded());
            bani.onBackPressed();
            assertTrue(bani.isFinishing());
            // The stub's show clears loaded at once, so false here means this press showed the ad.
            if (!ad.isLoaded()) {
                shown++;
            }
            // Runs the stub's posted onAdClosed. The test expects the close to ask the same ad
            // object for another load, and that posted load also runs during this idle.
            shadowOf(getMainLooper()).idle();
            assertTrue("the next one is loaded and not shown", ad.isLoaded());
        }
        assertTrue(shown > 0 && shown < 40);
    }

    @Test
    public void leavingABaniStopsTheAudioAndClearsTheNotifications() {
        ActivityController<? extends Activity> controller = open(4);
        DetailActivity bani = (DetailActivity) controller.get();
        play(bani);
        NotificationManager manager = (NotificationManager) bani.getSystemService(Context.NOTIFICATION_SERVICE);
        // One notification is posted while the bani is open.
        assertEquals(1, shadowOf(manager).size());
        // Taking the lifecycle through to destroy must release the player and cancel every
        // notification.
        controller.pause().stop().destroy();
        // END is the shadow player's state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(bani.player).getState());
        assertEquals(0, shadowOf(manager).size());
    }
}
