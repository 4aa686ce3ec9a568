/*
 * Reacts to two callbacks inherited from O1.a by toggling views in one of several activities, with
 * the type code choosing which class target is cast to: 0 ArrangeImagesActivity, 1
 * GalleryActivity, 2 MultiImageActivity, 3 ProgressActivity, 4 SavedVideoActivity, 5
 * SelectOptionActivity, 6 ShareVideoActivity, 7 SingleImageVideoActivity and 8
 * VideoEffectActivity. h() hides the loading layout. b() either hides the ad preview frame or
 * shows the no_show_preview view. Both fields are set once, in the constructor.
 */
package app.ui;

import android.view.View;

import com.quatanix.anniversaryvideo.Activity.ArrangeImagesActivity;
import com.quatanix.anniversaryvideo.Activity.GalleryActivity;
import com.quatanix.anniversaryvideo.Activity.MultiImageActivity;
import com.quatanix.anniversaryvideo.Activity.ProgressActivity;
import com.quatanix.anniversaryvideo.Activity.SavedVideoActivity;
import com.quatanix.anniversaryvideo.Activity.SelectOptionActivity;
import com.quatanix.anniversaryvideo.Activity.ShareVideoActivity;
import com.quatanix.anniversaryvideo.Activity.SingleImageVideoActivity;
import com.quatanix.anniversaryvideo.Activity.VideoEffectActivity;
import com.quatanix.anniversaryvideo.R;

import androidx.appcompat.app.AppCompatActivity;

public final class AdVisibilityListener extends O1.a {
    public final AppCompatActivity target;
    /**
     * Must match the runtime class of target, because every case casts target to the class for its
     * code; a mismatch throws ClassCastException.
     */
    public final int type;

    @Override
    public void h() {

        // Codes 3 and 6 have no case here, so h() leaves ProgressActivity and ShareVideoActivity
        // unchanged.
        switch (this.type) {
            case 0:
                ((ArrangeImagesActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;
            case 1:
                ((GalleryActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;
            case 2:
                ((MultiImageActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;
            case 4:
                ((SavedVideoActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;

            case 5:
                ((SelectOptionActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;
            case 7:
                ((SingleImageVideoActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;
            case 8:
                ((VideoEffectActivity) target).findViewById(R.id.loading_layout).setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override

    public final void b(O1.i_2 adError) {
        // The adError argument is not read; only type decides what changes.
        switch (this.type) {
            case 0:
                ((ArrangeImagesActivity) target).findViewById(R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                return;
            case 1:
                ((GalleryActivity) target).findViewById(R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                return;
            case 2:
                ((MultiImageActivity) target).findViewById(R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                return;
            // ProgressActivity shows its no_show_preview view instead of hiding a frame.
            case 3:
                ((ProgressActivity) target).findViewById(R.id.no_show_preview).setVisibility(View.VISIBLE);
                return;
            case 4:
                ((SavedVideoActivity) target).findViewById( R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                return;
            // SelectOptionActivity hides its bannerContainer field rather than a view looked up by
            // id.
            case 5:
                ((SelectOptionActivity) target).bannerContainer.setVisibility(View.GONE);
                return;
            // ShareVideoActivity needs both steps: the loading layout is hidden and the
            // placeholder is shown.
            case 6:
                ShareVideoActivity activity = (ShareVideoActivity) target;
                activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                activity.findViewById(R.id.no_show_preview).setVisibility(View.VISIBLE);
                return;
            case 7:
                ((SingleImageVideoActivity) target).findViewById(R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                return;

            // Every code outside 0 to 7, including 8, lands here and casts target to
            // VideoEffectActivity.
            default:
                ((VideoEffectActivity) target).findViewById(R.id.ad_preView_frameLayout).setVisibility(View.GONE);
                return;
        }
    }

    public AdVisibilityListener(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }
}
