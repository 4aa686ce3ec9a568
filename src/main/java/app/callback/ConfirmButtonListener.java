/*
 * Handles a click on a button of the pack list's progress dialog. It reaches the adapter through
 * the dispatcher's owner field, which must hold a PackListAdapter or the cast throws
 * ClassCastException. Mode 0 only dismisses the dialog. Any other mode switches the dialog back to
 * its progress layout and requests an interstitial ad, handing the outcome to a TitleCallback
 * built with code 2.
 */
package app.callback;

import android.view.View;

import app.ads.AdRequestWrapper;
import app.ads.internal.AdManager;
import app.ads.internal.InterstitialLoader;
import app.export.AdRequestBuilder;
import app.ui.ClickDispatcher;
import app.ui.TitleCallback;

import com.quatanix.anniversaryvideo.R;

public final class ConfirmButtonListener
  implements View.OnClickListener
{
  public final int mode;
  public final ClickDispatcher owner;

    public ConfirmButtonListener(ClickDispatcher owner, int mode){
        this.mode =mode;
        this.owner = owner;
    }
  @Override
  public void onClick(View paramView)
  {
    if(mode==0)
       ((PackListAdapter)owner.owner).progressDialog.dismiss();
    else {
        final app.callback.PackListAdapter adapter =(app.callback.PackListAdapter)owner.owner;
        adapter.progressDialog.findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
        adapter.progressDialog.findViewById(R.id.retry).setVisibility(8);

        final String UNIT = AdManager.interstitialId;
        AdRequestWrapper request = new AdRequestWrapper(new AdRequestBuilder(14));
        TitleCallback callback =new TitleCallback(adapter,2);
        InterstitialLoader.load(adapter.activity,UNIT, request, callback);
    }
  }
}
