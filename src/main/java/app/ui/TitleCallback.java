/*
 * Reacts to the two outcomes of a load started by the start-title screen or by a pack list, with
 * target and mode saying which. Mode 0 expects a StartTitleActivity, and mode 1 and any other mode
 * expect a PackListAdapter, so the pair must match or the cast fails. b clears the stored
 * reference, resets a static flag in the adapter modes, switches the progress dialog to its retry
 * view, shows a "Try again.." toast and dismisses the dialog. d stores the loaded object,
 * dismisses the dialog and, when the object is non-null, calls its b with the activity and a
 * follow-up callback chosen by mode.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.callback.PackListAdapter;
import app.fullscreen.AdDismissCallback;
import app.reward.RewardCallback;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.R;

import O1.i_2;
import Q1.a;
import app.ads.internal.fd;

public final class TitleCallback extends a {

    public final Object target;
    public final int mode;

    public TitleCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void b(i_2 adError) {

        switch (mode) {

            case 0: {

                StartTitleActivity act =
                        (StartTitleActivity) target;

                // Mode 0 clears the activity's helper, so no loaded object stays behind after this
                // outcome.
                act.helper = null;

                ((LinearLayout) act.pendingDialog.findViewById(R.id.layoutProgress))
                        .setVisibility(View.GONE);

                ((RelativeLayout) act.pendingDialog.findViewById(R.id.retry))
                        .setVisibility(View.VISIBLE);

                Toast.makeText(
                        act,
                        "Try again..",
                        Toast.LENGTH_SHORT
                ).show();

                // The dialog's views are switched before it is dismissed, so if the same dialog is
                // shown again it opens on the retry view rather than the progress view.
                act.pendingDialog.dismiss();

                break;
            }

            case 1: {

                PackListAdapter adapter =
                        (PackListAdapter) target;

                adapter.downloader = null;

                // Mode 1 resets strictModeEnabled and the other adapter mode resets initialized;
                // both are static, so every PackListAdapter sees the change.
                PackListAdapter.strictModeEnabled = false;

                adapter.progressDialog
                        .findViewById(R.id.layoutProgress)
                        .setVisibility(View.GONE);

                adapter.progressDialog
                        .findViewById(R.id.retry)
                        .setVisibility(View.VISIBLE);

                Toast.makeText(
                        adapter.activity,
                        "Try again..",
                        Toast.LENGTH_SHORT
                ).show();

                adapter.progressDialog.dismiss();

                break;
            }

            default: {

                PackListAdapter adapter =
                        (PackListAdapter) target;

                adapter.downloader = null;

                PackListAdapter.initialized = false;

                adapter.progressDialog
                        .findViewById(R.id.layoutProgress)
                        .setVisibility(View.GONE);

                adapter.progressDialog
                        .findViewById(R.id.retry)
                        .setVisibility(View.VISIBLE);

                Toast.makeText(
                        adapter.activity,
                        "Try again..",
                        Toast.LENGTH_SHORT
                ).show();

                adapter.progressDialog.dismiss();

                break;
            }
        }
    }

    @Override
    public final void d(Object result) {

        // The cast comes before the mode switch, so a result of any other type throws
        // ClassCastException in every mode.
        fd loadedAd = (fd) result;

        switch (mode) {

            case 0: {

                StartTitleActivity act =
                        (StartTitleActivity) target;

                // The result is stored first, and the null check below reads it back from the
                // activity field.
                act.helper = loadedAd;

                ((LinearLayout) act.pendingDialog
                        .findViewById(R.id.layoutProgress))
                        .setVisibility(View.GONE);

                ((RelativeLayout) act.pendingDialog
                        .findViewById(R.id.retry))
                        .setVisibility(View.VISIBLE);

                act.pendingDialog.dismiss();

                act.pendingDialog.dismiss();

                if (act.helper != null) {

                    // The activity and a StickerCallback are passed on, so the StickerCallback's
                    // methods handle what follows in mode 0.
                    act.helper.b(
                            act,
                            new StickerCallback(act)
                    );

                    return;
                }

                break;
            }

            case 1: {

                PackListAdapter adapter =
                        (PackListAdapter) target;

                adapter.downloader = loadedAd;

                adapter.progressDialog
                        .findViewById(R.id.layoutProgress)
                        .setVisibility(View.GONE);

                adapter.progressDialog
                        .findViewById(R.id.retry)
                        .setVisibility(View.VISIBLE);

                adapter.progressDialog.dismiss();

                if (adapter.downloader != null) {
                    // Mode 1 passes RewardCallback 13 and puts AdDismissCallback mode 1 in the
                    // object's c field; the other adapter mode uses 0 and 2.
                    adapter.downloader.b(
                            adapter.activity,
                            new RewardCallback(13));

                    adapter.downloader.c.b = new AdDismissCallback(adapter, 1);
                }

                break;
            }

            default: {

                PackListAdapter adapter =
                        (PackListAdapter) target;

                adapter.downloader = loadedAd;

                adapter.progressDialog.dismiss();

                if (adapter.downloader != null) {
                    adapter.downloader.b(
                            adapter.activity,
                            new RewardCallback(0));

                    adapter.downloader.c.b = new AdDismissCallback(adapter, 2);
                }

                adapter.progressDialog
                        .findViewById(R.id.layoutProgress)
                        .setVisibility(View.GONE);

                adapter.progressDialog
                        .findViewById(R.id.retry)
                        .setVisibility(View.VISIBLE);

                adapter.progressDialog.dismiss();
            }
        }
    }
}
