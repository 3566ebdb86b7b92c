/*
 * Connects a PlantListConditionDialog to its layout. It finds the title and recycler views under a
 * root view and stores them in the dialog's fields, and it sends cancel clicks to the dialog's
 * handler through a debounced listener. The one-argument constructor uses the window's decor view
 * as that root. unbind clears the fields and the listener, and works only once.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantListConditionDialog_ViewBinding implements Unbinder {
    private PlantListConditionDialog target;

    /**
     * Held so unbind can remove the cancel listener; this binding has no confirm view.
     */
    private View view7f0903ce;

    public PlantListConditionDialog_ViewBinding(PlantListConditionDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlantListConditionDialog_ViewBinding(final PlantListConditionDialog target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewPlantList, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(view, R.id.tvTitlePlantInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);

        // A missing cancel view makes this lookup fail with the quoted description.
        View cancelView = Utils.findRequiredView(view, R.id.tvCancel, "method 'onCancelClicked'");
        view7f0903ce = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PlantListConditionDialog target = this.target;
        // A second unbind fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvTitleUserInfoDetail = null;

        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;


    }
}
