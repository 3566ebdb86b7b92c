/*
 * Shows one decoded picture under a crop frame and turns a frame position back into bitmap pixels.
 * initialize, rotateLeft/rotateRight and a size change only set mNeedsFit; the next onDraw runs
 * fit, which places mFrame and resets mMatrix so the picture just covers it. Touch panning and the
 * pinch listener both move mMatrix and then call constrain, which keeps the frame covered.
 * getOutputAsync inverts mMatrix to find the frame in bitmap coordinates and cuts that region on a
 * worker thread. mMatrix only ever holds a uniform scale and a translation, which currentScale
 * relies on.
 */
package bz.techlog.nichino.farmer.views.cropview;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import bz.techlog.nichino.farmer.views.cropview.gestures.OnScaleListener;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows a picture under a fixed crop frame. The user pans with a finger and pinch-zooms; the
 * picture always covers the whole frame. Usage: of(uri).asSquare().initialize(context), then
 * getOutputAsync for the part of the picture inside the frame, at the picture's own resolution.
 */
public class CropView extends View {

    /** Longest side of the decoded picture; larger sources are subsampled by powers of two. */
    private static final int MAX_BITMAP_SIZE = 2048;
    /**
     * Zoom ceiling as a multiple of mMinScale: with mMinScale 0.5 the picture can reach scale 2.5.
     */
    private static final float MAX_ZOOM = 5f;
    /**
     * Space kept between the view's edges and the frame, converted to pixels in fit.
     */
    private static final int FRAME_PADDING_DP = 16;

    private Uri mSource;
    private boolean mSquare;
    private Bitmap mBitmap;
    private final Matrix mMatrix = new Matrix();
    /** The crop frame in view coordinates; empty until the view has a size. */
    private final RectF mFrame = new RectF();
    /**
     * Scale at which the picture just covers the frame; pinching can never go below it.
     */
    private float mMinScale = 1f;
    /**
     * Set by initialize, rotate and onSizeChanged and cleared only by a successful fit; while
     * true, touches are ignored, nothing is drawn and cropRect uses the whole picture.
     */
    private boolean mNeedsFit;
    /**
     * Focal point of the fingers at the last touch event, so each MOVE pans by the change since
     * then.
     */
    private float mLastFocusX, mLastFocusY;
    private OnScaleListener mOnScaleListener;
    private final ScaleGestureDetector mScaleDetector;
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mOverlayPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mOverlayPaint.setColor(Color.argb(160, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Worked clamp: mMinScale 0.5, current 2.0, factor 1.5 gives 3.0, clamped to 2.5,
                // so postScale applies 2.5 / 2.0 = 1.25 about the fingers' focus. Scaling by a
                // ratio keeps the existing translation, and constrain then pulls back any edge a
                // zoom-out uncovered.
                float scale = currentScale();
                float target = Math.max(mMinScale, Math.min(scale * detector.getScaleFactor(), mMinScale * MAX_ZOOM));
                mMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                constrain();
                invalidate();
                if (mOnScaleListener != null) {
                    mOnScaleListener.onScale();
                }
                return true;
            }
        });
    }

    public CropView of(Uri source) {
        mSource = source;
        return this;
    }

    public CropView asSquare() {
        mSquare = true;
        return this;
    }

    /**
     * Decodes the source (EXIF orientation applied) and resets zoom and position. An unreadable
     * source leaves the view empty.
     */
    public void initialize(Context context) {
        mBitmap = decode(context.getContentResolver(), mSource);
        mNeedsFit = true;
        invalidate();
    }

    public void setOnScaleListener(OnScaleListener listener) {
        mOnScaleListener = listener;
    }

    public void rotateLeft() {
        rotate(-90);
    }

    public void rotateRight() {
        rotate(90);
    }

    /**
     * Crops on a worker thread and hands the bitmap to callback on the main thread; null when no
     * picture is loaded.
     */
    public void getOutputAsync(final CallBackResult<Bitmap> callback) {
        // The bitmap and crop rectangle are taken on the calling thread, so later panning or a
        // rotate replacing mBitmap cannot change what the worker cuts.
        final Bitmap bitmap = mBitmap;
        final Rect src = bitmap == null ? null : cropRect(bitmap);
        // The callback is posted to the main looper, so it runs on the main thread whatever thread
        // called this.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null bitmap skips the crop and the callback still receives null.
                final Bitmap result = bitmap == null ? null
                        : Bitmap.createBitmap(bitmap, src.left, src.top, src.width(), src.height());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(result);
                    }
                });
            }
        }).start();
    }

    /**
     * The frame mapped into bitmap pixels, clamped to the bitmap. Before the first layout the
     * whole picture counts (its centred square when square).
     */
    private Rect cropRect(Bitmap bitmap) {
        // Starts as the whole bitmap; before a fit that is the answer, e.g. 4000x3000 gives the
        // full picture or, when square, side 3000 at left 500, top 0.
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (mNeedsFit || mFrame.isEmpty()) {
            if (mSquare) {
                float side = Math.min(r.width(), r.height());
                r.set((r.width() - side) / 2, (r.height() - side) / 2, (r.width() + side) / 2, (r.height() + side) / 2);
            }
        } else {
            // After a fit, the inverse of mMatrix maps the frame from view coordinates back into
            // bitmap pixels.
            Matrix inverse = new Matrix();
            mMatrix.invert(inverse);
            inverse.mapRect(r, mFrame);
        }
        // Rounding and clamping keep the rectangle inside the bitmap and at least 1x1, so
        // createBitmap receives valid bounds.
        int left = Math.max(0, Math.round(r.left));
        int top = Math.max(0, Math.round(r.top));
        int width = Math.max(1, Math.min(Math.round(r.width()), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min(Math.round(r.height()), bitmap.getHeight() - top));
        // Clamping can shorten one side only, so a square crop takes the shorter of the two.
        if (mSquare) {
            width = height = Math.min(width, height);
        }
        return new Rect(left, top, left + width, top + height);
    }

    private void rotate(int degrees) {
        if (mBitmap == null) {
            return;
        }
        // The bitmap itself is rotated rather than the matrix, which keeps mMatrix free of
        // rotation; a 90° turn swaps width and height, so the frame is refitted.
        mBitmap = rotated(mBitmap, degrees);
        mNeedsFit = true;
        invalidate();
    }

    private static Bitmap rotated(Bitmap bitmap, int degrees) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * The content stream is opened three times because each read consumes it: once for the size
     * only, once for the pixels and once for the EXIF orientation.
     */
    private static Bitmap decode(ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            // Doubles the sample size until the longest side fits: 5000 px tries 1 (5000), 2
            // (2500), then 4 (1250), which is within 2048.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_BITMAP_SIZE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            int orientation;
            try (InputStream in = resolver.openInputStream(uri)) {
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            // A source the decoder cannot read yields no bitmap, so no rotation is attempted.
            if (bitmap == null) {
                return null;
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return rotated(bitmap, 90);
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return rotated(bitmap, 180);
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return rotated(bitmap, 270);
                default:
                    return bitmap;
            }
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Places the frame (a centred square, or the picture's own shape) inside the padding and
     * zooms the picture to just cover it.
     */
    private void fit() {
        // Without a bitmap or a size, mNeedsFit stays true and onDraw retries on its next pass.
        int w = getWidth();
        int h = getHeight();
        if (mBitmap == null || w == 0 || h == 0) {
            return;
        }
        float pad = FRAME_PADDING_DP * getResources().getDisplayMetrics().density;
        float availW = w - 2 * pad;
        float availH = h - 2 * pad;
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        // Example: 1080x1920 at density 3 gives padding 48 and room 984x1824; a square frame is
        // 984x984, and a 2000x1500 picture gets mMinScale max(0.492, 0.656) = 0.656, so it is
        // 1312x984 and overflows sideways.
        float fw = Math.min(availW, availH);
        float fh = fw;
        if (!mSquare) {
            // Without square, the frame takes the picture's own aspect scaled into the room, so
            // both ratios in mMinScale are equal and the picture fills the frame exactly.
            float s = Math.min(availW / bw, availH / bh);
            fw = bw * s;
            fh = bh * s;
        }
        mFrame.set((w - fw) / 2, (h - fh) / 2, (w + fw) / 2, (h + fh) / 2);
        mMinScale = Math.max(fw / bw, fh / bh);
        mMatrix.setScale(mMinScale, mMinScale);
        mMatrix.postTranslate(mFrame.centerX() - bw * mMinScale / 2, mFrame.centerY() - bh * mMinScale / 2);
        mNeedsFit = false;
    }

    /**
     * The x scale equals the zoom because the matrix only gets equal x/y scales and translations.
     */
    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Moves the picture back so that no part of the frame is left uncovered. */
    private void constrain() {
        // The mapped picture is never smaller than the frame, so per axis at most one side can sit
        // inside it; e.g. picture left 120 against frame left 48 shifts by -72.
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(r);
        float dx = 0;
        float dy = 0;
        if (r.left > mFrame.left) {
            dx = mFrame.left - r.left;
        } else if (r.right < mFrame.right) {
            dx = mFrame.right - r.right;
        }
        if (r.top > mFrame.top) {
            dy = mFrame.top - r.top;
        } else if (r.bottom < mFrame.bottom) {
            dy = mFrame.bottom - r.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old frame and matrix belong to the old size, so a fresh fit is needed on the next
        // draw.
        mNeedsFit = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNeedsFit) {
            fit();
        }
        if (mBitmap == null || mNeedsFit) {
            return;
        }
        canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        // Dim everything outside the frame.
        canvas.drawRect(0, 0, getWidth(), mFrame.top, mOverlayPaint);
        canvas.drawRect(0, mFrame.bottom, getWidth(), getHeight(), mOverlayPaint);
        canvas.drawRect(0, mFrame.top, mFrame.left, mFrame.bottom, mOverlayPaint);
        canvas.drawRect(mFrame.right, mFrame.top, getWidth(), mFrame.bottom, mOverlayPaint);
        canvas.drawRect(mFrame, mFramePaint);
    }

    /**
     * Pinches go to the scale detector; moving the focal point of the fingers pans. The focal
     * point is reset whenever a finger goes down or up, so the picture does not jump.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before a fit means the view receives no further events of this gesture.
        if (mBitmap == null || mNeedsFit) {
            return false;
        }
        mScaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // On POINTER_UP the lifting finger is still in the event, so it is left out and the focus
        // becomes that of the fingers that stay.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0;
        float sumY = 0;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                count++;
            }
        }
        // Fingers at x 100 and 300 give focus 200; when the one at 300 lifts, the new focus 100 is
        // stored without panning, so the picture does not jump.
        float focusX = sumX / count;
        float focusY = sumY / count;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                mLastFocusX = focusX;
                mLastFocusY = focusY;
                break;
            case MotionEvent.ACTION_MOVE:
                mMatrix.postTranslate(focusX - mLastFocusX, focusY - mLastFocusY);
                constrain();
                mLastFocusX = focusX;
                mLastFocusY = focusY;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
