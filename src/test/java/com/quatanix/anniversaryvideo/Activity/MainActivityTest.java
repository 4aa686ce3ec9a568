package com.quatanix.anniversaryvideo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.quatanix.anniversaryvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void grantedCreateTileOpensSelectOption() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getApplication()).grantPermissions(main.permissions);
        main.findViewById(R.id.single_option_container).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectOptionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backOpensExitDialogWhoseYesFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(main.isFinishing());
        exit.findViewById(R.id.btnExitYes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }
}
