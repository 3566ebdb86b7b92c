/*
 * Connects a Diagnosis05GridFragment to its inflated layout. The constructor finds the image grid,
 * the disabling overlay, the AI submit button and the resize switch by ID, assigns them to the
 * fragment's fields, and sends submit clicks to onAITouch. unbind reverses this and can succeed
 * only once per binding.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis05GridFragment_ViewBinding implements Unbinder {
  private Diagnosis05GridFragment target;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view1926;

  public Diagnosis05GridFragment_ViewBinding(final Diagnosis05GridFragment target, View source) {
    this.target = target;

    View view;
    target.mRvImageGridLayout = Utils.findRequiredViewAsType(source, R.id.rvImageGridLayout, "field 'mRvImageGridLayout'", RecyclerView.class);
    target.viewDisable = Utils.findRequiredView(source, R.id.viewDisable, "field 'viewDisable'");
    view = Utils.findRequiredView(source, R.id.btnAISubmit, "field 'btnAISubmit' and method 'onAITouch'");
    target.btnAISubmit = Utils.castView(view, R.id.btnAISubmit, "field 'btnAISubmit'", Button.class);
    view1926 = view;
    // The debouncing listener filters rapid repeat taps, so they do not each reach onAITouch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAITouch();
      }
    });
    target.btn_resize_image = Utils.findRequiredViewAsType(source, R.id.btn_resize_image, "field 'btn_resize_image'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    Diagnosis05GridFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvImageGridLayout = null;
    target.viewDisable = null;
    target.btnAISubmit = null;
    target.btn_resize_image = null;

    view1926.setOnClickListener(null);
    view1926 = null;
  }
}
