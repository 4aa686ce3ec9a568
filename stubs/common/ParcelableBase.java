package common;

import android.os.Parcelable;

/** Stands in for Play-services' AbstractSafeParcelable. */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
