/*
 * Shows a one-column project list and, when a network connection is present, queues a request for
 * its data on the shared request queue while a progress dialog is shown. The request carries
 * ThumbnailItem.getVersion(), a MultiModeCallback on this activity for the response and an
 * ErrorListener holding the dialog for failures. The back button listener is attached in both
 * cases.
 */
package com.quatanix.anniversaryvideo.Activity;

import app.ui.callbacks.ClickActionListener;

import network.RequestQueues;
import network.NetworkUtils;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatanix.anniversaryvideo.Model.ThumbnailItem;
import com.quatanix.anniversaryvideo.MyApplication;
import com.quatanix.anniversaryvideo.R;

import app.base.AppContext;

import java.util.ArrayList;

import app.cache.MultiModeCallback;

import errors.ErrorListener;

import app.ui.NetworkRequest;

import app.callback.PackListAdapter;

public class HomeActivity extends AppContext {
  public final String requestTag = "string_req";
  public LinearLayout toolBar;
  public ProgressDialog progressDialog;
  public PackListAdapter templateAdapter;
  public ArrayList projectList;
  public RecyclerView projectRecycler;

 @Override
 public final void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  this.setContentView(R.layout.activity_home);
  this.toolBar = (LinearLayout)this.findViewById(R.id.toolbar);
  this.projectRecycler = (RecyclerView)this.findViewById(R.id.project_recycler);
  this.projectRecycler.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));
  this.progressDialog = new ProgressDialog(this);
  this.progressDialog.setMessage("Please wait...");
  // When offline, no request is queued and the dialog is never shown.
  if(NetworkUtils.isConnected(this)) {
   this.progressDialog.show();
   NetworkRequest updateRequest = new NetworkRequest(this, ThumbnailItem.getVersion(), new MultiModeCallback(this, 12), new ErrorListener(this.progressDialog, 10), 0);
   MyApplication app = MyApplication.instance;
   // The queue lives on MyApplication and is created on first use, so every caller shares one
   // queue.
   if(app.requestQueue == null) {
    app.requestQueue = RequestQueues.create(app.getApplicationContext());
   }

   app.requestQueue.add(updateRequest);
  }

  ((ImageView)this.findViewById(R.id.back_button)).setOnClickListener(new ClickActionListener(this, 7));
 }
}
