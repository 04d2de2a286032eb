/*
 * Plays one recorded track, chosen by the integer extra "val", while showing its text page in a
 * WebView, with banner and interstitial ads, a status-bar notification and an options menu around
 * it. onCreate picks one of seven setup methods, which all wire the same views to a new
 * MediaPlayer, set the seek bar's range to the track length and print that length as mm:ss.
 * Play-button listeners such as PlayClickListener call startPlayback, which starts the player and
 * then updateProgress, a loop that re-posts itself on the handler once a second while the player
 * is playing. onDestroy removes that loop and releases the player.
 */
package com.drarotor.nitnemaudio;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class DetailActivity extends AppCompatActivity {
    /**
     * Only passed to pickRandom, which ignores its argument.
     */
    int adCounter;
    AlertDialog dialog;
    TextView durationView;
    /**
     * Created lazily by initInterstitialAd, so it stays null until the first loadInterstitialAd
     * call.
     */
    private InterstitialAd interstitialAd;
    /**
     * Choices shown in the language dialog; the surrounding spaces are part of the displayed text.
     */
    final CharSequence[] languageNames = {" Gurmukhi ", " Hindi ", " English "};
    /**
     * Values 0 to 6 select a track and page in onCreate; the same value is put into the
     * notification's intent.
     */
    int trackIndex;
    TextView currentTimeView;
    /**
     * Created while the activity is built on the main thread, so the progress loop runs where the
     * views may be updated.
     */
    private final Handler handler = new Handler();
    ImageButton pauseButton;
    ImageButton playStopButton;
    /**
     * Set by one of the setup methods; no case in onCreate matches a trackIndex outside 0 to 6,
     * and then it stays null.
     */
    MediaPlayer player;
    private SeekBar seekBar;
    WebView webView;

    @Override
    public void onBackPressed() {
        // pickRandom gives 1 to 8 with equal odds. 1, 3, 5 and 6 skip the ad, while 2, 4, 7 and 8
        // call maybeShowAd, so about half of back presses try to show an interstitial.
        switch (pickRandom(this.adCounter)) {
            case 1:
            case 3:
            case 5:
            case 6:
                break;
            default:
                maybeShowAd();
                break;
        }
        // Reached on every path, so the back action goes ahead whether or not an ad was shown.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_detail);
        getWindow().setFlags(128, 128);
        getWindow().setFlags(1024, 1024);

        Bundle extras = getIntent().getExtras();
        // A missing "val" key reads as 0 and opens the first track. getExtras() itself returns
        // null when the intent carries no extras at all.
        this.trackIndex = extras.getInt("val");
        this.webView = (WebView) findViewById(R.id.webview);
        /* calling tracks for different pages */
        switch (this.trackIndex) {
            case 0:
                setupJapjiSahib();
                this.webView.loadUrl("file:///android_asset/g_japji.html");
                break;
            case 1:
                setupJaapSahib();
                this.webView.loadUrl("file:///android_asset/g_jaap.html");
                break;
            case 2:
                setupTavTrack();
                this.webView.loadUrl("file:///android_asset/g_tav.html");
                break;
            case 3:
                setupChaupaiSahib();
                this.webView.loadUrl("file:///android_asset/g_chaupai.html");
                break;
            case 4:
                setupAnandSahib();
                this.webView.loadUrl("file:///android_asset/g_anand.html");
                break;
            case 5:
                setupRehrasSahib();
                this.webView.loadUrl("file:///android_asset/g_rehras.html");
                break;
            case 6:
                setupKirtanSohila();
                this.webView.loadUrl("file:///android_asset/g_kirtan.html");
                break;

        }
        // Runs after the switch; showNotification relies on trackIndex, which was read above.
        loadInterstitialAd();
        loadBannerAd();
        showNotification();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.more_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent moreIntent;
        Intent i;
        String packageName = getPackageName();
        switch (item.getItemId()) {
            // Every branch of this switch ends by returning true, so the menu reports each item as
            // handled, including unknown ids.
            case R.id.lang:
                showLanguageDialog();
                return true;
            // The market: URI needs an installed store app. If none can handle it, startActivity
            // throws ActivityNotFoundException and the catch builds a web URL instead, which the
            // shared startActivity after the switch opens.
            case R.id.moreapps:
                try {
                    i = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:examplepublisher"));
                    startActivity(i);
                    return true;
                } catch (ActivityNotFoundException e) {
                    moreIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=exampledeveloper"));
                    break;
                }
            case R.id.rate:
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    return true;
                } catch (ActivityNotFoundException e) {
                    // Same fallback as moreapps: the web page is opened by the startActivity call
                    // after the switch.
                    moreIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    break;
                }
            // The text is offered through a chooser; any exception is swallowed and the item still
            // counts as handled.
            case R.id.share:
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", ("" + "Nitnem Audio\n\n") + "https://play.google.com/store/apps/details?id=" + packageName);
                    startActivity(Intent.createChooser(shareIntent, "Choose One"));
                    return true;
                } catch (Exception e) {
                    return true;
                }
            default:
                return true;
        }
        // Reached only through the break in the two catch blocks above, since every other case
        // returns first.
        startActivity(moreIntent);
        return true;
    }


    /**
     * Starts the player, starts the progress loop while isPlaying is true, then sets the two
     * buttons' visibility the opposite way round from pause. If MediaPlayer rejects start in its
     * current state, it throws IllegalStateException and the catch calls pause instead.
     */
    final void startPlayback() {
        try {
            this.player.start();
            updateProgress();
            this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
            this.playStopButton.setVisibility(8);
            this.pauseButton = (ImageButton) findViewById(R.id.media_pause);
            this.pauseButton.setVisibility(0);
        } catch (IllegalStateException e) {
            this.player.pause();
        }
    }

    /**
     * Each call sends a new ad request; the ad object itself is created only once.
     */
    final void loadInterstitialAd() {
        initInterstitialAd();
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Progress values are milliseconds, because every setup method sets the bar's max to the
     * player's duration. A seek made while paused is dropped, and the next startPlayback resets
     * the bar to the player's position through updateProgress.
     */
    void seekPlayer(View v) {
        if (this.player.isPlaying()) {
            this.player.seekTo(((SeekBar) v).getProgress());
        }
    }

    // Returns a number from 1 to 8; the argument is not used.
    private int pickRandom(int max) {
        Random random = new Random();
        return random.nextInt(7 + 1) + 1;
    }

    /**
     * The null check creates the ad and attaches its listener once per activity; later calls reuse
     * the same object.
     */
    private void initInterstitialAd() {
        if (this.interstitialAd == null) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
            this.interstitialAd.setAdListener(new AdClosedListener(this));
        }
    }

    /**
     * The null check lets this run before initInterstitialAd has created the ad.
     */
    private boolean isInterstitialLoaded() {
        InterstitialAd ad = this.interstitialAd;
        return ad != null && ad.isLoaded();
    }

    /**
     * Notification id 0 is reused, so each new DetailActivity replaces the earlier notification
     * instead of adding another. Tapping it opens DetailActivity.
     * The intent carries the track, so the same page opens again.
     */
    private void showNotification() {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle("Nitnem");
        mBuilder.setContentText("Audio");
        mBuilder.setAutoCancel(true);
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("val", this.trackIndex);
        intent.setFlags(603979776);
        // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent is kept
        // but its extras are replaced, so the notification always carries the latest trackIndex.
        mBuilder.setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, mBuilder.build());
    }

    /**
     * The container stays hidden until onAdLoaded fires, so if no ad arrives it takes no space on
     * screen.
     */
    private void loadBannerAd() {
        AdView bannerView = new AdView(this);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(getString(R.string.banner_ad));
        final LinearLayout contentView = (LinearLayout) findViewById(R.id.adver);
        contentView.setVisibility(8);
        contentView.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                contentView.setVisibility(0);
            }
        });
    }

    /**
     * Ad loading is asynchronous, so the request made here cannot be ready in time. Only an ad
     * already loaded by an earlier request, such as the one from onCreate, can be shown.
     */
    public void maybeShowAd() {
        loadInterstitialAd();
        if (isInterstitialLoaded() && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * Reverses the button visibility set by startPlayback. The progress loop ends on its next
     * tick, because isPlaying is then false and no new runnable is posted.
     */
    public void pause(View v) {
        this.player.pause();
        this.pauseButton = (ImageButton) findViewById(R.id.media_pause);
        this.pauseButton.setVisibility(8);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setVisibility(0);
    }

    /**
     * moveTaskToBack sends the whole task to the background without destroying the activity, so
     * onDestroy does not run and the player keeps going.
     */
    public void backg(View view) {
        moveTaskToBack(true);
        Toast.makeText(this, "App running in background", Toast.LENGTH_SHORT).show();
    }

    public void showLanguageDialog() {

        AlertDialog.Builder languageDialogBuilder = new AlertDialog.Builder(this);
        languageDialogBuilder.setTitle("Select Language");
        // -1 means no item starts checked; the built dialog is kept in the dialog field.
        languageDialogBuilder.setSingleChoiceItems(this.languageNames, -1, new ChapterDialogClickListener(this));
        this.dialog = languageDialogBuilder.create();
        this.dialog.show();
    }

    /**
     * cancelAll removes every notification this app has posted, not only id 0.
     */
    public void cancelNotification() {
        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Each call while playing posts one new call one second later, forming a chain that ends once
     * the player stops playing. For example, position 75500 ms gives toMinutes 1 and toSeconds 75,
     * and 75 minus 60 is 15, so the label reads 01:15.
     */
    public void updateProgress() {
        this.seekBar.setProgress(this.player.getCurrentPosition());
        if (this.player.isPlaying()) {
            Runnable progressTask = new Runnable() {
                @Override
                public void run() {
                    DetailActivity.this.updateProgress();
                }
            };
            this.handler.postDelayed(progressTask, 1000);
            int position = this.player.getCurrentPosition();
            this.currentTimeView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) position)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) position) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) position)))}));
        } else {
            this.player.pause();
        }
        this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Audio stops and the notification is removed when the activity is destroyed.
        // The progress loop and the player are released as well.
        this.handler.removeCallbacksAndMessages(null);
        this.player.stop();
        this.player.release();
        cancelNotification();
    }

    /**
     * MediaPlayer.create returns a prepared player, or null if the resource cannot be opened; the
     * lines after it all use the player. For example, a 605000 ms track gives 10 minutes and 605 -
     * 600 = 5 seconds, shown as 10:05. A track of 100 minutes or more prints three minute digits,
     * since %02d only sets a minimum width.
     */
    final void setupJapjiSahib() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new DetailPlayClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.japji_sahib);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new DetailTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * Same wiring as setupJapjiSahib, with its own raw track and its own click and touch listener
     * classes.
     */
    final void setupJaapSahib() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new JaapSahibPlayClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.jaap_sahib);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new JaapSahibSeekTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * Same steps as setupJapjiSahib for the rehras_sahib track, using PlayClickListener and
     * ProgressTouchListener.
     */
    final void setupRehrasSahib() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new PlayClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.rehras_sahib);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new ProgressTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * Same steps as setupJapjiSahib for the kirtan_sohila track, using PlayTrackClickListener.
     */
    final void setupKirtanSohila() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new PlayTrackClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.kirtan_sohila);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new KirtanSohilaSeekTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * Same steps as setupJapjiSahib for the anand_sahib track, using PlayStopClickListener and
     * SeekBarTouchListener.
     */
    final void setupAnandSahib() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new PlayStopClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.anand_sahib);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new SeekBarTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * Same steps as setupJapjiSahib for the tav track.
     */
    final void setupTavTrack() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new TavPlayClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.tav);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new TavSeekTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * Same steps as setupJapjiSahib for the chaupai_sahib track.
     */
    final void setupChaupaiSahib() {
        this.currentTimeView = (TextView) findViewById(R.id.currentTime);
        this.durationView = (TextView) findViewById(R.id.duration);
        this.playStopButton = (ImageButton) findViewById(R.id.ButtonPlayStop);
        this.playStopButton.setOnClickListener(new ChaupaiSahibPlayClickListener(this));
        this.player = MediaPlayer.create(this, R.raw.chaupai_sahib);
        this.seekBar = (SeekBar) findViewById(R.id.seek);
        this.seekBar.setMax(this.player.getDuration());
        this.seekBar.setOnTouchListener(new ChaupaiSahibSeekTouchListener(this));
        int time = this.player.getDuration();
        this.durationView.setText(String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) time)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) time)))}));
    }

    /**
     * There is no upper bound; starting from 100, taps give 114, 128, 142 and so on.
     */
    public void zoomin(View v) {
        WebSettings settings = this.webView.getSettings();
        settings.setTextZoom(settings.getTextZoom() + 14);
    }

    /**
     * Each tap takes 14 points off the text zoom, down to 50 (half size) at the least.
     */
    public void zoomout(View v) {
        // For example, starting from 100, taps give 86, 72 and 58, then 50, because 44 falls below
        // the floor.
        WebSettings settings = this.webView.getSettings();
        settings.setTextZoom(Math.max(settings.getTextZoom() - 14, 50));
    }
}
