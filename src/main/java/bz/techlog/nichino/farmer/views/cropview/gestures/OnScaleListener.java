package bz.techlog.nichino.farmer.views.cropview.gestures;

/**
 * Told each time the user pinch-zooms the picture in a CropView.
 */
public interface OnScaleListener {
    void onScale();
}
