/*
 * Shows one picture with a close button in a window that covers the screen. onCreate either shows
 * the supplied bitmap at once, or starts a Glide load of the resolved URL into the image view with
 * the spinner visible. onStart makes the window transparent and sets it to match the parent in
 * both directions.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.network.core.ImageUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Full-width preview of one picture. imageUrl is a server path, resolved through ImageUtil; a
 * non-null bitmap is shown instead of loading it. The spinner hides once loading ends either way.
 */
public class PhotoPreviewDialog extends Dialog {

    private String mImageUrl;
    private Bitmap mBitmap;

    public PhotoPreviewDialog(Context context, String imageUrl, Bitmap bitmap) {
        super(context);
        // Either value may be null. mImageUrl is read only when mBitmap is null.
        mImageUrl = imageUrl;
        mBitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo_preview);

        ImageView ivPhoto = findViewById(R.id.ivPhoto);
        final View progress = findViewById(R.id.progress_loading);
        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A supplied bitmap wins even when a URL was also passed, and no request is made.
        if (mBitmap != null) {
            progress.setVisibility(View.GONE);
            ivPhoto.setImageBitmap(mBitmap);
            return;
        }
        // Shown first, and only the two listener callbacks below hide it again.
        progress.setVisibility(View.VISIBLE);
        Glide.with(getContext())
                .load(ImageUtil.getImageUrl(mImageUrl))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress.setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its own failure handling, so
                        // this listener only hides the spinner.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false again, so Glide itself puts the drawable into ivPhoto.
                        progress.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(ivPhoto);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Matches the parent both ways, and with the transparent background the layout alone
            // decides what covers the screen.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
