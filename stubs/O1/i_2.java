/*
 * Stand-in for the ads SDK's load error (LoadAdError).
 */
package O1;

public class i_2 {
    public final int code;
    public final String message;

    public i_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
