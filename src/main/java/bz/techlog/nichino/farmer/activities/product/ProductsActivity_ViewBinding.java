/*
 * Binds the product list screen's views from its layout into a ProductsActivity and sends clicks
 * on seven views to the activity's handler methods. The constructor finds each view by id under
 * the source view, casts it, and stores it on the target. Each clickable view is also kept in a
 * private field so that unbind can later remove its listener. Clicks pass through ButterKnife's
 * debouncing listener, which drops rapid repeat clicks. unbind clears the target's fields, the
 * listeners and then the base bindings, and it may run only once, because a second call throws
 * IllegalStateException.
 */
package bz.techlog.nichino.farmer.activities.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class ProductsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that null as its "already cleared"
   * marker.
   */
  private ProductsActivity target;

  /**
   * Each of these holds the raw clickable view only so unbind can detach its listener; they are
   * assigned in the constructor next to the matching target field.
   */
  private View segmentPesticideAllView;

  private View segmentPesticideSingleView;

  private View segmentPesticideAdmixtureView;

  private View adsView;

  private View buttonFilterAllView;

  private View buttonFilterConditionView;

  /**
   * btnHome is not stored on the activity, only its click is bound, so this field is the only
   * reference to it here.
   */
  private View homeButtonView;

  public ProductsActivity_ViewBinding(ProductsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsActivity_ViewBinding(final ProductsActivity target, View source) {
    // The base class binds its own fields first; this class's unbind undoes them last.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text only names the
    // field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleProduct, "field 'mRecyclerView'", RecyclerView.class);
    target.segmented_pesticide = Utils.findRequiredViewAsType(source, R.id.segmented_pesticide, "field 'segmented_pesticide'", LinearLayout.class);
    // Looked up as a plain View and cast separately, so the same instance can both fill the typed
    // field and receive the listener.
    view = Utils.findRequiredView(source, R.id.segment_pesticide_all, "field 'segment_pesticide_all' and method 'onClickButtonSegmentedPesticideAll'");
    target.segment_pesticide_all = Utils.castView(view, R.id.segment_pesticide_all, "field 'segment_pesticide_all'", Button.class);
    segmentPesticideAllView = view;
    // The anonymous listener captures target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonSegmentedPesticideAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.segment_pesticide_single, "field 'segment_pesticide_single' and method 'onClickButtonSegmentedSingle'");
    target.segment_pesticide_single = Utils.castView(view, R.id.segment_pesticide_single, "field 'segment_pesticide_single'", Button.class);
    segmentPesticideSingleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonSegmentedSingle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.segment_pesticide_admixture, "field 'segment_pesticide_admixture' and method 'onClickButtonSegmentedAdmixture'");
    target.segment_pesticide_admixture = Utils.castView(view, R.id.segment_pesticide_admixture, "field 'segment_pesticide_admixture'", Button.class);
    segmentPesticideAdmixtureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonSegmentedAdmixture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
    adsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAds(p0);
      }
    });
    target.segmented_condition = Utils.findRequiredViewAsType(source, R.id.segmented_condition, "field 'segmented_condition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buttonFilterAll, "field 'btnFillAll' and method 'onClickButtonAll'");
    target.btnFillAll = Utils.castView(view, R.id.buttonFilterAll, "field 'btnFillAll'", Button.class);
    buttonFilterAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonAll(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFilterCondition, "field 'btnFilterCondition' and method 'onClickButtonCondition'");
    target.btnFilterCondition = Utils.castView(view, R.id.buttonFilterCondition, "field 'btnFilterCondition'", Button.class);
    buttonFilterConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButtonCondition(p0);
      }
    });
    target.tvTitleEmpty = Utils.findRequiredViewAsType(source, R.id.tvTitleEmpty, "field 'tvTitleEmpty'", TextView.class);
    // onHomeClick takes no argument, so the clicked view passed to doClick is dropped.
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeClick'");
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductsActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call fails at the check above.
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.toolbar = null;
    target.toolbar_title = null;
    target.mRecyclerView = null;
    target.segmented_pesticide = null;
    target.segment_pesticide_all = null;
    target.segment_pesticide_single = null;
    target.segment_pesticide_admixture = null;
    target.ivAds = null;
    target.segmented_condition = null;
    target.btnFillAll = null;
    target.btnFilterCondition = null;
    target.tvTitleEmpty = null;

    // Listeners are removed as well as the fields, because each listener still points at the
    // activity through target.
    segmentPesticideAllView.setOnClickListener(null);
    segmentPesticideAllView = null;
    segmentPesticideSingleView.setOnClickListener(null);
    segmentPesticideSingleView = null;
    segmentPesticideAdmixtureView.setOnClickListener(null);
    segmentPesticideAdmixtureView = null;
    adsView.setOnClickListener(null);
    adsView = null;
    buttonFilterAllView.setOnClickListener(null);
    buttonFilterAllView = null;
    buttonFilterConditionView.setOnClickListener(null);
    buttonFilterConditionView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;

    // Base-class bindings are released last, the reverse of the order in the constructor.
    super.unbind();
  }
}
