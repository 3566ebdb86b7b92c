/*
 * Supplies images for Html.fromHtml by returning an empty placeholder drawable at once and filling
 * it when Picasso finishes loading the source. On load, the placeholder sizes itself to the
 * TextView's measured width and re-sets the text so layout picks up the new bounds.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoImageGetter implements Html.ImageGetter {

    private TextView textView;
    private int mWidth;
    private int mHeight;
    private Context context;

    public PicassoImageGetter(Context context) {
        this.context = context;
    }

    public PicassoImageGetter(TextView textView, Context _context) {
        this.context = _context;
        this.textView = textView;
    }

    /**
     * Called once per image tag; the returned drawable has empty bounds and draws nothing until
     * the bitmap arrives.
     */
    public Drawable getDrawable(String source) {
        BitmapDrawablePlaceHolder drawable = new BitmapDrawablePlaceHolder();
        Picasso.with(context).load(source).into(drawable);

        return drawable;
    }

    @SuppressWarnings("deprecation")
    private class BitmapDrawablePlaceHolder extends BitmapDrawable implements Target {

        protected Drawable drawable;

        @Override
        public void draw(final Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // A TextView that has not been measured reports width 0, which gives the image zero
            // bounds.
            int windowWidth = textView != null ? textView.getMeasuredWidth() : drawableWidth;

            // Both branches fit the image to windowWidth and keep its aspect ratio. An 800x600
            // image in a 400-wide view gets 400x300, and a 200x100 image gets 400x200. Without a
            // TextView, windowWidth equals the image width, so the intrinsic size is kept.
            if (drawableWidth > windowWidth) {
                int rescaleHeight = (drawableHeight * windowWidth) / drawableWidth;
                drawable.setBounds(0, 0, windowWidth, rescaleHeight);
                // The placeholder's bounds set the space the text layout reserves, while the inner
                // drawable's bounds set how large it draws, so the two must match.
                setBounds(0, 0, windowWidth, rescaleHeight);
                mWidth = windowWidth;
                mHeight = rescaleHeight;
            } else {
                int rescaleHeight = (windowWidth * drawableHeight) / drawableWidth;
                drawable.setBounds(0, 0, windowWidth, rescaleHeight);
                setBounds(0, 0, windowWidth, rescaleHeight);
                mWidth = drawableWidth;
                mHeight = drawableHeight;
            }

            // Re-set the text so the TextView lays out again with the loaded image
            if (textView != null) {
                textView.setText(textView.getText());
            }
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // Wrapping the bitmap with the context's resources gives the drawable the display's
            // density.
            setDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(final Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(final Drawable placeHolderDrawable) {

        }
    }

}
