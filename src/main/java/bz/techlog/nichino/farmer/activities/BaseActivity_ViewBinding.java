/*
 * Binds BaseActivity's shared header and footer views from a view tree, and sends taps on the back
 * and home buttons to the activity. The constructor looks each view up by id and stores it in the
 * activity's fields. It also keeps the two clickable views so that unbind can remove their
 * listeners. Subclass bindings call this constructor first and this unbind last. Every bound view
 * here is optional, so a layout may lack any of them. A second unbind throws.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View btnBackView;

  private View btnHomeView;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // With no explicit root given, the window's decor view is used, so ids are searched across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.btnBack);
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    // The back button may be absent from a layout. The listener and the remembered view are only
    // set when the lookup found it, which is why unbind checks the view for null.
    if (view != null) {
      btnBackView = view;
      // The debouncing listener helps keep a quick double tap from running onBackClick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackClick();
        }
      });
    }
    // This is an optional lookup: when the layout has no view with this id, the field is left null
    // instead of failing the bind.
    target.btnProduct = Utils.findOptionalViewAsType(source, R.id.btnProduct, "field 'btnProduct'", LinearLayout.class);
    view = source.findViewById(R.id.btnHome);
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", LinearLayout.class);
    if (view != null) {
      btnHomeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onHomeClick();
        }
      });
    }
    target.lnImageSize = Utils.findOptionalViewAsType(source, R.id.lnImageSize, "field 'lnImageSize'", LinearLayout.class);
    target.tvImageSize = Utils.findOptionalViewAsType(source, R.id.tvImageSize, "field 'tvImageSize'", TextView.class);
    target.imgLogoBottom = Utils.findOptionalViewAsType(source, R.id.imgLogoBottom, "field 'imgLogoBottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Clearing target first makes unbind single-use: a repeated call fails here instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnProduct = null;
    target.btnHome = null;
    target.lnImageSize = null;
    target.tvImageSize = null;
    target.imgLogoBottom = null;

    // These null checks match the optional lookups in the constructor, where a button missing from
    // the layout never got a listener.
    if (btnBackView != null) {
      btnBackView.setOnClickListener(null);
      btnBackView = null;
    }
    if (btnHomeView != null) {
      btnHomeView.setOnClickListener(null);
      btnHomeView = null;
    }
  }
}
