/*
 * Shows a splash screen with a tinted progress bar, starts loading the shared interstitial ad, and
 * after a delay runs MainSplashRunnable on the main thread's handler. Back opens a confirm dialog
 * instead of leaving at once.
 */
package com.drarotor.nitnemaudio;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    AdInitiate adApp;
    int progressColor = -16711936;
    private ProgressBar progressBar;
    private Runnable splashRunnable;
    /**
     * Milliseconds, as postDelayed takes them, so the splash lasts 4000 ms unless the user exits
     * first.
     */
    private int splashDelay = 4000;
    private Handler splashHandler;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.setTitle("Closing App");
        alert.setMessage("Are you sure you want to close this application?");
        alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removing the pending runnable before finish keeps the delayed splash task from
                // running after the user has chosen to exit.
                MainActivity.this.splashHandler.removeCallbacks(MainActivity.this.splashRunnable);
                MainActivity.this.finish();
            }
        });
        alert.setNegativeButton("No", null);
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_main);
        getWindow().setFlags(1024,1024);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        this.progressBar.getIndeterminateDrawable().setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
        this.progressBar.getProgressDrawable().setColorFilter(this.progressColor, PorterDuff.Mode.SRC_IN);
        // The cast requires the app's Application class to be AdInitiate; any other class makes it
        // throw ClassCastException.
        this.adApp = (AdInitiate) getApplication();
        // initAds has to come before loadAd, because loadAd uses the ad object that initAds
        // creates.
        this.adApp.initAds();
        this.adApp.loadAd();
        this.splashHandler = new Handler();
        this.splashRunnable = new MainSplashRunnable(this);
        this.splashHandler.postDelayed(this.splashRunnable, (long) this.splashDelay);
    }
}
