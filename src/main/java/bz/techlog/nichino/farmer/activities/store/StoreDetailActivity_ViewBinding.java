/*
 * Connects the store detail layout to StoreDetailActivity. The constructor looks up each view by
 * id, stores it in the matching activity field, and attaches click listeners that forward to the
 * activity's handlers; unbind reverses all of this. A missing required view fails the lookup with
 * an error naming the field or method, while btnProduct may be absent. unbind can run only once,
 * because it clears target first and throws if target is already null.
 */
package bz.techlog.nichino.farmer.activities.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class StoreDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoreDetailActivity target;

  private View lnAddressView;
  private View lnTelephoneView;
  private View btnProductView;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // With no explicit source, the window's decor view is searched, so every view in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_fax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tv_fax'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.iv_accessImage = Utils.findRequiredViewAsType(source, R.id.iv_accessImage, "field 'iv_accessImage'", ImageView.class);
    target.iv_accessGuide = Utils.findRequiredViewAsType(source, R.id.iv_accessGuide, "field 'iv_accessGuide'", TextView.class);
    target.tv_businessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tv_businessHours'", TextView.class);
    // view_features is kept as a plain View because the activity only changes its visibility.
    target.view_features = Utils.findRequiredView(source, R.id.view_features, "field 'view_features'");
    target.tv_features = Utils.findRequiredViewAsType(source, R.id.tv_features, "field 'tv_features'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lnAddress, "method 'onOpenMap'");
    lnAddressView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not open two maps
    // or two dialers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnTelephone, "method 'onOpenTelephone'");
    lnTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenTelephone(p0);
      }
    });
    // Looked up without the required check, matching @Optional on onProductClick. A layout without
    // this button binds without error, and no listener is set.
    view = source.findViewById(R.id.btnProduct);
    if (view != null) {
      btnProductView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onProductClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // Guards against a second unbind, since target is cleared right below and the next call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivStore = null;
    target.tv_detail = null;
    target.tv_name = null;
    target.tv_distance = null;
    target.tv_tel = null;
    target.tv_fax = null;
    target.tv_address = null;
    target.tv_email = null;
    target.iv_accessImage = null;
    target.iv_accessGuide = null;
    target.tv_businessHours = null;
    target.view_features = null;
    target.tv_features = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    lnAddressView.setOnClickListener(null);
    lnAddressView = null;
    lnTelephoneView.setOnClickListener(null);
    lnTelephoneView = null;
    // btnProductView is only set when the optional button was found.
    if (btnProductView != null) {
      btnProductView.setOnClickListener(null);
      btnProductView = null;
    }

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
