package tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.TintTypedArray;

/** Stands in for appcompat's TintTypedArray under the name the code uses; array is the wrapped TypedArray. */
public class TintedAttributes {
    public final TintTypedArray tinted;
    public final Object array;

    public TintedAttributes(TintTypedArray tinted) {
        this.tinted = tinted;
        this.array = tinted.getWrappedTypeArray();
    }

    public static TintedAttributes obtain(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes) {
        return new TintedAttributes(TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, defStyleRes));
    }

    public ColorStateList getColorStateList(int index) {
        return tinted.getColorStateList(index);
    }

    public void recycle() {
        tinted.recycle();
    }
}
