/*
 * Stand-in for the ads SDK's ad request (AdRequest), built from its builder.
 */
package O1;

public class d_2 {
    /**
     * The builder is ignored, while the SDK's AdRequest takes its settings from it.
     */
    public d_2(Object builder) {
    }
}
