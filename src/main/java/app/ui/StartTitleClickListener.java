/*
 * Handles the start-title screen's clicks by mode: mode 0 dismisses the pending dialog and mode 1
 * either loads a native ad or downloads the selected title. Mode 2 checks Wi-Fi before posting a
 * DispatchRunnable after 500 ms, and mode 3 closes the screen. Any other mode renders the title
 * layout, cover-scaled to the activity's bitmap size, into the temporary titles directory as
 * img00.jpg and then shows an interstitial. The render uses the same scaling as the end-title
 * listener, but always writes index 0, where the end-title file is numbered one past the selected
 * images.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jzvd.JZUtils;

import com.quatanix.anniversaryvideo.Activity.StartTitleActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.ads.banner.AdRequest;
import app.ads.internal.AdManager;
import app.ads.internal.NativeAdLoader;
import app.anim.DispatchRunnable;
import app.cache.MultiModeCallback;
import app.export.AdRequestBuilder;
import app.slideshow.Registry;
import app.slideshow.StorageDirs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StartTitleClickListener implements View.OnClickListener {

    public final int mode;
    public final StartTitleActivity activity;

    public StartTitleClickListener(StartTitleActivity startTitleActivity, int i) {
        this.mode = i;
        this.activity = startTitleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StartTitleActivity startTitleActivity = this.activity;
        switch (this.mode) {
            case 0:
                startTitleActivity.pendingDialog.dismiss();
                break;
            case 1:
                // With ads on, the dialog switches to its progress view (0 is VISIBLE, 8 is GONE
                // for retry) and TitleCallback mode 0 receives the native ad result.
                if (AdManager.isAdsEnabled()) {
                    ((LinearLayout) startTitleActivity.pendingDialog.findViewById(R.id.layoutProgress)).setVisibility(0);
                    ((RelativeLayout) startTitleActivity.pendingDialog.findViewById(R.id.retry)).setVisibility(8);
                    NativeAdLoader.load(startTitleActivity, AdManager.nativeId, new AdRequest(new AdRequestBuilder(14)), new TitleCallback(startTitleActivity, 0));
                } else {
                    startTitleActivity.pendingDialog.dismiss();
                    // The substring starts at the last slash and keeps it, so a/b/c.png gives
                    // /c.png; a URL with no slash gives index -1, and substring throws
                    // StringIndexOutOfBoundsException.
                    String str = MyApplication.startTitleList.get(startTitleActivity.selectedIndex).substring(MyApplication.startTitleList.get(startTitleActivity.selectedIndex).lastIndexOf("/"));
                    // The full URL goes to the task, and the slash-prefixed file name goes to its
                    // constructor.
                    new DownloadTask(startTitleActivity, str).execute(MyApplication.startTitleList.get(startTitleActivity.selectedIndex));
                }
                break;
            case 2:
                if (!JZUtils.isWifiConnected(startTitleActivity)) {
                    // When the check fails, only a toast is shown and nothing is posted.
                    Toast.makeText(startTitleActivity.application, "Please check your internet connection..", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    new Handler().postDelayed(new DispatchRunnable(this, 25), 500L);
                    break;
                }
            case 3:
                startTitleActivity.finish();
                break;
            default:
                startTitleActivity.progressBar.setVisibility(View.VISIBLE);
                startTitleActivity.applyButton.setVisibility(View.GONE);
                // Each registered view's refresh runs before the draw, so its current state is
                // captured in the bitmap.
                for (int i = 0; i < Registry.registry.size(); i++) {
                    Registry.registry.get(i).view.refresh();
                }
                View view2 = startTitleActivity.rootLayout;
                startTitleActivity.getClass();
                // rootLayout must already be measured; a zero width or height makes createBitmap
                // throw.
                Bitmap bitmapCreateBitmap = Bitmap.createBitmap(view2.getMeasuredWidth(), view2.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                view2.draw(new Canvas(bitmapCreateBitmap));
                int i2 = startTitleActivity.bmpWidth;
                int i3 = startTitleActivity.bmpHeight;
                // For example, a 720x1280 layout scaled to 1080x1080 gives ratios 1.5 and 0.84375,
                // so it becomes 1080x1920 at top -420, and 420 px are cropped from the top and the
                // bottom.
                float fMax = Math.max(i2 / ((float) bitmapCreateBitmap.getWidth()), i3 / ((float) bitmapCreateBitmap.getHeight()));
                float width = bitmapCreateBitmap.getWidth() * fMax;
                float height = bitmapCreateBitmap.getHeight() * fMax;
                float f = (i2 - width) / 2.0f;
                float f2 = (i3 - height) / 2.0f;
                RectF rectF = new RectF(f, f2, width + f, height + f2);
                Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(i2, i3, bitmapCreateBitmap.getConfig());
                new Canvas(bitmapCreateBitmap2).drawBitmap(bitmapCreateBitmap, (Rect) null, rectF, (Paint) null);
                File titlesDir = StorageDirs.tempTitlesDir;
                if (!titlesDir.exists()) {
                    titlesDir.mkdirs();
                }
                // Index 0 always gives img00.jpg, so each save replaces the previous start title.
                File file = new File(titlesDir, String.format("img%02d.jpg", 0));
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    bitmapCreateBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                } catch (IOException e) {
                    // A write failure is only printed, and the interstitial is still shown.
                    e.printStackTrace();
                }
                // The next step runs through MultiModeCallback mode 22, which is given this
                // listener once the interstitial flow returns.
                AdManager.interstitial().show(startTitleActivity, new MultiModeCallback(this, 22));
                break;
        }
    }
}
