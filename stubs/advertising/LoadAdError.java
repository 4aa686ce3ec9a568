/*
 * Stand-in for the ads SDK's load error of a full-screen ad (LoadAdError).
 */
package advertising;

import ads.AdError;

public class LoadAdError extends AdError {
}
