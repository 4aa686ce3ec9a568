/*
 * Checks the main screen's back handling. Back shows an exit dialog while the activity keeps
 * running, and the dialog's yes button closes the dialog and finishes the activity.
 */
package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void backOpensExitDialogWhoseYesFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The latest dialog is the one onBackPressed has just shown.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(main.isFinishing());
        exit.findViewById(R.id.btnExitYes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }
}
