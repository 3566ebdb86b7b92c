/*
 * Connects a PlantListConditionBoxDialog to its layout. It finds each required view under a root
 * view, stores it in the dialog's fields, and routes clicks on the confirm and cancel views to the
 * dialog's handlers. The one-argument constructor uses the dialog window's decor view as that
 * root, so the content view must already be set. unbind reverses all of this and can run only
 * once.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PlantListConditionBoxDialog_ViewBinding implements Unbinder {
    private PlantListConditionBoxDialog target;

    /**
     * Held so unbind can remove the confirm click listener.
     */
    private View view7f0903d3;
    /**
     * Held so unbind can remove the cancel click listener.
     */
    private View view7f0903ce;

    public PlantListConditionBoxDialog_ViewBinding(PlantListConditionBoxDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlantListConditionBoxDialog_ViewBinding(final PlantListConditionBoxDialog target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewPlantList, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(view, R.id.tvTitlePlantInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
        // The confirm view is both a field and a click target, so it is looked up once and then
        // cast; a missing view makes the lookup fail with the quoted description.
        View confirmView = Utils.findRequiredView(view, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirmClicked'");
        target.tvConfirm = Utils.castView(confirmView, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        view7f0903d3 = confirmView;
        // A debounced listener, so rapid repeated taps do not run confirm several times.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });
        target.rlTextEmpty = Utils.findRequiredViewAsType(view, R.id.rlTextEmpty, "field 'rlTextEmpty'", RelativeLayout.class);
        target.tvTextEmpty = Utils.findRequiredViewAsType(view, R.id.tvTextEmpty, "field 'tvTextEmpty'", TextView.class);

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
        PlantListConditionBoxDialog target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields drops the dialog's references to the layout after unbinding.
        target.mRecyclerView = null;
        target.tvTitleUserInfoDetail = null;
        target.tvConfirm = null;
        target.rlTextEmpty = null;
        target.tvTextEmpty = null;

        view7f0903d3.setOnClickListener(null);
        view7f0903d3 = null;

        view7f0903ce.setOnClickListener(null);
        view7f0903ce = null;


    }
}
