package app.cache;

import androidx.appcompat.widget.TintInfo;

/** Stands in for appcompat's TintInfo under the name the code uses. */
public class TintState extends TintInfo {
}
