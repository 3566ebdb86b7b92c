/*
 * Fills the dialog's view fields from a root view and routes the Confirm and Cancel taps to the
 * dialog's handlers. unbind undoes both. One instance binds once: unbind clears the fields and
 * listeners, then throws if it is called a second time.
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

/**
 * Wires the dialog's fields and click handlers by resource id. Every view here is required, so a
 * layout without one of these ids fails when binding.
 */
public class FarmListConditionBoxDialog_ViewBinding implements Unbinder {
    private FarmListConditionBoxDialog target;

    private View tvConfirmView;
    private View tvCancelView;

    public FarmListConditionBoxDialog_ViewBinding(FarmListConditionBoxDialog target) {
        // Searches the dialog window's decor view, so the dialog's content view must already be
        // set, as onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    public FarmListConditionBoxDialog_ViewBinding(final FarmListConditionBoxDialog target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerViewPlantList, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(view, R.id.tvTitlePlantInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
        // The view is looked up once and used both for the field, through castView, and for the
        // click listener. The description string names both uses in any error about a missing
        // view.
        View confirmView = Utils.findRequiredView(view, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirmClicked'");
        target.tvConfirm = Utils.castView(confirmView, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = confirmView;
        // DebouncingOnClickListener ignores further clicks until its reset is posted back on the
        // main thread, so a fast double tap runs onConfirmClicked only once.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });
        target.rlTextEmpty = Utils.findRequiredViewAsType(view, R.id.rlTextEmpty, "field 'rlTextEmpty'", RelativeLayout.class);
        target.tvTextEmpty = Utils.findRequiredViewAsType(view, R.id.tvTextEmpty, "field 'tvTextEmpty'", TextView.class);

        // Cancel has no field in the dialog, so only its view is kept here, for unbind to clear
        // its listener.
        View cancelView = Utils.findRequiredView(view, R.id.tvCancel, "method 'onCancelClicked'");
        tvCancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FarmListConditionBoxDialog target = this.target;
        // target also serves as the "bound" flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvTitleUserInfoDetail = null;
        target.tvConfirm = null;
        target.rlTextEmpty = null;
        target.tvTextEmpty = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
