/*
 * Immutable group of nine option values that writes itself to an Android Parcel as one framed
 * object, each field with its own id from 2 to 10.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;

import creators.CreatorFactory;

import common.ParcelableBase;

import parcels.ParcelWriter;

public final class Options extends ParcelableBase {
    public static final Parcelable.Creator<Options> CREATOR = new CreatorFactory(9);
    public final boolean flagB;
    public final boolean flagF;
    public final String label;
    public final boolean flagH;
    public final float scale;
    public final int mode;
    public final boolean flagK;
    public final boolean flagL;
    public final boolean flagM;

    public Options(boolean flagB, boolean flagF, String label, boolean flagH, float scale, int mode, boolean flagK, boolean flagL, boolean flagM) {
        this.flagB = flagB;
        this.flagF = flagF;
        this.label = label;
        this.flagH = flagH;
        this.scale = scale;
        this.mode = mode;
        this.flagK = flagK;
        this.flagL = flagL;
        this.flagM = flagM;
    }
    /**
     * Gives label null and mode -1, and passes every other value on unchanged.
     */
    public Options(boolean flagB, boolean flagF, boolean flagH, float scale, boolean flagK, boolean flagL, boolean flagM) {
        this(flagB, flagF, null, flagH, scale, -1, flagK, flagL, flagM);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position marks where the object starts; finishHeader needs it at the end to
        // complete the frame.
        int pos = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each fixed-size field is written as its id and a size of 4 bytes, then its value, and
        // booleans are written as 1 or 0 ints.
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(flagB ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(flagF ? 1 : 0);
        // The label takes id 4 through writeString, with no separate writeHeader call here.
        ParcelWriter.writeString(dest, 4, label);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(flagH ? 1 : 0);
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeFloat(scale);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(mode);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(flagK ? 1 : 0);
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(flagL ? 1 : 0);
        ParcelWriter.writeHeader(dest, 10, 4);
        dest.writeInt(flagM ? 1 : 0);
        // Must run after the last field, using the position from beginObjectHeader.
        ParcelWriter.finishHeader(dest, pos);
    }
}
