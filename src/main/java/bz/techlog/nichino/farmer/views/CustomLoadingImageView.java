/*
 * Wraps an inflated layout holding a plain image view, a zoomable image view and a loading
 * indicator, and loads a remote image into one of them with Glide. initView reads three styled
 * attributes once at construction. They set the background, the crop mode and which of the two
 * image views is visible. The zoom flag stored there then decides the target of each later
 * loadImage call, and the indicator stays up until Glide reports success or failure.
 */
package bz.techlog.nichino.farmer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jsibbold.zoomage.ZoomageView;

public class CustomLoadingImageView extends FrameLayout {

    Context context;
    AttributeSet attrs;
    View view;

    ImageView imageView;
    ImageView imageViewZoom;
    boolean zoom;
    public CustomLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    public CustomLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public CustomLoadingImageView(Context context) {
        super(context);
        this.context = context;
        // The attrs field is still null here, so no styled attributes are read and loadImage
        // targets the plain image view.
        initView(attrs);
    }



    private void initView(AttributeSet attrs) {
        this.attrs = attrs;
        // Inflated without a root and then added with addView, so the child gets FrameLayout's
        // default match-parent layout params rather than those of the layout's root element.
        view = inflate(getContext(), R.layout.view_loading_view,null);
        addView(view);

        imageView = view.findViewById(R.id.imageView);
        imageViewZoom = view.findViewById(R.id.imageViewZoom);

        if(attrs != null){
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomLoadingImageView);
            // Attributes are read by index into the CustomLoadingImageView styleable. A colour of
            // 0 counts as unset below, so a fully transparent background is never applied.
            int backgroundColor = a.getColor(0,0);

            boolean scaleCrop = a.getBoolean(1,false);

            boolean zoomable = a.getBoolean(2,false);

            try{
                if(backgroundColor != 0){
                    view.findViewById(R.id.layout).setBackgroundColor(backgroundColor);
                }

                if(scaleCrop){
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageViewZoom.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                if(zoomable){
                    zoom = true;
                    imageViewZoom.setVisibility(VISIBLE);
                    imageView.setVisibility(GONE);
                }else{
                    zoom = false;
                    imageView.setVisibility(VISIBLE);
                    imageViewZoom.setVisibility(GONE);
                }

            }catch (Exception e){
                e.printStackTrace();
            }

            // Recycled after the try block, so the TypedArray is released even when applying an
            // attribute throws.
            a.recycle();
        }
    }

    public void loadImage(String imageUrl){
        imageUrl = ImageUtil.getImageUrl(imageUrl);

        Glide.with(context)
                .load(imageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        view.findViewById(R.id.loadingIndicator).setVisibility(View.GONE);
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        view.findViewById(R.id.loadingIndicator).setVisibility(View.GONE);
                        imageView.setImageDrawable(resource.getCurrent());
                        // Returning false lets Glide also deliver the drawable into the target
                        // view.
                        return false;
                    }
                })
                .into(zoom ? imageViewZoom : imageView);
    }

    /**
     * imageViewZoom must be a ZoomageView in the layout, or these casts throw. Turning zoom off
     * also resets any current zoom and switches to FIT_CENTER, replacing a CENTER_CROP set from
     * attributes.
     */
    public void setZoomable(boolean zoomable){
        ((ZoomageView)imageViewZoom).setZoomable(zoomable);
        if(!zoomable){
            ((ZoomageView)imageViewZoom).reset();
            imageViewZoom.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public void setImagePadding(int padding){
        view.findViewById(R.id.layout).setPadding(padding,padding,padding,padding);
    }

    /**
     * Shrinks the loading indicator to a 30 dp square, converted to pixels with the stored
     * context.
     */
    public void useSmallLoading(){
        ViewGroup.LayoutParams lp = view.findViewById(R.id.loadingIndicator).getLayoutParams();
        lp.width = ScreenUtil.convertDpToPixel(context,30);
        lp.height = ScreenUtil.convertDpToPixel(context,30);
        view.findViewById(R.id.loadingIndicator).setLayoutParams(lp);

    }

    public void setBG(Drawable drawable){
        view.findViewById(R.id.layout).setBackground(drawable);
    }
}
