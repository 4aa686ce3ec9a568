package parcels;

import android.os.Parcel;

/**
 * Stands in for Play-services' SafeParcelWriter: a header int holds the field id in its low 16 bits
 * and the size in the high 16 bits; 0xFFFF there means a 4-byte size follows.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the object header and returns the position of the data, for finishHeader. */
    public static int beginObjectHeader(Parcel parcel, int magic) {
        return beginVariableHeader(parcel, magic);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        // A size of 0xFFFF or more is still packed into the high 16 bits; SafeParcelWriter writes
        // such a size in a separate int after a 0xFFFF marker.
        parcel.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        // A null is always skipped; SafeParcelWriter can instead write an empty field when asked
        // to.
        if (value == null) {
            return;
        }
        int start = beginVariableHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    /** Goes back and writes the byte length of what was written since start. */
    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    private static int beginVariableHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
