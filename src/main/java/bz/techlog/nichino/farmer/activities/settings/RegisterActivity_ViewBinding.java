/*
 * Fills the toolbar, title, tab layout and view pager fields of a RegisterActivity from its
 * layout, and nulls them in unbind before the superclass releases its own bindings. The target is
 * set during construction and cleared once, so a second unbind throws.
 */
package bz.techlog.nichino.farmer.activities.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

import com.google.android.material.tabs.TabLayout;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // Required lookups throw if the id is missing or the view is not of the stated type, so the
    // layout must contain both the tab layout and the pager.
    target.tabLayoutHeaderRegister = Utils.findRequiredViewAsType(source, R.id.tabLayoutHeaderRegister, "field 'tabLayoutHeaderRegister'", TabLayout.class);
    target.viewPagerRegister = Utils.findRequiredViewAsType(source, R.id.viewPagerRegister, "field 'viewPagerRegister'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The null target shows that a previous unbind already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tabLayoutHeaderRegister = null;
    target.viewPagerRegister = null;

    // The base class unbinds last, the reverse of the constructor, which called it first.
    super.unbind();
  }
}
