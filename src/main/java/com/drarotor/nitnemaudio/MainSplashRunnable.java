package com.drarotor.nitnemaudio;

import android.content.Intent;

class MainSplashRunnable implements Runnable {
    final MainActivity activity;

    /**
     * @param mainActivity the main activity instance
     */
    MainSplashRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        activity.finish();
        // When adApp.c() is true, the list screen opens only from ListLaunchAdListener's callback,
        // not directly here.
        if (activity.adApp.c()) {
            activity.adApp.b();
            activity.adApp.a.a(new ListLaunchAdListener(this));
        } else {
            // Launch next activity
            Intent intent = new Intent(activity, List.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
