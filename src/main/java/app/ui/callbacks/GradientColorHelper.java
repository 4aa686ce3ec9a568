/*
 * Holder whose three untyped fields mean different things for each use. They hold either a parsed
 * complex color (a gradient Shader, or a ColorStateList with its default color), an ImageView with
 * its tint state, a result to post before finishing TrimAudioActivity, or a Room migration
 * container paired with an AdRequestBuilder that validates and creates the WorkManager schema.
 * inflate builds the color form from XML, the ImageView methods load and reapply drawable tinting,
 * and migrate chains registered schema steps or rebuilds the tables. The instance methods cast the
 * fields to their own expected types, so the object must be built for the method that will use it.
 */
package app.ui.callbacks;

import app.cache.DrawableFixer;
import app.cache.DrawableTinter;
import app.cache.TintState;
import app.export.AdRequestBuilder;
import app.export.ExportCallback;
import app.model.TimedValue;
import app.slideshow.ResultHandler;
import appstyleable.ImageStyleables;
import androidx.core.widget.ImageViewCompat;
import migration.MigrationStep;
import migrationmap.MigrationMap;
import resloader.ResourceLoader;
import resutil.ColorListInflater;
import resutil.TypedArrayHelper;
import roomdb.BaseDatabase;
import roomdb.MigrationContainer;
import sqlitedb.WritableDatabase;
import styleable.GradientStyleables;
import tint.TintedAttributes;
import validation.ValidationResult;
import viewcompat.ViewCompatStore;
import workcallbacks.DatabaseCallback;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Xml;
import android.widget.ImageView;

import androidx.work.impl.WorkDatabase_Impl;

import com.quatanix.anniversaryvideo.MusicData.TrimAudioActivity;
import com.quatanix.anniversaryvideo.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.xmlpull.v1.XmlPullParserException;

public final class GradientColorHelper implements ResultHandler {
    /**
     * Gradient case: 0. Selector case: the list's default color. finishWithResult: the timestamp
     * that is posted.
     */
    public int mode;
    /**
     * Shader, ImageView, String result name or MigrationContainer, depending on the method used.
     */
    public Object target;
    /**
     * ColorStateList, TintState, TrimAudioActivity or AdRequestBuilder, matching target's role.
     */
    public Object extra;

    public GradientColorHelper(Shader shader, ColorStateList colorStateList, int mode) {
        this.target = shader;
        this.extra = colorStateList;
        this.mode = mode;
    }

    public GradientColorHelper(ImageView imageView) {
        this.mode = 0;
        this.target = imageView;
    }

    public GradientColorHelper() {
    }

    /**
     * Parses a color resource whose root tag is gradient or selector. It throws
     * XmlPullParserException when there is no start tag, for any other root tag, for an item
     * lacking color or offset, and for a radial gradient without a positive radius.
     */
    public static GradientColorHelper inflate(Resources resources, int resId, Resources.Theme theme) throws IOException, XmlPullParserException {
        ExportCallback colorStops;
        int eventType;
        XmlResourceParser xml = resources.getXml(resId);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        // Advances to the first START_TAG (2), stopping at END_DOCUMENT (1) when the document is
        // empty.
        do {
            eventType = xml.next();
            if (eventType == 2) {
                break;
            }
        } while (eventType != 1);
        if (eventType != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        name.getClass();
        switch (name) {
            case "gradient":
                String tagName = xml.getName();
                if (!tagName.equals("gradient")) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + tagName);
                }
                TypedArray typedArray = TypedArrayHelper.obtainAttributes(resources, theme, attrs, GradientStyleables.gradientColor);
                // Each attribute is read from the typed array only if it is present in the XML;
                // absent ones default to 0.
                float startX = !TypedArrayHelper.hasAttribute(xml, "startX") ? 0.0f : typedArray.getFloat(8, 0.0f);
                float startY = !TypedArrayHelper.hasAttribute(xml, "startY") ? 0.0f : typedArray.getFloat(9, 0.0f);
                float endX = !TypedArrayHelper.hasAttribute(xml, "endX") ? 0.0f : typedArray.getFloat(10, 0.0f);
                float endY = !TypedArrayHelper.hasAttribute(xml, "endY") ? 0.0f : typedArray.getFloat(11, 0.0f);
                float centerX = !TypedArrayHelper.hasAttribute(xml, "centerX") ? 0.0f : typedArray.getFloat(3, 0.0f);
                float centerY = !TypedArrayHelper.hasAttribute(xml, "centerY") ? 0.0f : typedArray.getFloat(4, 0.0f);
                int type = !TypedArrayHelper.hasAttribute(xml, "type") ? 0 : typedArray.getInt(2, 0);
                int startColor = !TypedArrayHelper.hasAttribute(xml, "startColor") ? 0 : typedArray.getColor(0, 0);
                boolean hasCenterColor = TypedArrayHelper.hasAttribute(xml, "centerColor");
                int centerColor = !TypedArrayHelper.hasAttribute(xml, "centerColor") ? 0 : typedArray.getColor(7, 0);
                int endColor = !TypedArrayHelper.hasAttribute(xml, "endColor") ? 0 : typedArray.getColor(1, 0);
                int tileMode = !TypedArrayHelper.hasAttribute(xml, "tileMode") ? 0 : typedArray.getInt(6, 0);
                float gradientRadius = !TypedArrayHelper.hasAttribute(xml, "gradientRadius") ? 0.0f : typedArray.getFloat(5, 0.0f);
                typedArray.recycle();
                // Children of the root sit one level deeper. The loop ends at END_DOCUMENT or at
                // an END_TAG shallower than that depth, which is the closing gradient tag.
                int innerDepth = xml.getDepth() + 1;
                ArrayList offsets = new ArrayList(20);
                ArrayList colors = new ArrayList(20);
                while (true) {
                    int next = xml.next();
                    if (next == 1) {
                        colorStops = null;
                        break;
                    }
                    int depth = xml.getDepth();
                    if (depth < innerDepth && next == 3) {
                        colorStops = null;
                        break;
                    }
                    // Only item elements at child depth are read. Each gives one color and one
                    // offset, appended in document order so the two lists stay index-aligned.
                    if (next == 2 && depth <= innerDepth && xml.getName().equals("item")) {
                        TypedArray itemArray = TypedArrayHelper.obtainAttributes(resources, theme, attrs, GradientStyleables.gradientColorItem);
                        boolean hasColor = itemArray.hasValue(0);
                        boolean hasOffset = itemArray.hasValue(1);
                        if (!hasColor || !hasOffset) {
                            throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                        }
                        int color = itemArray.getColor(0, 0);
                        float offset = itemArray.getFloat(1, 0.0f);
                        itemArray.recycle();
                        colors.add(Integer.valueOf(color));
                        offsets.add(Float.valueOf(offset));
                    }
                }
                // Explicit items take priority. Without them, the stops come from startColor, an
                // optional centerColor and endColor.
                if (colorStops == null && colors.size() > 0) {
                    colorStops = new ExportCallback(colors, offsets);
                }
                if (colorStops == null) {
                    colorStops = hasCenterColor ? new ExportCallback(startColor, centerColor, endColor) : new ExportCallback(startColor, endColor);
                }
                // type 1 is radial, 2 is sweep and anything else is linear. Radial also needs
                // gradientRadius above 0, so a missing radius fails here.
                if (type == 1 && gradientRadius <= 0.0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                // tileMode 1 maps to REPEAT, 2 to MIRROR and any other value to CLAMP; sweep
                // gradients take no tile mode. Example: type 0 with tileMode 2 builds a mirrored
                // LinearGradient from (startX, startY) to (endX, endY).
                Shader shader = type != 1 ? type != 2 ? new LinearGradient(startX, startY, endX, endY, (int[]) colorStops.colors, (float[]) colorStops.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT) : new SweepGradient(centerX, centerY, (int[]) colorStops.colors, (float[]) colorStops.offsets) : new RadialGradient(centerX, centerY, gradientRadius, (int[]) colorStops.colors, (float[]) colorStops.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
                return new GradientColorHelper(shader, null, 0);
            case "selector":
                ColorStateList colorStateList = ColorListInflater.inflate(resources, xml, attrs, theme);
                // The selector result carries no shader; its default color goes into mode.
                return new GradientColorHelper(null, colorStateList, colorStateList.getDefaultColor());
            default:
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
    }

    /**
     * Deletes a SQLite database file, and its companion files, through
     * SQLiteDatabase.deleteDatabase. The in-memory name ":memory:" and blank paths have no file
     * and are skipped, and any exception from the delete is swallowed.
     */
    public static void deleteDatabaseFile(String str) {
        if (str.equalsIgnoreCase(":memory:") || str.trim().length() == 0) {
            return;
        }
        try {
            SQLiteDatabase.deleteDatabase(new File(str));
        } catch (Exception e) {
        }
    }

    /**
     * Lets DrawableFixer prepare the view's current drawable, then tints it with the stored
     * TintState for the view's present drawable state. With no drawable nothing happens, and with
     * no TintState only the fix runs.
     */
    public void applyImageTint() {
        ImageView imageView = (ImageView) this.target;
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            DrawableFixer.fixDrawable(drawable);
        }
        if (drawable != null) {
            TintState tintState = (TintState) this.extra;
            if (tintState != null) {
                DrawableTinter.tintDrawable(drawable, tintState, imageView.getDrawableState());
            }
        }
    }

    /**
     * True only for the selector form: no shader, a non-null ColorStateList, and a list that
     * reports state-dependent colors. A gradient is never stateful here.
     */
    public boolean isStateful() {
        return ((Shader) this.target) == null && (((ColorStateList) this.extra) != null) && ((ColorStateList) this.extra).isStateful();
    }

    /**
     * Reads the ImageView's styled attributes with defStyleAttr as the default style, records them
     * through ViewCompatStore, then applies the source drawable, tint list and tint mode.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        ImageView imageView = (ImageView) this.target;
        Context context = imageView.getContext();
        int[] styleableAttrs = ImageStyleables.imageView;
        TintedAttributes tintedAttributes = TintedAttributes.obtain(context, attributeSet, styleableAttrs, defStyleAttr, 0);
        ViewCompatStore.saveAttributeData(imageView, imageView.getContext(), styleableAttrs, attributeSet, (TypedArray) tintedAttributes.array, defStyleAttr);
        try {
            Drawable drawable = imageView.getDrawable();
            // A drawable already set on the view wins. The resource id from the attributes is used
            // only when none is set, and -1 means the attribute is absent.
            if (drawable == null) {
                int resourceId = ((TypedArray) tintedAttributes.array).getResourceId(1, -1);
                if (resourceId != -1) {
                    drawable = ResourceLoader.getDrawable(imageView.getContext(), resourceId);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                DrawableFixer.fixDrawable(drawable);
            }
            if (((TypedArray) tintedAttributes.array).hasValue(2)) {
                // Tint list and tint mode are applied only when declared; otherwise the view's
                // existing values stay.
                ImageViewCompat.setImageTintList(imageView, tintedAttributes.getColorStateList(2));
            }
            if (((TypedArray) tintedAttributes.array).hasValue(3)) {
                ImageViewCompat.setImageTintMode(imageView, DrawableFixer.parseTintMode(((TypedArray) tintedAttributes.array).getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally, so the typed array is returned even if loading the drawable
            // throws.
            tintedAttributes.recycle();
        }
    }

    /**
     * Posts a TimedValue holding the result name and the timestamp from mode on the application's
     * result channel. It then returns RESULT_OK (-1) with the extra result=true and finishes the
     * activity held in extra, so the value is posted before the activity closes.
     */
    @Override // app.slideshow.ResultHandler
    public void finishWithResult() {
        TimedValue timedValue = new TimedValue(0);
        timedValue.name = (String) this.target;
        timedValue.timestamp = this.mode;
        MyApplication.resultChannel.post(timedValue);
        Intent intent = new Intent();
        intent.putExtra("result", true);
        ((TrimAudioActivity) this.extra).setResult(-1, intent);
        ((TrimAudioActivity) this.extra).finish();
    }

    /**
     * With a registered path of steps, drops the FTS sync triggers, runs the steps in order,
     * validates the schema and rewrites the identity row. Without a path, it throws when migration
     * is required; otherwise it drops the WorkManager tables and recreates them.
     */
    public void migrate(WritableDatabase db, int startVersion, int endVersion) {
        MigrationContainer migrationContainer = (MigrationContainer) this.target;
        AdRequestBuilder adRequestBuilder = (AdRequestBuilder) this.extra;
        if (migrationContainer != null) {
            MigrationMap migrationMap = (MigrationMap) migrationContainer.migrationMap;
            migrationMap.getClass();
            List<MigrationStep> migrationSteps;
            // Walks from startVersion towards endVersion, always taking the farthest registered step; null if no path exists.
            findPath:
            {
                // Equal versions need no steps and give an empty list. Example, an upgrade from 1
                // to 4 with steps 1→2, 1→3 and 3→4: at version 1 the descending keys try 3 first
                // and take it, then at 3 the step to 4 is taken, giving [1→3, 3→4].
                if (startVersion != endVersion) {
                    boolean upgrade = endVersion > startVersion;
                    ArrayList<MigrationStep> arrayList = new ArrayList<>();
                    int version = startVersion;
                    while (upgrade ? version < endVersion : version > endVersion) {
                        TreeMap treeMap = (TreeMap) migrationMap.migrations.get(version);
                        if (treeMap != null) {
                            // Upgrades scan target versions from highest down and downgrades scan
                            // from lowest up. The first key within range is therefore the largest
                            // jump toward endVersion that does not pass it.
                            Iterator it = (upgrade ? treeMap.descendingKeySet() : treeMap.keySet()).iterator();
                            boolean found = false;
                            while (it.hasNext()) {
                                Integer num = (Integer) it.next();
                                int nextVersion = num.intValue();
                                if (upgrade ? nextVersion <= endVersion && nextVersion > version : nextVersion >= endVersion && nextVersion < version) {
                                    arrayList.add((MigrationStep) treeMap.get(num));
                                    version = nextVersion;
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                continue;
                            }
                        }
                        // Reached when the current version has no steps, or none of them stays
                        // within range; the whole path becomes null.
                        migrationSteps = null;
                        break findPath;
                    }
                    migrationSteps = arrayList;
                } else {
                    migrationSteps = Collections.emptyList();
                }
            }
            if (migrationSteps != null) {
                adRequestBuilder.getClass();
                ArrayList<String> triggerNames = new ArrayList<>();
                // Trigger names are collected and the cursor closed before any DROP runs, so the
                // query is never read while the schema changes.
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggerNames.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                Iterator<String> it2 = triggerNames.iterator();
                while (it2.hasNext()) {
                    String triggerName = it2.next();
                    String consts = "room_fts_content_sync_";
                    if (triggerName.startsWith(consts)) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(triggerName));
                    }
                }
                Iterator<MigrationStep> it3 = migrationSteps.iterator();
                while (it3.hasNext()) {
                    it3.next().migrate(db);
                }
                // After all steps, the schema must pass validateMigration; otherwise an
                // IllegalStateException carries the reported message and the master table is not
                // written.
                ValidationResult validationResult = AdRequestBuilder.validateMigration(db);
                if (!validationResult.isValid) {
                    throw new IllegalStateException("Migration didn't properly handle: " + validationResult.message);
                }
                createRoomMasterTable(db);
                return;
            }
        }
        // With no path, a missing container, or one that says this version pair needs migrating,
        // is fatal. Otherwise the existing data is discarded.
        if (this.target == null || ((MigrationContainer) this.target).isMigrationRequired(startVersion, endVersion)) {
            throw new IllegalStateException("A migration from " + startVersion + " to " + endVersion + " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
        }
        adRequestBuilder.getClass();
        // Destructive fallback: each WorkManager table is dropped before createAllTables rebuilds
        // the schema, and IF EXISTS keeps an already absent table from raising an error.
        db.execSQL("DROP TABLE IF EXISTS `Dependency`");
        db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
        db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
        db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
        db.execSQL("DROP TABLE IF EXISTS `WorkName`");
        db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
        db.execSQL("DROP TABLE IF EXISTS `Preference`");
        BaseDatabase workDatabase = (WorkDatabase_Impl) adRequestBuilder.database;
        List list = workDatabase.callbacks;
        if (list != null) {
            int size = list.size();
            for (int i3 = 0; i3 < size; i3++) {
                ((DatabaseCallback) workDatabase.callbacks.get(i3)).getClass();
            }
        }
        AdRequestBuilder.createAllTables(db);
    }

    /**
     * Creates the master table if needed and stores the fixed identity hash. INSERT OR REPLACE on
     * the fixed primary key overwrites that one row, so repeated calls still leave a single row.
     */
    public void createRoomMasterTable(WritableDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }
}
