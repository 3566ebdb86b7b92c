/*
 * Looks up the preset dialog's grid and its two buttons in the dialog window's view tree, stores
 * the grid in the dialog's field, and routes the buttons' clicks to onBackClicked and
 * onClearClicked. It keeps the button views so that unbind can later detach their listeners.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class PresetListImageDialog_ViewBinding implements Unbinder {
  private PresetListImageDialog target;

  private View btnBackTabView;
  private View btnSaveView;

  public PresetListImageDialog_ViewBinding(PresetListImageDialog target) {
    // Searches from the window's decor view, so the dialog must already have its content set, as
    // it does after setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public PresetListImageDialog_ViewBinding(final PresetListImageDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerViewPreset = Utils.findRequiredViewAsType(source, R.id.recyclerViewPreset, "field 'recyclerViewPreset'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBackTab, "method 'onBackClicked'");
    btnBackTabView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a double tap
    // cannot run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClearClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PresetListImageDialog target = this.target;
    // unbind works once only: target is cleared before anything else, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPreset = null;

    btnBackTabView.setOnClickListener(null);
    btnBackTabView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
