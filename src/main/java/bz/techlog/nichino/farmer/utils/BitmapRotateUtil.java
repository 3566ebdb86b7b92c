/*
 * One static method reads the image file's EXIF orientation tag, turns it into a Matrix of
 * rotation and mirroring, and copies the decoded bitmap through that matrix.
 */
package bz.techlog.nichino.farmer.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.IOException;

public class BitmapRotateUtil {
    /**
     * Turns the bitmap decoded from the image file at path upright, as the file's EXIF orientation
     * says (rotation and mirroring). Returns the bitmap itself when nothing is to be done.
     */
    public static Bitmap modifyOrientation(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            return null;
        }
        // The file at path is read again for its EXIF data; if it can't be read, the IOException
        // goes to the caller.
        ExifInterface exif = new ExifInterface(path);
        // A file without the tag reads as NORMAL, which falls to the default case and returns the
        // input bitmap unchanged.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.postRotate(270);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                // On a fresh identity matrix, preScale and postScale give the same result; the
                // choice only matters once a rotation is also present.
                matrix.preScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.preScale(1, -1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // Transpose is a 90° turn followed by a left-right mirror; postScale applies after
                // the rotation, so swapping the two calls gives a different image.
                matrix.postRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.postRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return bitmap;
        }
        // A 90° or 270° turn swaps the sides, so a 4000x3000 bitmap comes back as 3000x4000;
        // filter=true smooths the copy. The input bitmap is left as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
