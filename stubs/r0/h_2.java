/*
 * Stand-in bridge: `r0.h_2` is androidx.recyclerview.widget.DefaultItemAnimator under its obfuscated name.
 */
package r0;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class h_2 extends DefaultItemAnimator {
}
