package viewcompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

/** Stands in for androidx.core's ViewCompat under the name the code uses (saveAttributeDataForStyleable). */
public class ViewCompatStore extends ViewCompat {
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray array, int defStyleAttr) {
        // This always passes 0 as defStyleRes, whereas ViewCompat's method takes that value from
        // its caller.
        saveAttributeDataForStyleable(view, context, styleable, attrs, array, defStyleAttr, 0);
    }
}
