/*
 * Binds an ImageSelectActivity's title and save text views on top of the bindings made by
 * BaseActivity_ViewBinding, and sends clicks on the save text and the back button to onSaveClick
 * and onBackClick. The save view is looked up once and serves as both field and click target.
 * unbind clears this class's fields and listeners before calling super.unbind, and throws if
 * called a second time.
 */
package bz.techlog.nichino.farmer.libmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

/**
 * ImageSelect activity bind controls
 */
public class ImageSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ImageSelectActivity target;

    private View view7f09041c;
    private View view7f09007b;

    @UiThread
    public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageSelectActivity_ViewBinding(final ImageSelectActivity target, View source) {
        // The parent binds first, so its bindings already exist when this class adds its own.
        super(target, source);

        this.target = target;

        View view;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSavePhoto, "field 'tvSavePhoto' and method 'onSaveClick'");
        // castView checks that the view already found is a TextView, so one lookup serves both the
        // field and the listener.
        target.tvSavePhoto = Utils.castView(view, R.id.tvSavePhoto, "field 'tvSavePhoto'", TextView.class);
        // Kept so unbind can detach the save listener from this exact view.
        view7f09041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBackPhoto, "method 'onBackClick'");
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBackClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.tvSavePhoto = null;

        // Detaching both listeners drops their references to the activity before the references to
        // the views are cleared.
        view7f09041c.setOnClickListener(null);
        view7f09041c = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;

        // The parent's unbind runs last, the reverse of the constructor's order.
        super.unbind();
    }
}
