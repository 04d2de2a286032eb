/*
 * Handles a choice in the detail activity's chapter dialog by loading one bundled HTML page into
 * its web view and then closing the dialog. The chosen item (which) picks the file-name prefix g_,
 * h_ or e_, and the activity's current trackIndex picks the page. For example, item 1 with
 * trackIndex 3 loads h_chaupai.html. Both values are read from the activity at click time, so
 * trackIndex has to match the open track before the dialog is shown.
 */
package com.drarotor.nitnemaudio;

import android.content.DialogInterface;

class ChapterDialogClickListener implements DialogInterface.OnClickListener {

    final DetailActivity activity;

    /**
     * @param detailActivity the detail activity instance
     */
    ChapterDialogClickListener(DetailActivity detailActivity) {
        activity = detailActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only item positions 0, 1 and 2 are handled; any other value skips the switch and just
        // reaches the dismiss at the end.
        switch (which) {
            case 0:
                // trackIndex values 0 to 6 each map to one page, in the same order under every
                // prefix, so a given track opens its matching page whichever item is chosen.
                if (activity.trackIndex == 0)
                    activity.webView.loadUrl("file:///android_asset/g_japji.html");
                else if (activity.trackIndex == 1)
                    activity.webView.loadUrl("file:///android_asset/g_jaap.html");
                else if (activity.trackIndex == 2)
                    activity.webView.loadUrl("file:///android_asset/g_tav.html");
                else if (activity.trackIndex == 3)
                    activity.webView.loadUrl("file:///android_asset/g_chaupai.html");
                else if (activity.trackIndex == 4)
                    activity.webView.loadUrl("file:///android_asset/g_anand.html");
                else if (activity.trackIndex == 5)
                    activity.webView.loadUrl("file:///android_asset/g_rehras.html");
                else if (activity.trackIndex == 6)
                    activity.webView.loadUrl("file:///android_asset/g_kirtan.html");
                else {
                    // An index outside 0 to 6 loads nothing, so the dialog is closed here and the
                    // method returns early instead of reaching the shared dismiss below.
                    activity.dialog.dismiss();
                    return;
                }
                break;
            case 1:
                if (activity.trackIndex == 0)
                    activity.webView.loadUrl("file:///android_asset/h_japji.html");
                else if (activity.trackIndex == 1)
                    activity.webView.loadUrl("file:///android_asset/h_jaap.html");
                else if (activity.trackIndex == 2)
                    activity.webView.loadUrl("file:///android_asset/h_tav.html");
                else if (activity.trackIndex == 3)
                    activity.webView.loadUrl("file:///android_asset/h_chaupai.html");
                else if (activity.trackIndex == 4)
                    activity.webView.loadUrl("file:///android_asset/h_anand.html");
                else if (activity.trackIndex == 5)
                    activity.webView.loadUrl("file:///android_asset/h_rehras.html");
                else if (activity.trackIndex == 6)
                    activity.webView.loadUrl("file:///android_asset/h_kirtan.html");
                else {
                    activity.dialog.dismiss();
                    return;
                }
                break;
            // Unlike the two cases above, this chain has no else branch, so an out-of-range index
            // simply falls out of the switch with nothing loaded.
            case 2:
                if (activity.trackIndex == 0)
                    activity.webView.loadUrl("file:///android_asset/e_japji.html");
                else if (activity.trackIndex == 1)
                    activity.webView.loadUrl("file:///android_asset/e_jaap.html");
                else if (activity.trackIndex == 2)
                    activity.webView.loadUrl("file:///android_asset/e_tav.html");
                else if (activity.trackIndex == 3)
                    activity.webView.loadUrl("file:///android_asset/e_chaupai.html");
                else if (activity.trackIndex == 4)
                    activity.webView.loadUrl("file:///android_asset/e_anand.html");
                else if (activity.trackIndex == 5)
                    activity.webView.loadUrl("file:///android_asset/e_rehras.html");
                else if (activity.trackIndex == 6)
                    activity.webView.loadUrl("file:///android_asset/e_kirtan.html");
        }
        // Reached after every load and for unhandled items, so every click that does not return
        // early closes the dialog.
        activity.dialog.dismiss();
    }
}
