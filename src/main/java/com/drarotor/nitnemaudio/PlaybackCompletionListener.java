/*
 * Returns the detail screen to its stopped state when a track finishes playing. It hides the pause
 * button, shows the play button, sets the time text to 00:00 and resets the player. It then calls
 * the setup method that matches the activity's trackIndex, so the same track is ready to play
 * again.
 */
package com.drarotor.nitnemaudio;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    PlaybackCompletionListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.pauseButton = (ImageButton) activity.findViewById(R.id.media_pause);
        activity.pauseButton.setVisibility(View.GONE);
        activity.playStopButton = (ImageButton) activity.findViewById(R.id.ButtonPlayStop);
        activity.playStopButton.setVisibility(View.VISIBLE);
        activity.currentTimeView.setText("00:00");
        // MediaPlayer.reset puts the player back in its idle state, so the matching setup method
        // has to run afterwards before the track can play again.
        activity.player.reset();
        if (activity.trackIndex == 0)
            activity.setupJapjiSahib();
        else if (activity.trackIndex == 1)
            activity.setupJaapSahib();
        else if (activity.trackIndex == 2)
            activity.setupTavTrack();
        else if (activity.trackIndex == 3)
            activity.setupChaupaiSahib();
        else if (activity.trackIndex == 4)
            activity.setupAnandSahib();
        else if (activity.trackIndex == 5)
            activity.setupRehrasSahib();
        else if (activity.trackIndex == 6)
            activity.setupKirtanSohila();
    }
}
