/*
 * Connects DamageListConditionBoxDialog's annotated fields to views looked up by id. It routes
 * clicks on the confirm and cancel views to the dialog's handlers through debounced listeners. The
 * one-argument constructor searches the dialog's decor view, so it must run after the content view
 * has been set. unbind clears the fields and both listeners and may be called only once.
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

public class DamageListConditionBoxDialog_ViewBinding implements Unbinder {
    private DamageListConditionBoxDialog target;

    private View viewConfirm;
    private View viewCancel;
    public DamageListConditionBoxDialog_ViewBinding(DamageListConditionBoxDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DamageListConditionBoxDialog_ViewBinding(final DamageListConditionBoxDialog target, View source) {
        this.target = target;
        // The findRequired helpers throw an IllegalStateException naming the field when the id is
        // missing or the view has the wrong type, instead of leaving the field null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPlantList, "field 'mRecyclerView'", RecyclerView.class);
        target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvTitlePlantInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirmClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        // The view is kept so unbind can detach its listener.
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        target.rlTextEmpty = Utils.findRequiredViewAsType(source, R.id.rlTextEmpty, "field 'rlTextEmpty'", RelativeLayout.class);
        target.tvTextEmpty = Utils.findRequiredViewAsType(source, R.id.tvTextEmpty, "field 'tvTextEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onCancelClicked'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DamageListConditionBoxDialog target = this.target;
        // A second call finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.tvTitleUserInfoDetail = null;
        target.tvConfirm = null;
        target.rlTextEmpty = null;
        target.tvTextEmpty = null;

        // Listeners are removed so the views no longer reach the dialog through them.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
