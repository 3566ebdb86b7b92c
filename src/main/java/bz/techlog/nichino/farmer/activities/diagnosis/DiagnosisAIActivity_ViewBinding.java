/*
 * Looks up views in an activity's layout by resource id, stores them in the activity's fields, and
 * routes taps on ten views to the activity's handler methods. The constructor walks the view tree
 * under `source` in a fixed order. Each lookup either returns a view of the expected class or
 * throws, so a successful construction means every listed id exists with a compatible type. For
 * each clickable view, the View is also kept in a private field of this binding so `unbind` can
 * detach its listener later. `unbind` may run only once: it nulls the activity's view fields,
 * removes the ten click listeners, then hands off to the parent binding.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Holds the activity being bound plus one View per click target. The activity fields it writes
 * must be non-private for these direct assignments to compile.
 */
public class DiagnosisAIActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first `unbind`. `unbind` uses null here to detect that it
   * has already run.
   */
  private DiagnosisAIActivity target;

  /**
   * These ten View fields mirror the ten `setOnClickListener` calls in the constructor. They exist
   * so `unbind` can reach each clickable view after the activity's own fields are nulled,
   * including views such as `btnBack` that have no activity field.
   */
  private View viewToolBarMap;

  private View viewBtnReDetectedResult;

  private View viewBtnBackFirstResult;

  private View viewBtnReDiagnosis;

  private View viewIcFavourite;

  private View viewBtnBack;

  private View viewBtnHome;

  private View viewBtnResultSave;

  private View viewBtnRecommendProduct;

  private View viewRlBackgroundImage;

  /**
   * Binds against the whole window rather than a given subtree.
   */
  public DiagnosisAIActivity_ViewBinding(DiagnosisAIActivity target) {
    // The decor view is the window's root, so every lookup searches the full hierarchy. If this
    // runs before the activity's content view is set, the first required lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both parameters are assumed non-null. `target` is final because the anonymous click listeners
   * below capture it directly.
   */
  public DiagnosisAIActivity_ViewBinding(final DiagnosisAIActivity target, View source) {
    // Java requires the parent constructor to run before any statement here, so the parent
    // binding's work always happens first.
    super(target, source);

    this.target = target;

    // Reused scratch variable. For each clickable view it holds the found View long enough to cast
    // it, store it for `unbind`, and attach its listener.
    View view;
    // `findRequiredViewAsType` throws `IllegalStateException` when the id is missing or the view
    // is not a `TextView`. The quoted description is used only in that exception's message. For
    // example, a layout without `toolbar_title` fails here, naming "field 'toolbar_title'", and
    // nothing after this line is bound.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The description names both the field and the handler, so a failure message shows which
    // binding needs the missing `tool_bar_map` view.
    view = Utils.findRequiredView(source, R.id.tool_bar_map, "field 'imgMapDetail' and method 'onMapDetailClicked'");
    // Casts the same View found above rather than looking it up again. A view that is not an
    // `ImageView` produces an `IllegalStateException` naming `imgMapDetail` instead of a bare
    // `ClassCastException`.
    target.imgMapDetail = Utils.castView(view, R.id.tool_bar_map, "field 'imgMapDetail'", ImageView.class);
    // Kept here because `unbind` nulls `target.imgMapDetail` before it clears listeners. This
    // field is the only remaining path to the view at that point.
    viewToolBarMap = view;
    // `DebouncingOnClickListener` ignores further clicks that arrive before its posted re-enable
    // step runs. The enable flag is shared across all such listeners, so a fast double tap, or
    // taps on two bound views at once, reach at most one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter, not `this.target`. Nulling that field
        // in `unbind` therefore does not stop the call; only the listener removal in `unbind`
        // does.
        target.onMapDetailClicked(p0);
      }
    });
    // From here to the next clickable view, lookups only assign fields. Their order matters solely
    // for which missing id is reported first, since the first failure aborts the rest.
    target.segmented_ai = Utils.findRequiredViewAsType(source, R.id.segmented_ai, "field 'segmented_ai'", SegmentedGroup.class);
    target.lnMain = Utils.findRequiredViewAsType(source, R.id.lnMain, "field 'lnMain'", LinearLayout.class);
    target.lnSegment = Utils.findRequiredViewAsType(source, R.id.lnSegment, "field 'lnSegment'", LinearLayout.class);
    target.lnAlias = Utils.findRequiredViewAsType(source, R.id.lnAlias, "field 'lnAlias'", LinearLayout.class);
    target.lnGenusName = Utils.findRequiredViewAsType(source, R.id.lnGenusName, "field 'lnGenusName'", LinearLayout.class);
    target.lnTimeLine = Utils.findRequiredViewAsType(source, R.id.lnTimeLine, "field 'lnTimeLine'", LinearLayout.class);
    target.lnWeed = Utils.findRequiredViewAsType(source, R.id.lnWeed, "field 'lnWeed'", LinearLayout.class);
    target.lnPest = Utils.findRequiredViewAsType(source, R.id.lnPest, "field 'lnPest'", LinearLayout.class);
    target.lnDisease = Utils.findRequiredViewAsType(source, R.id.lnDisease, "field 'lnDisease'", LinearLayout.class);
    target.lnMainDiagnosis = Utils.findRequiredViewAsType(source, R.id.lnMainDiagnosis, "field 'lnMainDiagnosis'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tvAlias, "field 'tvAlias'", TextView.class);
    target.tvEnName = Utils.findRequiredViewAsType(source, R.id.tvEnName, "field 'tvEnName'", TextView.class);
    target.tvScientific = Utils.findRequiredViewAsType(source, R.id.tvScientific, "field 'tvScientific'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvGenusName = Utils.findRequiredViewAsType(source, R.id.tvGenusName, "field 'tvGenusName'", TextView.class);
    target.ivTimeLine = Utils.findRequiredViewAsType(source, R.id.ivTimeLine, "field 'ivTimeLine'", ImageView.class);
    target.recycleDiagnosisPicture = Utils.findRequiredViewAsType(source, R.id.recycleDiagnosisPicture, "field 'recycleDiagnosisPicture'", RecyclerView.class);
    target.tvWeedDistribution = Utils.findRequiredViewAsType(source, R.id.tvWeedDistribution, "field 'tvWeedDistribution'", TextView.class);
    target.tvWeedSprout = Utils.findRequiredViewAsType(source, R.id.tvWeedSprout, "field 'tvWeedSprout'", TextView.class);
    target.tvWeedSeason = Utils.findRequiredViewAsType(source, R.id.tvWeedSeason, "field 'tvWeedSeason'", TextView.class);
    target.tvWeedHeight = Utils.findRequiredViewAsType(source, R.id.tvWeedHeight, "field 'tvWeedHeight'", TextView.class);
    target.tvWeedBreeding = Utils.findRequiredViewAsType(source, R.id.tvWeedBreeding, "field 'tvWeedBreeding'", TextView.class);
    target.tvWeedSeed = Utils.findRequiredViewAsType(source, R.id.tvWeedSeed, "field 'tvWeedSeed'", TextView.class);
    target.tvWeedFrom = Utils.findRequiredViewAsType(source, R.id.tvWeedFrom, "field 'tvWeedFrom'", TextView.class);
    target.tvWeedSimilar = Utils.findRequiredViewAsType(source, R.id.tvWeedSimilar, "field 'tvWeedSimilar'", TextView.class);
    target.tvWeedYoungForm = Utils.findRequiredViewAsType(source, R.id.tvWeedYoungForm, "field 'tvWeedYoungForm'", TextView.class);
    target.tvWeedMoldForm = Utils.findRequiredViewAsType(source, R.id.tvWeedMoldForm, "field 'tvWeedMoldForm'", TextView.class);
    target.tvWeedFlowerForm = Utils.findRequiredViewAsType(source, R.id.tvWeedFlowerForm, "field 'tvWeedFlowerForm'", TextView.class);
    target.tvPestArea = Utils.findRequiredViewAsType(source, R.id.tvPestArea, "field 'tvPestArea'", TextView.class);
    target.tvPestLength = Utils.findRequiredViewAsType(source, R.id.tvPestLength, "field 'tvPestLength'", TextView.class);
    target.tvPestEgg = Utils.findRequiredViewAsType(source, R.id.tvPestEgg, "field 'tvPestEgg'", TextView.class);
    target.tvPestLarva = Utils.findRequiredViewAsType(source, R.id.tvPestLarva, "field 'tvPestLarva'", TextView.class);
    target.tvPestColor = Utils.findRequiredViewAsType(source, R.id.tvPestColor, "field 'tvPestColor'", TextView.class);
    target.tvPestFormability = Utils.findRequiredViewAsType(source, R.id.tvPestFormability, "field 'tvPestFormability'", TextView.class);
    target.tvPestStage = Utils.findRequiredViewAsType(source, R.id.tvPestStage, "field 'tvPestStage'", TextView.class);
    target.tvPestControl = Utils.findRequiredViewAsType(source, R.id.tvPestControl, "field 'tvPestControl'", TextView.class);
    target.tvDiseaseSymptom = Utils.findRequiredViewAsType(source, R.id.tvDiseaseSymptom, "field 'tvDiseaseSymptom'", TextView.class);
    target.tvDiseaseGerm = Utils.findRequiredViewAsType(source, R.id.tvDiseaseGerm, "field 'tvDiseaseGerm'", TextView.class);
    target.tvDiseaseContagion = Utils.findRequiredViewAsType(source, R.id.tvDiseaseContagion, "field 'tvDiseaseContagion'", TextView.class);
    target.tvDiseaseControl = Utils.findRequiredViewAsType(source, R.id.tvDiseaseControl, "field 'tvDiseaseControl'", TextView.class);
    // The field name and the id differ: `recycleAllPictures` is bound to `R.id.recyclePicture`.
    // Renaming either one means changing this line, or the lookup throws.
    target.recycleAllPictures = Utils.findRequiredViewAsType(source, R.id.recyclePicture, "field 'recycleAllPictures'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lnRecommendButton = Utils.findRequiredViewAsType(source, R.id.lnRecommendButton, "field 'lnRecommendButton'", LinearLayout.class);
    target.uploadedImage = Utils.findRequiredViewAsType(source, R.id.uploadedImage, "field 'uploadedImage'", CustomLoadingImageView.class);
    // `findRequiredView` without a type performs no cast, so these fields receive whatever View
    // class the layout declares under each id.
    target.paddingTopView = Utils.findRequiredView(source, R.id.paddingTopView, "field 'paddingTopView'");
    target.paddingBottomView = Utils.findRequiredView(source, R.id.paddingBottomView, "field 'paddingBottomView'");
    target.lnWeedDistribution = Utils.findRequiredView(source, R.id.lnWeedDistribution, "field 'lnWeedDistribution'");
    target.lnWeedSprout = Utils.findRequiredView(source, R.id.lnWeedSprout, "field 'lnWeedSprout'");
    target.lnWeedSeason = Utils.findRequiredView(source, R.id.lnWeedSeason, "field 'lnWeedSeason'");
    target.lnWeedHeight = Utils.findRequiredView(source, R.id.lnWeedHeight, "field 'lnWeedHeight'");
    target.lnWeedBreeding = Utils.findRequiredView(source, R.id.lnWeedBreeding, "field 'lnWeedBreeding'");
    target.lnWeedSeed = Utils.findRequiredView(source, R.id.lnWeedSeed, "field 'lnWeedSeed'");
    target.lnWeedFrom = Utils.findRequiredView(source, R.id.lnWeedFrom, "field 'lnWeedFrom'");
    target.lnWeedSimilar = Utils.findRequiredView(source, R.id.lnWeedSimilar, "field 'lnWeedSimilar'");
    target.lnWeedYoungForm = Utils.findRequiredView(source, R.id.lnWeedYoungForm, "field 'lnWeedYoungForm'");
    target.lnWeedMoldForm = Utils.findRequiredView(source, R.id.lnWeedMoldForm, "field 'lnWeedMoldForm'");
    target.lnWeedFlowerForm = Utils.findRequiredView(source, R.id.lnWeedFlowerForm, "field 'lnWeedFlowerForm'");
    target.lnPestArea = Utils.findRequiredView(source, R.id.lnPestArea, "field 'lnPestArea'");
    target.lnPestLength = Utils.findRequiredView(source, R.id.lnPestLength, "field 'lnPestLength'");
    target.lnPestEgg = Utils.findRequiredView(source, R.id.lnPestEgg, "field 'lnPestEgg'");
    target.lnPestLarva = Utils.findRequiredView(source, R.id.lnPestLarva, "field 'lnPestLarva'");
    target.lnPestColor = Utils.findRequiredView(source, R.id.lnPestColor, "field 'lnPestColor'");
    target.lnPestFormability = Utils.findRequiredView(source, R.id.lnPestFormability, "field 'lnPestFormability'");
    target.lnPestStage = Utils.findRequiredView(source, R.id.lnPestStage, "field 'lnPestStage'");
    target.lnDiseaseSymptom = Utils.findRequiredView(source, R.id.lnDiseaseSymptom, "field 'lnDiseaseSymptom'");
    target.lnDiseaseGerm = Utils.findRequiredView(source, R.id.lnDiseaseGerm, "field 'lnDiseaseGerm'");
    target.lnDiseaseContagion = Utils.findRequiredView(source, R.id.lnDiseaseContagion, "field 'lnDiseaseContagion'");
    target.lnEnName = Utils.findRequiredView(source, R.id.lnEnName, "field 'lnEnName'");
    target.lnScientific = Utils.findRequiredView(source, R.id.lnScientific, "field 'lnScientific'");
    target.lnSubject = Utils.findRequiredView(source, R.id.lnSubject, "field 'lnSubject'");
    // The `line...` views are bound as plain Views, while the matching title rows beside them are
    // checked as `LinearLayout`.
    target.lineDiseaseControl = Utils.findRequiredView(source, R.id.lineDiseaseControl, "field 'lineDiseaseControl'");
    target.lnDiseaseControlTitle = Utils.findRequiredViewAsType(source, R.id.lnDiseaseControlTitle, "field 'lnDiseaseControlTitle'", LinearLayout.class);
    target.linePestControl = Utils.findRequiredView(source, R.id.linePestControl, "field 'linePestControl'");
    target.lnPestControlTitle = Utils.findRequiredViewAsType(source, R.id.lnPestControlTitle, "field 'lnPestControlTitle'", LinearLayout.class);
    target.lineWeedForm = Utils.findRequiredView(source, R.id.lineWeedForm, "field 'lineWeedForm'");
    target.lnWeedFormTitle = Utils.findRequiredViewAsType(source, R.id.lnWeedFormTitle, "field 'lnWeedFormTitle'", LinearLayout.class);
    target.lnPestOccurrence = Utils.findRequiredViewAsType(source, R.id.lnPestOccurrence, "field 'lnPestOccurrence'", LinearLayout.class);
    target.lnDiseaseOccurence = Utils.findRequiredViewAsType(source, R.id.lnDiseaseOccurence, "field 'lnDiseaseOccurence'", LinearLayout.class);
    target.lnWeedOccurence = Utils.findRequiredViewAsType(source, R.id.lnWeedOccurence, "field 'lnWeedOccurence'", LinearLayout.class);
    target.llControllButton = Utils.findRequiredViewAsType(source, R.id.llControllButton, "field 'llControllButton'", LinearLayout.class);
    // Same pattern as the map icon: find, cast to `Button`, remember the View for `unbind`, then
    // attach a debounced handler.
    view = Utils.findRequiredView(source, R.id.btnReDetectedResult, "field 'btnReDetectedResult' and method 'onReDetectedResult'");
    target.btnReDetectedResult = Utils.castView(view, R.id.btnReDetectedResult, "field 'btnReDetectedResult'", Button.class);
    viewBtnReDetectedResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReDetectedResult(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackFirstResult, "field 'btnBackFirstResult' and method 'onBackFirstResult'");
    target.btnBackFirstResult = Utils.castView(view, R.id.btnBackFirstResult, "field 'btnBackFirstResult'", Button.class);
    viewBtnBackFirstResult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackFirstResult(p0);
      }
    });
    // Plain field lookups resume here, up to the re-diagnosis control.
    target.llControllShowMore = Utils.findRequiredViewAsType(source, R.id.llControllShowMore, "field 'llControllShowMore'", LinearLayout.class);
    // Bound untyped like the padding views, so any View class satisfies this lookup.
    target.viewDisable = Utils.findRequiredView(source, R.id.viewDisable, "field 'viewDisable'");
    target.lnComment1 = Utils.findRequiredViewAsType(source, R.id.lnComment1, "field 'lnComment1'", LinearLayout.class);
    target.lnComment2 = Utils.findRequiredViewAsType(source, R.id.lnComment2, "field 'lnComment2'", LinearLayout.class);
    target.tvComment1 = Utils.findRequiredViewAsType(source, R.id.tvComment1, "field 'tvComment1'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tvComment2, "field 'tvComment2'", TextView.class);
    target.rlMessageSaveSuccess = Utils.findRequiredViewAsType(source, R.id.rlMessageSaveSuccess, "field 'rlMessageSaveSuccess'", RelativeLayout.class);
    target.lnPhotoNotice = Utils.findRequiredViewAsType(source, R.id.lnPhotoNotice, "field 'lnPhotoNotice'", LinearLayout.class);
    target.rootControlTop = Utils.findRequiredViewAsType(source, R.id.rootControlTop, "field 'rootControlTop'", LinearLayout.class);
    target.rootImage = Utils.findRequiredViewAsType(source, R.id.rootImage, "field 'rootImage'", RelativeLayout.class);
    target.paddingTopControlView = Utils.findRequiredView(source, R.id.paddingTopControlView, "field 'paddingTopControlView'");
    // The handler `onReDiagnosis` receives the tapped View as its argument, as every handler here
    // does.
    view = Utils.findRequiredView(source, R.id.btnReDiagnosis, "field 'btnReDiagnosis' and method 'onReDiagnosis'");
    // Despite its name, `btnReDiagnosis` must be a `RelativeLayout`, or a subclass, in the layout.
    // A `Button` with this id would make `castView` throw.
    target.btnReDiagnosis = Utils.castView(view, R.id.btnReDiagnosis, "field 'btnReDiagnosis'", RelativeLayout.class);
    viewBtnReDiagnosis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReDiagnosis(p0);
      }
    });
    target.hsRatingAI = Utils.findRequiredViewAsType(source, R.id.hsRatingAI, "field 'hsRatingAI'", HorizontalScrollView.class);
    // The id `view_divider` maps to the field `viewDivider`. Renaming one without the other breaks
    // the lookup.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    // The id `ic_favourite` feeds the field `img_favourite`, which must be an `ImageView` for the
    // cast on the next line.
    view = Utils.findRequiredView(source, R.id.ic_favourite, "field 'img_favourite' and method 'onSelectFavourite'");
    target.img_favourite = Utils.castView(view, R.id.ic_favourite, "field 'img_favourite'", ImageView.class);
    viewIcFavourite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectFavourite(p0);
      }
    });
    // From here on, the views carry only a click handler and no activity field. They are never
    // cast, and the private field here is the only reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackFromFooterResult'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackFromFooterResult(p0);
      }
    });
    // The lookup message names only the method, because no field is involved.
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeFromResult'");
    viewBtnHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeFromResult(p0);
      }
    });
    // A missing `btnResultSave` id throws here. By then the listeners attached above are already
    // on their views, and no `unbind` is possible because construction failed.
    view = Utils.findRequiredView(source, R.id.btnResultSave, "method 'onSaveFromResult'");
    viewBtnResultSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveFromResult(p0);
      }
    });
    // The snake_case id `btn_recommend_product` routes to `onRecommendedProduct`.
    view = Utils.findRequiredView(source, R.id.btn_recommend_product, "method 'onRecommendedProduct'");
    viewBtnRecommendProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendedProduct(p0);
      }
    });
    // Taps anywhere on the `rlBackgroundImage` container go to `onThumbnailClicked`. The container
    // is not exposed to the activity.
    view = Utils.findRequiredView(source, R.id.rlBackgroundImage, "method 'onThumbnailClicked'");
    viewRlBackgroundImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the last binding, so the activity receives thumbnail taps only if every lookup
        // above succeeded.
        target.onThumbnailClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and listeners. It may be called once per binding
   * instance.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the code below still reaches the
    // activity.
    DiagnosisAIActivity target = this.target;
    // A second call finds the field already null and throws. Callers must not invoke `unbind`
    // twice on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other cleanup. If something later in this method throws, a retry still
    // fails fast instead of clearing half-cleared state.
    this.target = null;

    // After this block, every view field the constructor assigned on the activity is null.
    // Activity code that runs later must null-check them, or it will throw `NullPointerException`.
    target.toolbar_title = null;
    target.imgMapDetail = null;
    target.segmented_ai = null;
    target.lnMain = null;
    target.lnSegment = null;
    target.lnAlias = null;
    target.lnGenusName = null;
    target.lnTimeLine = null;
    target.lnWeed = null;
    target.lnPest = null;
    target.lnDisease = null;
    target.lnMainDiagnosis = null;
    target.tvName = null;
    target.tvAlias = null;
    target.tvEnName = null;
    target.tvScientific = null;
    target.tvSubject = null;
    target.tvGenusName = null;
    target.ivTimeLine = null;
    target.recycleDiagnosisPicture = null;
    target.tvWeedDistribution = null;
    target.tvWeedSprout = null;
    target.tvWeedSeason = null;
    target.tvWeedHeight = null;
    target.tvWeedBreeding = null;
    target.tvWeedSeed = null;
    target.tvWeedFrom = null;
    target.tvWeedSimilar = null;
    target.tvWeedYoungForm = null;
    target.tvWeedMoldForm = null;
    target.tvWeedFlowerForm = null;
    target.tvPestArea = null;
    target.tvPestLength = null;
    target.tvPestEgg = null;
    target.tvPestLarva = null;
    target.tvPestColor = null;
    target.tvPestFormability = null;
    target.tvPestStage = null;
    target.tvPestControl = null;
    target.tvDiseaseSymptom = null;
    target.tvDiseaseGerm = null;
    target.tvDiseaseContagion = null;
    target.tvDiseaseControl = null;
    target.recycleAllPictures = null;
    target.nestedScrollView = null;
    target.lnRecommendButton = null;
    target.uploadedImage = null;
    target.paddingTopView = null;
    target.paddingBottomView = null;
    target.lnWeedDistribution = null;
    target.lnWeedSprout = null;
    target.lnWeedSeason = null;
    target.lnWeedHeight = null;
    target.lnWeedBreeding = null;
    target.lnWeedSeed = null;
    target.lnWeedFrom = null;
    target.lnWeedSimilar = null;
    target.lnWeedYoungForm = null;
    target.lnWeedMoldForm = null;
    target.lnWeedFlowerForm = null;
    target.lnPestArea = null;
    target.lnPestLength = null;
    target.lnPestEgg = null;
    target.lnPestLarva = null;
    target.lnPestColor = null;
    target.lnPestFormability = null;
    target.lnPestStage = null;
    target.lnDiseaseSymptom = null;
    target.lnDiseaseGerm = null;
    target.lnDiseaseContagion = null;
    target.lnEnName = null;
    target.lnScientific = null;
    target.lnSubject = null;
    target.lineDiseaseControl = null;
    target.lnDiseaseControlTitle = null;
    target.linePestControl = null;
    target.lnPestControlTitle = null;
    target.lineWeedForm = null;
    target.lnWeedFormTitle = null;
    target.lnPestOccurrence = null;
    target.lnDiseaseOccurence = null;
    target.lnWeedOccurence = null;
    target.llControllButton = null;
    target.btnReDetectedResult = null;
    target.btnBackFirstResult = null;
    target.llControllShowMore = null;
    target.viewDisable = null;
    target.lnComment1 = null;
    target.lnComment2 = null;
    target.tvComment1 = null;
    target.tvComment2 = null;
    target.rlMessageSaveSuccess = null;
    target.lnPhotoNotice = null;
    target.rootControlTop = null;
    target.rootImage = null;
    target.paddingTopControlView = null;
    target.btnReDiagnosis = null;
    target.hsRatingAI = null;
    target.viewDivider = null;
    target.img_favourite = null;

    // Each of the ten remembered views gets a null listener, then drops its reference. This uses
    // the binding's own fields, because the activity fields above are already null and five click
    // views never had one.
    viewToolBarMap.setOnClickListener(null);
    viewToolBarMap = null;
    viewBtnReDetectedResult.setOnClickListener(null);
    viewBtnReDetectedResult = null;
    viewBtnBackFirstResult.setOnClickListener(null);
    viewBtnBackFirstResult = null;
    viewBtnReDiagnosis.setOnClickListener(null);
    viewBtnReDiagnosis = null;
    viewIcFavourite.setOnClickListener(null);
    viewIcFavourite = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnHome.setOnClickListener(null);
    viewBtnHome = null;
    viewBtnResultSave.setOnClickListener(null);
    viewBtnResultSave = null;
    viewBtnRecommendProduct.setOnClickListener(null);
    viewBtnRecommendProduct = null;
    viewRlBackgroundImage.setOnClickListener(null);
    // Once this runs, the binding holds no reference to the activity or to any of its views.
    viewRlBackgroundImage = null;

    // The parent binding is released last, after this class has finished with its own fields.
    super.unbind();
  }
}
