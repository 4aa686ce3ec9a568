/*
 * Shows a single-column list of sticker packs fetched from the network. When the device is
 * connected it shows a wait dialog and queues a request whose success callback gets this screen
 * and whose error listener gets the dialog. items and adapter are not assigned in this class.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.ui.callbacks.ClickActionListener;

import network.NetworkUtils;
import network.RequestQueues;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Model.ThumbnailItem;
import app.model.TextTriple;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.base.AppContext;

import java.util.ArrayList;

import app.cache.MultiModeCallback;

import requests.RequestErrorListener;

import app.ui.NetworkRequest;

import app.callback.PackListAdapter;

public class StickerListActivity extends AppContext {
    public LinearLayout container;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public final String tag_string_req = "string_req";

    public ArrayList<TextTriple> items;
    public PackListAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sticker_list);
        this.container = (LinearLayout) findViewById(R.id.empty_layout);
        this.recyclerView = (RecyclerView) findViewById(R.id.sticker_pack_recycler);
        // A one-column grid serves as a vertical list.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
        ProgressDialog progressDialog = new ProgressDialog(this);
        this.progressDialog = progressDialog;
        progressDialog.setMessage("Please wait...");
        // Without a connection nothing is requested and the dialog is never shown.
        if (NetworkUtils.isConnected(this)) {
            this.progressDialog.show();
            NetworkRequest request = new NetworkRequest(this, ThumbnailItem.getApplicationContext(), new MultiModeCallback(this, 23), new RequestErrorListener(this.progressDialog), 2);
            MyApplication application = MyApplication.instance;
            // The application's shared queue is created by the first caller that finds it missing
            // and is reused after that.
            if (application.requestQueue == null) {
                application.requestQueue = RequestQueues.create(application.getApplicationContext());
            }
            application.requestQueue.add(request);
        }
        ((ImageView) findViewById(R.id.back_button)).setOnClickListener(new ClickActionListener(this, 11));
    }

}
