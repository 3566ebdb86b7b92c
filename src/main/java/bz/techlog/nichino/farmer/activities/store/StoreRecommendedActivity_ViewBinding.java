/*
 * Connects StoreRecommendedActivity's annotated fields and ad click handler to views in its
 * layout, then releases them. The constructor looks up each view in source, failing if one is
 * missing or has the wrong type. It routes ivAds clicks to onClickAds through a listener that
 * debounces them. unbind clears the same fields and the listener and may run only once.
 */
package bz.techlog.nichino.farmer.activities.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class StoreRecommendedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StoreRecommendedActivity target;

    private View view7f0901dd;

    public StoreRecommendedActivity_ViewBinding(StoreRecommendedActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public StoreRecommendedActivity_ViewBinding(final StoreRecommendedActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleStore, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
        target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
        // Kept so that unbind can remove the click listener from the same view.
        view7f0901dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAds(p0);
            }
        });

    }

    @Override
    public void unbind() {
        StoreRecommendedActivity target = this.target;
        // On a second call target is already null, so unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbar_title = null;
        target.mRecyclerView = null;
        target.ivAds = null;

        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;

        super.unbind();
    }
}
