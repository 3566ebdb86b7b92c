/*
 * Connects an AlbumSelectActivity to its title and save text views and routes clicks on the back
 * button to onBackClick. The one-argument constructor searches the activity window's decor view.
 * unbind may run only once; it clears both fields and detaches the back button's listener.
 */
package bz.techlog.nichino.farmer.libmulti.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

/**
 * AlbumSelect activity bind controls
 */
public class AlbumSelectActivity_ViewBinding implements Unbinder {
    private AlbumSelectActivity target;

    /**
     * Kept so unbind can remove the listener from the same back button view it was set on.
     */
    private View view7f09007b;

    @UiThread
    public AlbumSelectActivity_ViewBinding(AlbumSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumSelectActivity_ViewBinding(final AlbumSelectActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tvSavePhoto = Utils.findRequiredViewAsType(source, R.id.tvSavePhoto, "field 'tvSavePhoto'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnBackPhoto, "method 'onBackClick'");
        view7f09007b = view;
        // The debouncing listener ignores a repeat tap in quick succession, so onBackClick does
        // not run twice for one gesture.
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
        AlbumSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.tvSavePhoto = null;

        // Removing the listener drops the anonymous listener's reference to the activity held
        // through target.
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
    }
}
