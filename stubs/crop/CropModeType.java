/*
 * Stand-in: SimpleCropView's CropImageView.CropMode (the library is not served), only the modes the app uses.
 */
package crop;

public enum CropModeType {
    FIT_IMAGE,
    FREE,
    CUSTOM
}
