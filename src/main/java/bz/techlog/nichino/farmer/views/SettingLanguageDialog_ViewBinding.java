/*
 * Wires SettingLanguageDialog's accept button, language and region text views and its two
 * clickable rows to their handlers, and detaches them on unbind. Each click goes through a
 * debouncing listener to a package-private method on the dialog, which is why those handlers are
 * not private. The decor-view constructor needs the dialog's content to be set first.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class SettingLanguageDialog_ViewBinding implements Unbinder {
  private SettingLanguageDialog target;

  private View btnAcceptView;

  private View rlLanguageView;

  private View rlRegionView;

  public SettingLanguageDialog_ViewBinding(SettingLanguageDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public SettingLanguageDialog_ViewBinding(final SettingLanguageDialog target, View source) {
    this.target = target;

    View view;
    // btnAccept is both a field and a click source, so one lookup fills the field and keeps the
    // view for unbind.
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    // Field-only lookups; either view missing from the layout makes Utils throw with the given
    // description.
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'tvRegion'", TextView.class);
    // The two rows are bound for clicks only and no dialog field holds them, so these private
    // references are how unbind reaches their listeners.
    view = Utils.findRequiredView(source, R.id.rlLanguage, "method 'onLanguageClick'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRegion, "method 'onRegionClick'");
    rlRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingLanguageDialog target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners so the dialog no longer reaches these views through
    // them.
    target.btnAccept = null;
    target.tvLanguage = null;
    target.tvRegion = null;

    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlRegionView.setOnClickListener(null);
    rlRegionView = null;
  }
}
