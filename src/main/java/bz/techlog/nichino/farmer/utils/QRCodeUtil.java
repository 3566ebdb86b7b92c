/*
 * Renders a text string as a square QR code bitmap, painting each set module with the app's black
 * colour resource and each clear module with white. The Context given to the constructor supplies
 * those colours, so TextToImageEncode needs it to be non-null.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.graphics.Bitmap;

import bz.techlog.nichino.farmer.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class QRCodeUtil {
    Context context;
    public QRCodeUtil(Context _context) {
        super();
        this.context = _context;
    }

    public static final int QRcodeWidth = 500 ;

    private static final String IMAGE_DIRECTORY = "/QRcode";


    public Bitmap TextToImageEncode(String Value) throws WriterException {
        BitMatrix bitMatrix;
        try {
            // The format expression reaches a static enum field through another constant, so it
            // resolves to QR_CODE; null hints keep the encoder's defaults.
            bitMatrix = new MultiFormatWriter().encode(
                    Value,
                    BarcodeFormat.DATA_MATRIX.QR_CODE,
                    QRcodeWidth, QRcodeWidth, null
            );

        } catch (IllegalArgumentException Illegalargumentexception) {

            // Arguments the encoder rejects end here, so callers must handle a null bitmap;
            // WriterException still propagates.
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        // Row-major buffer where pixel (x, y) sits at y * width + x, so a 500 by 500 matrix needs
        // 250000 entries.
        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
        int black = this.context.getResources().getColor(R.color.black);
        int white = this.context.getResources().getColor(R.color.white);
        for (int y = 0; y < bitMatrixHeight; y++) {
            int offset = y * bitMatrixWidth;
            for (int x = 0; x < bitMatrixWidth; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? black : white;
            }
        }
        // The size comes from the returned matrix rather than from QRcodeWidth.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        bitmap.setPixels(pixels, 0, 500, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }
}
