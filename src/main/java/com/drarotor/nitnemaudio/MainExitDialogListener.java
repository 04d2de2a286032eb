/*
 * Finishes the main activity when any button of its exit dialog is clicked; the which argument is
 * never checked.
 */
package com.drarotor.nitnemaudio;

import android.content.DialogInterface;

class MainExitDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    /**
     * @param mainActivity the main activity instance
     */
    MainExitDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
