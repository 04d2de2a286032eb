/*
 * Checks the bani list screen: the adapter's seven rows, a row's titles and icon, that a tap
 * starts DetailActivity with the row index as the int extra val, and the exit dialog shown on
 * back. Each test reopens the app from the launcher through LaunchApp.openList.
 */
package com.drarotor.nitnemaudio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    @Test
    public void rowsShowTheirTitlesAndOpenTheirBani() {
        Activity list = LaunchApp.openList();
        ListView view = list.findViewById(R.id.list);
        assertEquals(7, view.getAdapter().getCount());
        View row = view.getAdapter().getView(3, null, view);
        assertEquals("ਚੌਪਈ ਸਾਹਿਬ", ((TextView) row.findViewById(R.id.txt)).getText().toString());
        assertEquals("Chaupai Sahib", ((TextView) row.findViewById(R.id.txt2)).getText().toString());
        // getCreatedFromResId tells which drawable resource the row's image was built from.
        assertEquals(R.drawable.icon, shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());

        shadowOf(view).performItemClick(3);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing val extra fail the check instead of reading as row 0.
        assertEquals(3, intent.getIntExtra("val", -1));
    }

    @Test
    public void backOnTheListAsksAndNoKeepsIt() {
        Activity list = LaunchApp.openList();
        list.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs anything the No button posted. No leaves the list open.
        shadowOf(getMainLooper()).idle();
        assertFalse(list.isFinishing());

        // Back asks again, and this time Yes must finish the list.
        list.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }
}
