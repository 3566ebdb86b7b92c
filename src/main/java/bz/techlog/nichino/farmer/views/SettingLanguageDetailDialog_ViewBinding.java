/*
 * Connects SettingLanguageDetailDialog's bound fields and its Cancel click handler to views in its
 * layout, and releases them on unbind. The single-argument constructor searches the dialog
 * window's decor view, so it works only after setContentView has run, as it has when
 * ButterKnife.bind is called in onCreate.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SettingLanguageDetailDialog_ViewBinding implements Unbinder {
  private SettingLanguageDetailDialog target;

  private View tvCancelView;

  public SettingLanguageDetailDialog_ViewBinding(SettingLanguageDetailDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public SettingLanguageDetailDialog_ViewBinding(final SettingLanguageDetailDialog target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewUserInfoDetail, "field 'mRecyclerView'", RecyclerView.class);
    target.tvTitleUserInfoDetail = Utils.findRequiredViewAsType(source, R.id.tvTitleUserInfoDetail, "field 'tvTitleUserInfoDetail'", TextView.class);
    View view;
    // One lookup serves both the tvCancel field and the click handler; if the layout lacks the
    // view, Utils throws with this description.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so onCancelClicked is not run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingLanguageDetailDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvTitleUserInfoDetail = null;
    target.tvCancel = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
