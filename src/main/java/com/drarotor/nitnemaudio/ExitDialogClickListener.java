/*
 * Finishes the list activity when any button of its dialog is clicked; which button was pressed is
 * not checked.
 */
package com.drarotor.nitnemaudio;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final List activity;

    /**
     * @param listActivity the list activity instance
     */
    ExitDialogClickListener(List listActivity) {
        activity = listActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
