/*
 * Handles taps on a row of ArrangeImagesAdapter. Type 0 opens ImageCropActivity for the row,
 * passing its position and its image path from MyApplication.selectedImagePaths. Any other type
 * shows an AppDialog: its remove option goes to ClickDispatcher with the adapter, dialog and
 * position, and its close option goes to DialogDismissListener.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import dialogs.AppDialog;

import com.quatanix.anniversaryvideo.Activity.ImageCropActivity;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

public final class ItemClickListener implements View.OnClickListener {
    public final ArrangeImagesAdapter owner;
    public final int position;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ArrangeImagesAdapter adapter = this.owner;
                // position was fixed when this listener was bound, and both extras read
                // selectedIndex back, so selectedPos and path name the same row.
                adapter.activity.selectedIndex = position;
                Intent intent = new Intent(owner.activity, ImageCropActivity.class);
                intent.putExtra("selectedPos", owner.activity.selectedIndex);
                // position indexes MyApplication.selectedImagePaths, so adapter rows must line up with
                // that list or this reads the wrong path or throws.
                intent.putExtra("path", (String) MyApplication.selectedImagePaths.get(adapter.activity.selectedIndex));
                adapter.activity.startActivity(intent);
                return;
            }
            default: {
                ArrangeImagesAdapter adapter = this.owner;
                adapter.getClass();
                final AppDialog dialog = new AppDialog(adapter.activity);
                // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before
                // setContentView; a ColorDrawable of 0 makes the window background transparent.
                dialog.requestWindowFeature(1);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_selectoption);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ((TextView) dialog.findViewById(R.id.txtImageRemove)).setOnClickListener(new ClickDispatcher(adapter, dialog, position));
                ((TextView) dialog.findViewById(R.id.txtClose)).setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            }
        }
    }

    public ItemClickListener(ArrangeImagesAdapter owner, int position, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
    }
}
