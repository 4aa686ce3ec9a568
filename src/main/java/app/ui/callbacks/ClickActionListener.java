/*
 * Click listener shared by many screens. The actionId picks how the untyped target is cast and
 * what the click does, such as dismissing a dialog, finishing an activity, toggling a calendar
 * selector or cancelling a pack download. Each id expects one target type, so a mismatched target
 * throws ClassCastException when the click arrives.
 */
package app.ui.callbacks;

import actionmode.ActionModeHandle;
import alert.DialogController;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.callback.PackListAdapter;

import com.quatanix.anniversaryvideo.Activity.HomeActivity;
import com.quatanix.anniversaryvideo.Activity.ImageCropActivity;
import com.quatanix.anniversaryvideo.Activity.MainActivity;
import com.quatanix.anniversaryvideo.Activity.SavedVideoActivity;
import com.quatanix.anniversaryvideo.Activity.ShareVideoActivity;
import com.quatanix.anniversaryvideo.Activity.StickerListActivity;

import datepicker.CalendarPanel;
import datepicker.DatePickerFragment;
import overlay.OverlayController;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int actionId;

    public ClickActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Target and id are fixed at construction; only this switch runs per click.
        switch (this.actionId) {
            case 0:
            ((Dialog) this.target).dismiss();
                break;
            case 1:
                CalendarPanel calendarPanel = (CalendarPanel) this.target;
                int selectorMode = calendarPanel.selectorMode;
                // Toggles the selector between modes 1 and 2; any other mode is left unchanged.
                if (selectorMode == 2) {
                    calendarPanel.setSelectorMode(1);
                } else if (selectorMode == 1) {
                    calendarPanel.setSelectorMode(2);
                }
                break;
            case 2:
                DatePickerFragment datePickerFragment = (DatePickerFragment) this.target;
                datePickerFragment.onConfirmClicked();
                break;
            case 3:
                OverlayController overlayController = (OverlayController) this.target;
                // closeReason is assigned before finish, so the value is already in place when the
                // activity starts finishing.
                overlayController.closeReason = 2;
                overlayController.activity.finish();
                break;
            case 4:
                DialogController dialogController = (DialogController) this.target;
                // Sends message 1 carrying the dialog interface to the controller's handler. The
                // handler deals with it on its own looper, not inside this click.
                dialogController.handler.obtainMessage(1, dialogController.dialogInterface).sendToTarget();
                break;
            case 5:
                ((ActionModeHandle) this.target).finish();
                break;
            case 6:
                ((Toolbar) this.target).collapseActionView();
                break;
            case 7:
                ((HomeActivity) this.target).finish();
                break;
            case 8:
                ((ImageCropActivity) this.target).finish();
                break;
            case 9:
                ((SavedVideoActivity) this.target).finish();
                break;
            case 10:
                ShareVideoActivity shareVideoActivity = (ShareVideoActivity) this.target;
                // When opened from back, finishing is enough. Otherwise MainActivity is started
                // first, and finishAffinity also closes the activities below this one in the task
                // that share its affinity.
                if (shareVideoActivity.openedFromBack) {
                    shareVideoActivity.finish();
                } else {
                    shareVideoActivity.startActivity(new Intent(shareVideoActivity, (Class<?>) MainActivity.class));
                    shareVideoActivity.finish();
                    shareVideoActivity.finishAffinity();
                }
                break;
            case 11:
                ((StickerListActivity) this.target).finish();
                break;
            case 12:
                PackListAdapter packListAdapter = (PackListAdapter) this.target;
                // Clears the downloading flag before cancelling the presenter. The default branch
                // does the same, so ids 12 and above behave alike.
                packListAdapter.downloading = false;
                packListAdapter.presenter.cancel();
                break;
            default:
                PackListAdapter packListAdapter2 = (PackListAdapter) this.target;
                packListAdapter2.downloading = false;
                packListAdapter2.presenter.cancel();
                break;
        }
    }
}
