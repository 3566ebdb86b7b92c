/*
 * Binds DiagnosisMapActivity's containers, toolbar title and image, and the two map-mode text
 * views, and connects clicks on the mode views and the home button to the activity. It keeps each
 * clicked view so that unbind can remove those listeners after nulling the fields. unbind can run
 * only once.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class DiagnosisMapActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DiagnosisMapActivity target;

  private View normalModeClickView;

  private View hybridModeClickView;

  private View homeClickView;

  public DiagnosisMapActivity_ViewBinding(DiagnosisMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiagnosisMapActivity_ViewBinding(final DiagnosisMapActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Bound as a plain View with no cast, matching the activity's View fields; the lookup still
    // throws if the id is absent.
    target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.mapLoadingContainer = Utils.findRequiredView(source, R.id.mapLoadingContainer, "field 'mapLoadingContainer'");
    target.titleToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleToolBar'", TextView.class);
    target.imgToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_map, "field 'imgToolBar'", ImageView.class);
    // A single lookup serves both the field and the click listener, and the view must be a
    // TextView or the cast throws.
    view = Utils.findRequiredView(source, R.id.tvMapModeNormal, "field 'tvMapModeNormal' and method 'onChangeModeNormal'");
    target.tvMapModeNormal = Utils.castView(view, R.id.tvMapModeNormal, "field 'tvMapModeNormal'", TextView.class);
    normalModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModeNormal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMapModeHybrid, "field 'tvMapModeHybrid' and method 'onChangeModeHybrid'");
    target.tvMapModeHybrid = Utils.castView(view, R.id.tvMapModeHybrid, "field 'tvMapModeHybrid'", TextView.class);
    hybridModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModeHybrid(p0);
      }
    });
    // Home is bound only as a click target, and onHomeClick takes no view, so the clicked view is
    // not passed on.
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeClick'");
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    DiagnosisMapActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.mapLoadingContainer = null;
    target.titleToolBar = null;
    target.imgToolBar = null;
    target.tvMapModeNormal = null;
    target.tvMapModeHybrid = null;

    // Listeners are removed through the saved views, which are the only reference this class keeps
    // to the home button.
    normalModeClickView.setOnClickListener(null);
    normalModeClickView = null;
    hybridModeClickView.setOnClickListener(null);
    hybridModeClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;

    // Base cleanup runs after this class has released its own bindings.
    super.unbind();
  }
}
