/*
 * Home screen. onCreate first queues a consent-information update on the consent requester's
 * executor, then picks storage or media permissions by API level. It wires the two option
 * containers and three home buttons to listeners and binds the static selectedMedia list to a
 * horizontal RecyclerView. When that list is empty, it adds a NetworkRequest with two
 * AdConfigLoader listeners to the app's request queue. Otherwise the AdManager.isService string
 * decides whether layoutlod is shown. Back opens an exit-confirmation dialog instead of leaving
 * directly.
 */
package com.quatanix.anniversaryvideo.Activity;

import consent.AdConsent;
import consent.ConsentUpdateTask;
import consent.ConsentRequester;

import dialogs.AppDialog;

import callbacks.ActivityCallback;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.R;

import app.base.AppContext;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import consentflow.ConsentUpdateListener;

import consentparams.DebugSettings;
import consentparams.RequestParameters;

import util.AppUtils;

import app.cache.MultiModeCallback;

import app.ui.MainActivityRef;
import app.ui.HomeButtonListener;
import app.ui.DismissAndExitListener;
import app.ui.DialogDismissListener;
import app.ui.PermissionCheckListener;
import app.ui.AdConfigLoader;
import app.ui.NetworkRequest;

import app.callback.ImageAdapter;

import app.ads.internal.AdManager;

public class MainActivity extends AppContext {
    /**
     * Static, so its contents outlive any one MainActivity. The adapter built in onCreate is given
     * this same list object, so changes to the list are what the RecyclerView shows after a
     * notify.
     */
    public static final ArrayList selectedMedia = new ArrayList();
    public ImageAdapter mediaAdapter;
    public MultiModeCallback mobileAds;
    /**
     * This initial pre-API-33 pair is always replaced in onCreate by the set that matches the
     * running API level.
     */
    public String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    public final AtomicBoolean permissionRequested = new AtomicBoolean(false);
    public FrameLayout firstOption;
    public FrameLayout secondOption;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main);
        MultiModeCallback multiModeCallback = MultiModeCallback.getInstance(getApplicationContext());
        this.mobileAds = multiModeCallback;
        ActivityCallback activityCallback = new ActivityCallback(this);
        AdManager adManager = new AdManager(this, 17);
        ((ArrayList) adManager.testDeviceIds).add("TEST-DEVICE-HASHED-ID");
        DebugSettings debugSettings = adManager.build();
        RequestParameters params = new RequestParameters();
        params.debugSettings = debugSettings;
        // params only carries debugSettings across. requestParams gets the same DebugSettings
        // reference and is the object handed to the update task.
        RequestParameters requestParams = new RequestParameters();
        requestParams.debugSettings = params.debugSettings;
        ConsentUpdateListener readyListener = new ConsentUpdateListener(this, activityCallback);
        ActivityCallback forwardingCallback = new ActivityCallback(activityCallback);
        AdConsent adConsent = (AdConsent) multiModeCallback.target;
        // The flag is set while holding adConsent.lock and before the update task is queued below.
        synchronized (adConsent.lock) {
            adConsent.updateRequested = true;
        }
        ConsentRequester requester = adConsent.requester;
        ((Executor) requester.executor).execute(new ConsentUpdateTask(requester, this, requestParams, readyListener, forwardingCallback, 0));
        this.firstOption = (FrameLayout) findViewById(R.id.single_option_container);
        this.secondOption = (FrameLayout) findViewById(R.id.multiple_option_container);
        // From API 33 broad external-storage reads give way to per-type media permissions, so
        // images, video and audio are listed separately there.
        if (Build.VERSION.SDK_INT >= 33) {
            this.permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO"};
        } else {
            this.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        // Both containers get the same listener type with this activity; only the second argument,
        // 0 or 1, differs.
        this.firstOption.setOnClickListener(new PermissionCheckListener(this, 0));
        this.secondOption.setOnClickListener(new PermissionCheckListener(this, 1));
        ArrayList arrayList = selectedMedia;
        MainActivityRef activityRef = new MainActivityRef(this);
        ImageAdapter imageAdapter = new ImageAdapter();
        imageAdapter.context = this;
        imageAdapter.items = arrayList;
        imageAdapter.loader = activityRef;
        this.mediaAdapter = imageAdapter;
        this.recyclerView = (RecyclerView) findViewById(R.id.selectedItemsRecyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setFocusable(false);
        this.recyclerView.setAdapter(this.mediaAdapter);
        // The list is the static final field, so it is never null here. Empty means the network
        // request is queued. Non-empty with isService "true" means the adapter is refreshed and
        // layoutlod is shown. Anything else hides layoutlod.
        if (arrayList != null && arrayList.isEmpty()) {
            AdConfigLoader successListener = new AdConfigLoader(this);
            AdConfigLoader errorListener = new AdConfigLoader(this);
            NetworkRequest networkRequest = new NetworkRequest(this, successListener, errorListener);
            AppUtils.requestQueue(this).add(networkRequest);
        } else if (AdManager.isService.equalsIgnoreCase("true")) {
            this.mediaAdapter.notifyDataSetChanged();
            findViewById(R.id.layoutlod).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layoutlod).setVisibility(View.GONE);
        }
        // These focus steps run after every branch: layoutlod cannot take focus and lay_content
        // requests it.
        findViewById(R.id.layoutlod).setFocusable(false);
        findViewById(R.id.lay_content).requestFocus();
        findViewById(R.id.btn_quote).setOnClickListener(new HomeButtonListener(this, 0));
        findViewById(R.id.btn_birthday_Aniversery).setOnClickListener(new HomeButtonListener(this, 1));
        findViewById(R.id.btn_create_Video).setOnClickListener(new HomeButtonListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        // Each back press builds and shows a new dialog.
        AppDialog exitDialog = new AppDialog(this);
        // The feature must be requested before setContentView.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so pressing back while the dialog is open dismisses it instead of running
        // either button's listener.
        exitDialog.setCancelable(true);
        exitDialog.setContentView(R.layout.dialog_exit);
        // A transparent window background leaves only what dialog_exit itself draws visible.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) exitDialog.findViewById(R.id.btnExitYes)).setOnClickListener(new DismissAndExitListener(this, exitDialog));
        ((TextView) exitDialog.findViewById(R.id.btnExitNo)).setOnClickListener(new DialogDismissListener(exitDialog, 0));
        exitDialog.show();
    }
}
