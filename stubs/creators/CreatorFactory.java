package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.Options;

/**
 * Stands in for the ads SDK's SafeParcelable creators, chosen by kind; kind 9 reads an Options
 * written by its writeToParcel (fields 2 to 10 under an object header).
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 9) {
            throw new UnsupportedOperationException("No creator of kind " + kind);
        }
        boolean flagB = false, flagF = false, flagH = false, flagK = false, flagL = false, flagM = false;
        String label = null;
        float scale = 0f;
        int mode = -1;
        // Unlike Play-services' SafeParcelReader, which throws on each of these, this reads
        // without checking the object header's id, each field's size, or that reading stops
        // exactly at end.
        int end = parcel.dataPosition() + readSize(parcel, parcel.readInt());
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = readSize(parcel, header);
            int start = parcel.dataPosition();
            switch (header & 0xFFFF) {
                case 2: flagB = parcel.readInt() != 0; break;
                case 3: flagF = parcel.readInt() != 0; break;
                case 4: label = parcel.readString(); break;
                case 5: flagH = parcel.readInt() != 0; break;
                case 6: scale = parcel.readFloat(); break;
                case 7: mode = parcel.readInt(); break;
                case 8: flagK = parcel.readInt() != 0; break;
                case 9: flagL = parcel.readInt() != 0; break;
                case 10: flagM = parcel.readInt() != 0; break;
                default: break;
            }
            parcel.setDataPosition(start + size);
        }
        return new Options(flagB, flagF, label, flagH, scale, mode, flagK, flagL, flagM);
    }

    @Override
    public Object[] newArray(int size) {
        return new Options[size];
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
