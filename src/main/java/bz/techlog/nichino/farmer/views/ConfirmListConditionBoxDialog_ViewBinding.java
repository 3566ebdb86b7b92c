/*
 * Connects ConfirmListConditionBoxDialog to its layout. The constructor finds each view by id
 * under the given root, stores it in the dialog's package-private fields, and wires the confirm,
 * cancel and two row views to the dialog's click handlers. The four clickable views are kept in
 * this object so unbind can detach their listeners later. unbind clears every field it set and can
 * run only once per binder.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ConfirmListConditionBoxDialog_ViewBinding implements Unbinder {
  private ConfirmListConditionBoxDialog target;

  private View confirmView;
  private View rootViewAllView;
  private View rootViewDisplayView;
  private View cancelView;

  /**
   * Used when binding the dialog itself. It reads the decor view, so the dialog's content view
   * must already be set or the lookups fail.
   */
  public ConfirmListConditionBoxDialog_ViewBinding(ConfirmListConditionBoxDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public ConfirmListConditionBoxDialog_ViewBinding(final ConfirmListConditionBoxDialog target,
      View view) {
    this.target = target;

    // Each findRequired call throws IllegalStateException, naming the field or method from the
    // description string, when the id is missing. castView does the same when the view has the
    // wrong type.
    target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(view, R.id.tvTitlePlantInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
    View view1 = Utils.findRequiredView(view, R.id.tvConfirm, "field 'tvConfirm' and method 'onConfirmClicked'");
    target.tvConfirm = Utils.castView(view1, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    confirmView = view1;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap runs onConfirmClicked once.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
    target.rlTextEmpty = Utils.findRequiredViewAsType(view, R.id.rlTextEmpty, "field 'rlTextEmpty'", RelativeLayout.class);
    target.tvTextEmpty = Utils.findRequiredViewAsType(view, R.id.tvTextEmpty, "field 'tvTextEmpty'", TextView.class);
    target.tvItemPlantCheck = Utils.findRequiredViewAsType(view, R.id.tvItemPlantCheck, "field 'tvItemPlantCheck'", TextView.class);
    target.imgCheckBox = Utils.findRequiredViewAsType(view, R.id.imgCheckBox, "field 'imgCheckBox'", ImageView.class);
    View view2 = Utils.findRequiredView(view, R.id.llRootView, "field 'llRootView' and method 'onClickItemAll'");
    target.llRootView = Utils.castView(view2, R.id.llRootView, "field 'llRootView'", RelativeLayout.class);
    rootViewAllView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemAll();
      }
    });
    target.lineBottom = Utils.findRequiredView(view, R.id.lineBottom, "field 'lineBottom'");
    target.tvItemPlantCheck1 = Utils.findRequiredViewAsType(view, R.id.tvItemPlantCheck1, "field 'tvItemPlantCheck1'", TextView.class);
    target.imgCheckBox1 = Utils.findRequiredViewAsType(view, R.id.imgCheckBox1, "field 'imgCheckBox1'", ImageView.class);
    View view3 = Utils.findRequiredView(view, R.id.llRootView1, "field 'llRootView1' and method 'onClickItemDisplay'");
    target.llRootView1 = Utils.castView(view3, R.id.llRootView1, "field 'llRootView1'", RelativeLayout.class);
    rootViewDisplayView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItemDisplay();
      }
    });
    // tvCancel has no field in the dialog, so the only reference is kept here, where unbind uses
    // it to clear the listener.
    View view4 = Utils.findRequiredView(view, R.id.tvCancel, "method 'onCancelClicked'");
    cancelView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmListConditionBoxDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so they no longer hold on to the view tree.
    target.tvTitleUserInfoDetail = null;
    target.tvConfirm = null;
    target.rlTextEmpty = null;
    target.tvTextEmpty = null;
    target.tvItemPlantCheck = null;
    target.imgCheckBox = null;
    target.llRootView = null;
    target.lineBottom = null;
    target.tvItemPlantCheck1 = null;
    target.imgCheckBox1 = null;
    target.llRootView1 = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    confirmView.setOnClickListener(null);
    confirmView = null;
    rootViewAllView.setOnClickListener(null);
    rootViewAllView = null;
    rootViewDisplayView.setOnClickListener(null);
    rootViewDisplayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
