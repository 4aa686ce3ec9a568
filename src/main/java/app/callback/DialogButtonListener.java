/*
 * Works like ConfirmButtonListener but takes the ClickDispatcher from app.ui.callbacks and tags
 * its TitleCallback with code 1 instead of 2. Mode 0 dismisses the PackListAdapter's progress
 * dialog. Other modes show the dialog's progress layout, hide the retry control (8 is View.GONE)
 * and start an interstitial ad load on the adapter's activity.
 */
package app.callback;

import android.view.View;

import app.ads.AdRequestWrapper;
import app.ads.internal.AdManager;
import app.ads.internal.InterstitialLoader;
import app.export.AdRequestBuilder;
import app.ui.TitleCallback;
import app.ui.callbacks.ClickDispatcher;

import com.quatanix.anniversaryvideo.R;

public final class DialogButtonListener
  implements View.OnClickListener
{
  public final int mode;
  public final ClickDispatcher host;

  public DialogButtonListener(ClickDispatcher owner, int mode){
    this.mode =mode;
      this.host = owner;
  }

  @Override
  public void onClick(View v)
  {
  if(mode==0)
      ((app.callback.PackListAdapter)host.owner).progressDialog.dismiss();
  else {
      final app.callback.PackListAdapter adapter =(app.callback.PackListAdapter)host.owner;
      adapter.progressDialog.findViewById(R.id.layoutProgress).setVisibility(View.VISIBLE);
      adapter.progressDialog.findViewById(R.id.retry).setVisibility(8);

      final String UNIT = AdManager.interstitialId;
      AdRequestWrapper request = new AdRequestWrapper(new AdRequestBuilder(14));
      TitleCallback callback =new TitleCallback(adapter,1);
      InterstitialLoader.load(adapter.activity,UNIT, request, callback);
  }
  }
}
