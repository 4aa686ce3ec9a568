/*
 * Holds the state the app's screens share in static and instance fields, with the single instance
 * stored once onCreate runs. The frame service reads the picked images, the motion preset, the
 * video size and the frame limit, and writes each finished frame path into resultPaths. init
 * resets the picks and fills the title lists once. applyFilter maps a filter label to a GPUImage
 * filter, and ResultChannel writes the chosen music into the instance.
 */
package com.quatanix.anniversaryvideo;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.model.ImageData;
import app.network.RequestQueue;
import app.model.MotionPreset;
import app.model.TimedValue;
import app.ui.callbacks.SongItem;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** The app's Application: the state the screens share, the video settings and the title lists. */
public class MyApplication extends Application {

    /** Base URL of the backend that serves the titles; the system property "app.backend" overrides it. */
    public static String backendUrl = System.getProperty("app.backend", "http://127.0.0.1:8080/");
    /**
     * Number of thumbnail and title pairs that init builds; 6 gives thumb1 to thumb6 and title1 to
     * title6.
     */
    public static int titleCount = 6;
    /**
     * The labels applyFilter matches; "Original", and any label not listed, fall through to the
     * plain GPUImageFilter.
     */
    public static final String[] FILTER_NAMES = {"Original", "Sepia", "Grayscale", "Invert", "Sketch", "Vignette", "Contrast"};

    /**
     * Set in onCreate; ResultChannel and the frame service go through it, so neither can work
     * before onCreate has run.
     */
    public static MyApplication instance;

    /** The paths the user picked in the gallery, in order; the arrange screen reorders them. */
    public static ArrayList<String> selectedImagePaths = new ArrayList<>();
    public static String selectedFilter = "";
    public static boolean adFree;
    public static Bitmap currentBitmap;
    public static int screenWidth;
    public static int screenHeight;
    /**
     * ImageCreatorService renders every frame at videoWidth x videoHeight, reading both when a run
     * starts.
     */
    public static int videoWidth = 720;
    public static int videoHeight = 720;
    public static int selectedRatio;
    /** Theme folder name without a slash, e.g. "theme3". */
    public static String selectedTheme = "";
    /** Theme folder name with its leading slash, e.g. "/theme3". */
    public static String themeName = "";
    public static ArrayList<String> titleUrls = new ArrayList<>();
    public static ArrayList<String> startTitleList = new ArrayList<>();
    public static ArrayList<SongItem> songList = new ArrayList<>();
    public static int selectedSongIndex = -1;
    public static Boolean selectedOption = Boolean.FALSE;
    public static boolean editMode;
    public static MutableLiveData<Object> selection = new MutableLiveData<>();
    /**
     * Either this flag or pendingRebuild being true makes the frame service stop before its next
     * frame.
     */
    public static boolean bProjectSaving;
    public static boolean pendingRebuild;
    public static final ResultChannel resultChannel = new ResultChannel();
    public static ArrayList thumbnailItems = new ArrayList();

    /** The copies of the picked images (the .SelectedImage files) that the video is made from. */
    public ArrayList<ImageData> selectedImages = new ArrayList<>();
    public ArrayList<ImageData> backupImages = new ArrayList<>();
    public ArrayList editedImages = new ArrayList();
    public boolean imagesChanged;
    /** The frame files made so far for the current preset. */
    public ArrayList<String> resultPaths = new ArrayList<>();
    /**
     * The frame service stops once it has made this many frames; MAX_VALUE leaves the count of
     * pictures as the only bound.
     */
    public int frameLimit = Integer.MAX_VALUE;
    public boolean busy;
    public boolean reorderPending;
    public boolean countAdjusted;
    public boolean isSelecting;
    public boolean isLoading;
    public boolean screenActive;
    public boolean isSaving;
    /** The chosen music: name = file path, timestamp = duration in ms. */
    public TimedValue audioTrack;
    public boolean musicSelected;
    public float imageDuration = 2.0f;
    /**
     * Defaults to the first enum constant; the frame service reads it once, at the start of a run.
     */
    public MotionPreset currentPreset = MotionPreset.values()[0];
    public ArrayList<String> videoClips = new ArrayList<>();
    public Object selectedEffect;
    /** The shared request queue, made on first use. */
    public RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before anything else runs, so code started later can reach the application
        // through the static field.
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /** Resets the picks and fills the title and filter lists before a new video is started. */
    public void init() {
        selectedImagePaths.clear();
        selectedImages.clear();
        selectedFilter = "";
        // The guard keeps repeated calls from adding the same URLs again; both lists are filled
        // together, so they stay the same length.
        if (titleUrls.isEmpty()) {
            for (int i = 1; i <= titleCount; i++) {
                titleUrls.add(backendUrl + "titles/thumb" + i + ".png");
                startTitleList.add(backendUrl + "titles/title" + i + ".png");
            }
        }
    }

    public String getSelectedTheme() {
        return selectedTheme;
    }

    /** Makes the preset whose name is given the current one. */
    public void loadPreset(String name) {
        // Compares each preset's toString with the name; if none matches, the current preset is
        // kept, and if several match, the last one wins.
        for (MotionPreset preset : MotionPreset.values()) {
            if (preset.toString().equals(name)) {
                currentPreset = preset;
            }
        }
    }

    public void clearSelection() {
        selectedImagePaths.clear();
    }

    /** Sets on the image the filter named by label (one of FILTER_NAMES). */
    public static void applyFilter(String label, GPUImage image) {
        GPUImageFilter filter;
        // Switching on a String throws NullPointerException when label is null.
        switch (label) {
            case "Sepia":
                filter = new GPUImageSepiaToneFilter();
                break;
            case "Grayscale":
                filter = new GPUImageGrayscaleFilter();
                break;
            case "Invert":
                filter = new GPUImageColorInvertFilter();
                break;
            case "Sketch":
                filter = new GPUImageSketchFilter();
                break;
            case "Vignette":
                filter = new GPUImageVignetteFilter();
                break;
            case "Contrast":
                // 1.5 is the same contrast FilterProcessor uses when it renders this filter.
                filter = new GPUImageContrastFilter(1.5f);
                break;
            default:
                filter = new GPUImageFilter();
        }
        image.setFilter(filter);
    }

    /** Hands the music chosen on the trim screen to the editors. */
    public static final class ResultChannel {
        /**
         * Writes into the application instance, so it needs onCreate to have set instance first.
         */
        public void post(TimedValue value) {
            instance.audioTrack = value;
        }
    }
}
