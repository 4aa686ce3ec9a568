/*
 * Holds one thumbnail's data, state flag, label and bitmap, and exposes four static native string
 * getters backed by the avmedia library, which is loaded when the class is first initialized.
 */
package com.quatanix.anniversaryvideo.Model;

import thumbnails.ThumbnailData;

import android.graphics.Bitmap;

public class ThumbnailItem {
    public ThumbnailData data = new ThumbnailData(0, (byte) 0);
    public int state = 1;
    public String label = "";
    public Bitmap thumbnail = null;

    public static native String getApplicationContext();

    public static native String getSHA1();

    public static native String getSHA2();

    public static native String getVersion();

    static {
        System.loadLibrary("avmedia");
    }
}
