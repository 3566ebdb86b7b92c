/*
 * Generated-style ButterKnife binding for UserInfoDialog: the constructor looks up each required
 * view under a source view, stores it in the dialog's fields and, for the occupation row, both
 * area rows and the two buttons, installs a click listener that calls the dialog's matching
 * handler. The five clickable views are also kept here so that unbind can later remove their
 * listeners. unbind must be called at most once, after the constructor; it clears the dialog's
 * fields and those listeners, and a second call throws.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

/**
 * Binds UserInfoDialog's text fields, buttons and the level-2 row, and connects the occupation,
 * area and button clicks to the dialog's handlers.
 */
public class UserInfoDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserInfoDialog target;

  /**
   * The clickable views are held separately from the dialog's fields so that unbind can still
   * reach them after it has nulled those fields.
   */
  private View tvOccupationView;

  private View tvAreaLvl1View;

  private View tvAreaLvl2View;

  private View btnAcceptView;

  private View btnSkipView;

  public UserInfoDialog_ViewBinding(UserInfoDialog target) {
    // The lookup starts at the decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without one of these ids fails here, and the description
   * string names the field and method in that error. The listeners are ButterKnife's debouncing
   * kind, which lets only one click through per frame.
   */
  public UserInfoDialog_ViewBinding(final UserInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOccupation, "field 'tvOccupation' and method 'onOccupationClickItem'");
    target.tvOccupation = Utils.castView(view, R.id.tvOccupation, "field 'tvOccupation'", TextView.class);
    tvOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOccupationClickItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAreaLvl1, "field 'tvArealvl1' and method 'onAreaLevel1ClickItem'");
    target.tvArealvl1 = Utils.castView(view, R.id.tvAreaLvl1, "field 'tvArealvl1'", TextView.class);
    tvAreaLvl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaLevel1ClickItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAreaLvl2, "field 'tvArealvl2' and method 'onAreaLevel2ClickItem'");
    target.tvArealvl2 = Utils.castView(view, R.id.tvAreaLvl2, "field 'tvArealvl2'", TextView.class);
    tvAreaLvl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaLevel2ClickItem();
      }
    });
    // The error titles, level titles and level-2 row are only bound, not clicked, so no view of
    // theirs is kept for unbind.
    target.tvTitleErrorOccupation = Utils.findRequiredViewAsType(source, R.id.tvTitleErrorOccupation, "field 'tvTitleErrorOccupation'", TextView.class);
    target.tvTitleErrorPrefecture = Utils.findRequiredViewAsType(source, R.id.tvTitleErrorPrefecture, "field 'tvTitleErrorPrefecture'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAccept, "field 'btnAccept' and method 'onAcceptClicked'");
    target.btnAccept = Utils.castView(view, R.id.btnAccept, "field 'btnAccept'", Button.class);
    btnAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAcceptClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'onSkipClicked'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    target.tvAreaLvl1Title = Utils.findRequiredViewAsType(source, R.id.tvAreaLvl1Title, "field 'tvAreaLvl1Title'", TextView.class);
    target.tvAreaLvl2Title = Utils.findRequiredViewAsType(source, R.id.tvAreaLvl2Title, "field 'tvAreaLvl2Title'", TextView.class);
    target.rlAreaLvl2 = Utils.findRequiredViewAsType(source, R.id.rlAreaLvl2, "field 'rlAreaLvl2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoDialog target = this.target;
    // Clearing target before anything else is what makes a second unbind throw rather than null
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOccupation = null;
    target.tvArealvl1 = null;
    target.tvArealvl2 = null;
    target.tvTitleErrorOccupation = null;
    target.tvTitleErrorPrefecture = null;
    target.btnAccept = null;
    target.btnSkip = null;
    target.tvAreaLvl1Title = null;
    target.tvAreaLvl2Title = null;
    target.rlAreaLvl2 = null;

    // Listeners are removed so that the views no longer call back into the dialog once it is
    // unbound.
    tvOccupationView.setOnClickListener(null);
    tvOccupationView = null;
    tvAreaLvl1View.setOnClickListener(null);
    tvAreaLvl1View = null;
    tvAreaLvl2View.setOnClickListener(null);
    tvAreaLvl2View = null;
    btnAcceptView.setOnClickListener(null);
    btnAcceptView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
