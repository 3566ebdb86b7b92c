/*
 * Shows one diagnosis result: the uploaded photo, a segmented row of candidate results with their
 * percentages, and the disease, pest or weed details, pictures, comments and timeline image of the
 * chosen candidate. Data comes either from the launching intent or, on the history page, from a
 * server fetch, and both routes end in initSegment, which builds the buttons and calls
 * initContent; its initDamage step picks the detail section by the candidate's kind. The selected
 * index currentSegmentedPst and the isConfirm and isSaveConfirm flags are shared by the save, back
 * and home handlers, and the index is what the save call sends. A counter, a history snapshot and
 * a method value kept through SharedPreferencesUtil link repeated re-diagnosis rounds, so the user
 * can step back to the first result.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.product.ProductsActivity;
import bz.techlog.nichino.farmer.adapters.DiagnosisPictureAdapter;
import bz.techlog.nichino.farmer.bug.LoadPageMapEvent;
import bz.techlog.nichino.farmer.bug.MessageEvent;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.Diagnosis;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.DiagnosisPicture;
import bz.techlog.nichino.farmer.models.DiagnosisResponse;
import bz.techlog.nichino.farmer.models.Disease;
import bz.techlog.nichino.farmer.models.Pest;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.Weed;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.LinkContentUtil;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.PictureComperator;
import bz.techlog.nichino.farmer.utils.ScreenUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;
import bz.techlog.nichino.farmer.views.ItemOffsetDecoration;
import bz.techlog.nichino.farmer.views.PhotoPreviewDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiagnosisAIActivity extends BaseActivity {
    public static final String TAG = "DIAGNOSIS_ACTIVITY";
    /**
     * Whole result record (image, location, metadata, candidate list); it is replaced by the
     * intent extra, the server response, or the snapshot restored in onBackFirstResult.
     */
    private DiagnosisHistory diagnosisData = new DiagnosisHistory();
    /**
     * Candidates in display order. Each segment button gets its index here as its view id, and the
     * check-change listener relies on that when it indexes this list with checkedId.
     */
    private List<DiagnosisResponse> diagnosisResponseList = new ArrayList<>();

    @BindView(R.id.hsRatingAI)
    HorizontalScrollView hsRatingAI;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.viewDisable)
    View viewDisable;
    @BindView(R.id.tool_bar_map)
    ImageView imgMapDetail;
    @BindView(R.id.lnRecommendButton)
    LinearLayout lnRecommendButton;
    @BindView(R.id.segmented_ai)
    SegmentedGroup segmented_ai;
    @BindView(R.id.recyclePicture)
    RecyclerView recycleAllPictures;
    @BindView(R.id.recycleDiagnosisPicture)
    RecyclerView recycleDiagnosisPicture;
    /**
     * Pest section. Each tv field shows one label/value line, and its ln wrapper is what gets
     * hidden when that value is missing.
     */
    @BindView(R.id.lnPest)
    LinearLayout lnPest;
    @BindView(R.id.tvPestArea)
    TextView tvPestArea;
    @BindView(R.id.lnPestArea)
    View lnPestArea;
    @BindView(R.id.tvPestLength)
    TextView tvPestLength;
    @BindView(R.id.lnPestLength)
    View lnPestLength;
    @BindView(R.id.tvPestEgg)
    TextView tvPestEgg;
    @BindView(R.id.lnPestEgg)
    View lnPestEgg;
    @BindView(R.id.tvPestLarva)
    TextView tvPestLarva;
    @BindView(R.id.lnPestLarva)
    View lnPestLarva;
    @BindView(R.id.tvPestColor)
    TextView tvPestColor;
    @BindView(R.id.lnPestColor)
    View lnPestColor;
    @BindView(R.id.tvPestFormability)
    TextView tvPestFormability;
    @BindView(R.id.lnPestFormability)
    View lnPestFormability;
    @BindView(R.id.tvPestStage)
    TextView tvPestStage;
    @BindView(R.id.lnPestStage)
    View lnPestStage;
    @BindView(R.id.tvPestControl)
    TextView tvPestControl;
    @BindView(R.id.linePestControl)
    View linePestControl;
    @BindView(R.id.lnPestControlTitle)
    LinearLayout lnPestControlTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAlias)
    TextView tvAlias;
    @BindView(R.id.lnAlias)
    LinearLayout lnAlias;
    @BindView(R.id.tvGenusName)
    TextView tvGenusName;
    @BindView(R.id.lnGenusName)
    LinearLayout lnGenusName;
    @BindView(R.id.tvEnName)
    TextView tvEnName;
    @BindView(R.id.lnEnName)
    View lnEnName;
    @BindView(R.id.tvScientific)
    TextView tvScientific;
    @BindView(R.id.lnScientific)
    View lnScientific;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.lnSubject)
    View lnSubject;
    /**
     * Disease section, which follows the same tv/ln pairing as the pest and weed sections.
     */
    @BindView(R.id.lnDisease)
    LinearLayout lnDisease;
    @BindView(R.id.tvDiseaseSymptom)
    TextView tvDiseaseSymptom;
    @BindView(R.id.lnDiseaseSymptom)
    View lnDiseaseSymptom;
    @BindView(R.id.tvDiseaseGerm)
    TextView tvDiseaseGerm;
    @BindView(R.id.lnDiseaseGerm)
    View lnDiseaseGerm;
    @BindView(R.id.tvDiseaseContagion)
    TextView tvDiseaseContagion;
    @BindView(R.id.lnDiseaseContagion)
    View lnDiseaseContagion;
    @BindView(R.id.tvDiseaseControl)
    TextView tvDiseaseControl;
    @BindView(R.id.lineDiseaseControl)
    View lineDiseaseControl;
    @BindView(R.id.lnDiseaseControlTitle)
    LinearLayout lnDiseaseControlTitle;
    /**
     * Weed section. Occurrence-type lines and form-type lines are grouped under separate headers,
     * and each header is hidden when its whole group is empty.
     */
    @BindView(R.id.lnWeed)
    LinearLayout lnWeed;
    @BindView(R.id.tvWeedDistribution)
    TextView tvWeedDistribution;
    @BindView(R.id.lnWeedDistribution)
    View lnWeedDistribution;
    @BindView(R.id.tvWeedSprout)
    TextView tvWeedSprout;
    @BindView(R.id.lnWeedSprout)
    View lnWeedSprout;
    @BindView(R.id.tvWeedSeason)
    TextView tvWeedSeason;
    @BindView(R.id.lnWeedSeason)
    View lnWeedSeason;
    @BindView(R.id.tvWeedHeight)
    TextView tvWeedHeight;
    @BindView(R.id.lnWeedHeight)
    View lnWeedHeight;
    @BindView(R.id.tvWeedBreeding)
    TextView tvWeedBreeding;
    @BindView(R.id.lnWeedBreeding)
    View lnWeedBreeding;
    @BindView(R.id.tvWeedSeed)
    TextView tvWeedSeed;
    @BindView(R.id.lnWeedSeed)
    View lnWeedSeed;
    @BindView(R.id.tvWeedFrom)
    TextView tvWeedFrom;
    @BindView(R.id.lnWeedFrom)
    View lnWeedFrom;
    @BindView(R.id.tvWeedSimilar)
    TextView tvWeedSimilar;
    @BindView(R.id.lnWeedSimilar)
    View lnWeedSimilar;
    @BindView(R.id.tvWeedYoungForm)
    TextView tvWeedYoungForm;
    @BindView(R.id.lnWeedYoungForm)
    View lnWeedYoungForm;
    @BindView(R.id.tvWeedMoldForm)
    TextView tvWeedMoldForm;
    @BindView(R.id.lnWeedMoldForm)
    View lnWeedMoldForm;
    @BindView(R.id.tvWeedFlowerForm)
    TextView tvWeedFlowerForm;
    @BindView(R.id.lnWeedFlowerForm)
    View lnWeedFlowerForm;
    @BindView(R.id.lineWeedForm)
    View lineWeedForm;
    @BindView(R.id.lnWeedFormTitle)
    LinearLayout lnWeedFormTitle;
    /**
     * Occurrence headers for the three kinds; initDamage and initPest hide each one when every
     * line under it is empty.
     */
    @BindView(R.id.lnWeedOccurence)
    LinearLayout lnWeedOccurence;
    @BindView(R.id.lnPestOccurrence)
    LinearLayout lnPestOccurrence;
    @BindView(R.id.lnDiseaseOccurence)
    LinearLayout lnDiseaseOccurence;
    @BindView(R.id.lnComment1)
    LinearLayout lnComment1;
    @BindView(R.id.tvComment1)
    TextView tvComment1;
    @BindView(R.id.lnComment2)
    LinearLayout lnComment2;
    @BindView(R.id.tvComment2)
    TextView tvComment2;
    @BindView(R.id.lnTimeLine)
    LinearLayout lnTimeLine;
    @BindView(R.id.ivTimeLine)
    ImageView ivTimeLine;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.btnReDiagnosis)
    RelativeLayout btnReDiagnosis;
    @BindView(R.id.llControllButton)
    LinearLayout llControllButton;
    @BindView(R.id.llControllShowMore)
    LinearLayout llControllShowMore;
    @BindView(R.id.rootControlTop)
    LinearLayout rootControlTop;
    @BindView(R.id.rootImage)
    RelativeLayout rootImage;
    @BindView(R.id.lnPhotoNotice)
    LinearLayout lnPhotoNotice;
    @BindView(R.id.lnSegment)
    LinearLayout lnSegment;
    @BindView(R.id.btnBackFirstResult)
    Button btnBackFirstResult;
    @BindView(R.id.rlMessageSaveSuccess)
    RelativeLayout rlMessageSaveSuccess;
    @BindView(R.id.btnReDetectedResult)
    Button btnReDetectedResult;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.uploadedImage)
    CustomLoadingImageView uploadedImage;
    @BindView(R.id.paddingBottomView)
    View paddingBottomView;
    @BindView(R.id.paddingTopView)
    View paddingTopView;
    @BindView(R.id.paddingTopControlView)
    View paddingTopControlView;
    @BindView(R.id.lnMainDiagnosis)
    LinearLayout lnMainDiagnosis;
    @BindView(R.id.lnMain)
    LinearLayout lnMain;
    @BindView(R.id.ic_favourite)
    ImageView img_favourite;

    /**
     * Pictures flagged as thumbnails, shown in recycleDiagnosisPicture. The adapter is built once
     * with this list, so initContent clears and refills it in place; reassigning the field would
     * leave the adapter showing the old list.
     */
    private final List<DiagnosisPicture> diagnosisPictures = new ArrayList<>();
    /**
     * Non-thumbnail pictures for recycleAllPictures, refilled in place for the same reason; the
     * click listener indexes this list by adapter position.
     */
    private final List<DiagnosisPicture> diagnosisAllPictures = new ArrayList<>();
    private DiagnosisPictureAdapter diagnosisPictureAdapter;
    private DiagnosisPictureAdapter diagnosisAllPictureAdapter;
    /**
     * Stage of the last tapped picture when the candidate is kind 4, passed to the products
     * screen; reset to empty when a picture of another kind is tapped.
     */
    private String stage = "";

    /**
     * Intent "action" value. "history_page" selects the server-fetch path and the history button
     * layout, and equals is called on it directly, so the extra has to be present.
     */
    private String pageName;
    private String actionItem;
    /**
     * Record id sent by the save call. It comes from the "history_id" extra on the history path or
     * from the record's own id otherwise; confirmSaveDialog skips saving while it is empty.
     */
    private String historyId;
    private String plantId;
    /**
     * Plant fetched by onReDiagnosis and forwarded with the re-diagnosis photo.
     */
    private Plant plantCurrent;
    /**
     * Diagnosis method from the intent (2 when the extra is absent). Value 1 shows the rating
     * strip and the AI title, and makes saveObjectDiagnosisFirst rewrite the selected flags.
     */
    private int method;
    private int kind;
    /**
     * True once a non-thumbnail picture has been tapped for the current candidate; a segment
     * change resets it, and onRecommendedProduct reads it to decide whether to warn first.
     */
    private Boolean isOpenPicture = false;
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * Candidate behind the selected segment. It feeds the products screen, picture-click reports
     * and the re-diagnosis id, and it can become null when a response has no diagnosis.
     */
    private Diagnosis currentDiagnosis = new Diagnosis();
    /**
     * Candidate last rendered by initContent, used for the favourite toggle; it is updated only
     * when the response carries a diagnosis.
     */
    private Diagnosis detailDiagnosis = new Diagnosis();
    /**
     * Top image heights in pixels, set from dp values by initAnimationTopImage and
     * setInitTopPadding and read by the scroll listener.
     */
    private int topImageMaxHeight = 0;
    private int topImageMinHeight = 0;

    /**
     * Whether this result counts as saved. When false, back and home ask for confirmation; a
     * failed save resets it to false.
     */
    private boolean isConfirm = false;
    /**
     * Set after the user confirms leaving unsaved, so the second onBackPressed pass finishes
     * instead of showing the dialog again.
     */
    private boolean isConfirmBackLasted = false;
    private boolean isCancelClicked = false;
    /**
     * Candidate id passed to DiagnosisActivity as ACTION_IMAGE_ID; only the plant-method branch of
     * checkCanMethodSupport assigns it.
     */
    private String idReDiagnosisData;

    /**
     * True when the screen follows the condition method; onReDetectedResult stores it and uses it
     * to choose between its two flows.
     */
    private boolean is9BCondition = false;
    private Condition mCondition = null;
    private Plant mPlant = null;

    /**
     * Zero-based index of the selected segment; the save call sends it plus one, and onBackPressed
     * returns it as save_position.
     */
    private int currentSegmentedPst = 0;
    /**
     * Whether the result was already saved when the screen opened. It decides between the save
     * buttons and the saved message and sizes the top image.
     */
    private boolean isSaveConfirm = false;

    /**
     * Loads the plant stored through SharedPreferencesUtil into mPlant; on a parse error mPlant
     * keeps its previous value and the error is only logged.
     */
    private void getObjectPlant() {
        String jsonFromServer = SharedPreferencesUtil.getDiagnosisPlant(this);
        try {
            Gson gson = new Gson();
            mPlant = gson.fromJson(jsonFromServer, Plant.class);
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
    }

    /**
     * Loads the stored condition into mCondition. Gson returns null for empty input, and in that
     * case a fallback condition with class 2 and damage 2 is built.
     */
    private void getObjectCondition() {
        String jsonFromServer = SharedPreferencesUtil.getDiagnosisObject(this);
        try {
            Gson gson = new Gson();
            mCondition = gson.fromJson(jsonFromServer, Condition.class);
            if (mCondition == null) {
                mCondition = new Condition();
                mCondition.setDiagonisclass(2);
                mCondition.setDamage(2);
            }
        } catch (Exception e) {
            Log.d(TAG, "Condition From Server Error");
        }
    }

    /**
     * Installs the app-wide uncaught-exception handler, then sets the layout. initView reads the
     * bound views, so it has to run after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default handler for every thread in the process, not just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_diagnosis_ai);
        initView();
    }

    /**
     * Sets the re-detect and back-to-first buttons from stored flags. It runs after initSegment on
     * first display and again on every segment change, because the plant branch reads the current
     * candidate's weed.
     */
    private void checkCanMethodSupport() {
        getObjectPlant();
        getObjectCondition();

        // The plant-click flag is checked first, so the condition method applies only when the
        // plant flag is false.
        boolean isDiagnosisPlant = SharedPreferencesUtil.getDiagnosisPlantClick(this);
        SharedPreferencesUtil.getDiagnosisAIClick(this);
        boolean isDiagnosisCondition = SharedPreferencesUtil.getDiagnosisConditionPlantSP(this);
        // diagnosis plant method
        if (isDiagnosisPlant) {
            // Plant method: the similar-weed button shows only when the current candidate is a
            // weed with at least one similar; without a weed, none of these controls change.
            is9BCondition = false;
            Weed weed = currentDiagnosis.getWeed();
            idReDiagnosisData = currentDiagnosis.getId();
            if (weed != null) {
                List<String> listSimilar = weed.getSimilars();
                if (listSimilar != null && listSimilar.size() > 0) {
                    llControllShowMore.setVisibility(View.VISIBLE);
                    viewDisable.setVisibility(View.GONE);
                    btnReDetectedResult.setVisibility(View.VISIBLE);
                    btnReDetectedResult.setEnabled(true);
                    btnReDetectedResult.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_green_shape));
                    btnReDetectedResult.setText(getText(R.string.diagnosis_result_button_similar_weed));
                    // A stored counter above zero means a re-diagnosis round is already under way,
                    // so the back-to-first-result button is offered.
                    int countNum = SharedPreferencesUtil.getDiagnosisCountCondition(this);
                    if (countNum > 0) {
                        btnBackFirstResult.setVisibility(View.VISIBLE);
                    } else {
                        btnBackFirstResult.setVisibility(View.GONE);
                    }
                } else {
                    // No similar weeds: the show-more row stays only to offer back-to-first when
                    // the counter is above zero, and is hidden otherwise.
                    int countNum = SharedPreferencesUtil.getDiagnosisCountCondition(this);
                    if (countNum > 0) {
                        llControllShowMore.setVisibility(View.VISIBLE);
                        viewDisable.setVisibility(View.GONE);
                        btnReDetectedResult.setVisibility(View.GONE);
                        btnBackFirstResult.setVisibility(View.VISIBLE);
                    } else {
                        llControllShowMore.setVisibility(View.GONE);
                    }
                }
            }
        }
        //diagnosis ai method
        else if (isDiagnosisCondition) {
            // Condition method: the button starts enabled and is disabled below when the stored
            // plant has no types or canSurvey rejects the stored condition.
            is9BCondition = true;
            llControllShowMore.setVisibility(View.VISIBLE);
            viewDisable.setVisibility(View.GONE);
            btnReDetectedResult.setEnabled(true);
            btnReDetectedResult.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_green_shape));
            btnReDetectedResult.setText(getText(R.string.diagnosis_result_button_similar_ai));
            Log.d("TAG77", "init object = " + diagnosisData);

            // The type check runs only when a plant was stored; mPlant is read here, so
            // getObjectPlant must have parsed it.
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getDiagnosisPlant(this))) {
                List<String> typesFromServer = mPlant.getType();
                // An empty type list disables the button and shows viewDisable over it.
                if (typesFromServer.isEmpty()) {
                    //disable re-diagnosis if plant not defined kind yet.
                    btnReDetectedResult.setEnabled(false);
                    btnReDetectedResult.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_shape_disable));
                    viewDisable.setVisibility(View.VISIBLE);
                } else {
                    // canSurvey compares the plant's types with the stored condition; a mismatch
                    // disables re-detection in the same way as an empty type list.
                    boolean match = canSurvey(typesFromServer, mCondition);
                    if (match) {
                        viewDisable.setVisibility(View.GONE);
                        btnReDetectedResult.setEnabled(true);
                        btnReDetectedResult.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_green_shape));
                    } else {
                        btnReDetectedResult.setEnabled(false);
                        btnReDetectedResult.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_shape_disable));
                        viewDisable.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Same counter rule as the plant branch: back-to-first appears only during a
            // re-diagnosis round.
            int countNum = SharedPreferencesUtil.getDiagnosisCountCondition(this);
            if (countNum > 0) {
                btnBackFirstResult.setVisibility(View.VISIBLE);
            } else {
                btnBackFirstResult.setVisibility(View.GONE);
            }

        }

        // Applied after both branches, so on the history page the show-more row is always hidden,
        // while elsewhere the re-diagnosis button is hidden.
        if (pageName.equals("history_page")) {
            llControllShowMore.setVisibility(View.GONE);
        } else {
            btnReDiagnosis.setVisibility(View.GONE);
        }

        // Method 1 shows the AI rating strip and its divider; initSegment applies the same rule.
        if (method == 1) {
            hsRatingAI.setVisibility(View.VISIBLE);
            viewDivider.setVisibility(View.VISIBLE);
        } else {
            hsRatingAI.setVisibility(View.GONE);
            viewDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the intent extras and takes one of two paths. The history page sizes the header and
     * fetches the record by id; any other page takes the record from the "data" extra and renders
     * it at once. Both paths then attach the scroll listener.
     */
    private void initView() {
        toolbar_title.setText(R.string.title_activity_diagnosis_result);
        rlMessageSaveSuccess.setVisibility(View.GONE);
        initDiagnosisPicture();
        pageName = getIntent().getStringExtra("action");
        actionItem = getIntent().getStringExtra("action_item");
        // A missing "action_item" defaults to "history_page"; only the value "map_page" changes
        // behaviour, in onBackFromFooterResult.
        if (actionItem == null) {
            actionItem = "history_page";
        }

        // History path: the record is treated as confirmed, and rendering waits for
        // getDiagnosisDetail, which calls initSegment when the response arrives.
        if (pageName.equals("history_page")) {
            llControllShowMore.setVisibility(View.GONE);
            isConfirm = true;
            isSaveConfirm = getIntent().getBooleanExtra("save_confirm", false);
            diagnosisData = (DiagnosisHistory) getIntent().getSerializableExtra("data");
            // An already-saved history record starts with a 100 dp header instead of 180 dp.
            initAnimationTopImage(isSaveConfirm ? 100 : 180);
            historyId = getIntent().getStringExtra("history_id");
            plantId = getIntent().getStringExtra("plant_id");
            method = getIntent().getIntExtra("method", 2);
            if (method == 1) {
                toolbar_title.setText(R.string.title_activity_diagnosis_ai_result);
            }
            getDiagnosisDetail(historyId);
        } else {
            isConfirm = false;
            initAnimationTopImage(180);
            diagnosisData = (DiagnosisHistory) getIntent().getSerializableExtra("data");
            isSaveConfirm = getIntent().getBooleanExtra("save_confirm", false);
            // A record that already has an id takes its confirmed state from save_confirm and
            // restores its saved segment position.
            if (!TextUtils.isEmpty(diagnosisData.getId())) {
                isConfirm = isSaveConfirm;
                historyId = diagnosisData.getId();
                currentSegmentedPst = diagnosisData.getPosition();
            }
            // The "data" extra must be non-null; its results become the candidate list that
            // initSegment renders.
            diagnosisResponseList = diagnosisData.getResults();
            plantId = getIntent().getStringExtra("plant_id");
            method = getIntent().getIntExtra("method", 2);
            if (method == 1) {
                toolbar_title.setText(R.string.title_activity_diagnosis_ai_result);
            }
            llControllButton.setVisibility(View.VISIBLE);
            // save_diagnosis_data is set by onBackFirstResult, and it makes the restored
            // snapshot's own confirmed flag and position win over the extras.
            boolean isSaveDiagnosisData = getIntent().getBooleanExtra("save_diagnosis_data", false);
            if (isSaveDiagnosisData) {
                isSaveConfirm = diagnosisData.getIsConfirmed();
                currentSegmentedPst = diagnosisData.getPosition();
            }
            // Order matters: initSegment sets currentDiagnosis, and checkCanMethodSupport reads it
            // right after.
            showUploadedImage(diagnosisData.getImage());
            initSegment();
            checkCanMethodSupport();
            hideLoadingDialog();
            // A saved result uses the fixed 180 dp layout from setInitTopPadding instead of the
            // animated one.
            if (isSaveConfirm) {
                setInitTopPadding();
            }
        }

        // Listens for scrolling to control zoom and header height.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int mScrollY = nestedScrollView.getScrollY();
                // Pinch zoom on the photo is allowed only while the content is scrolled to the
                // very top.
                uploadedImage.setZoomable(mScrollY == 0);

                //resize image like animation when scroll
                if (mScrollY <= topImageMaxHeight && topImageMaxHeight - mScrollY > topImageMinHeight) {
                    // Resizes only while the scroll offset stays within topImageMaxHeight and the
                    // remaining height stays above topImageMinHeight.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) uploadedImage.getLayoutParams();
                    params.height = topImageMaxHeight - mScrollY;
                    rootControlTop.setLayoutParams(params);
                }
            }
        });
    }

    /**
     * Fixes the photo, both padding views and the top control block at 180 dp. It is used for
     * already-saved results and after a successful save. Each cast requires the parent layout type
     * named in it, or it throws ClassCastException.
     */
    private void setInitTopPadding() {
        topImageMaxHeight = ScreenUtil.convertDpToPixel(this, 180);
        topImageMinHeight = ScreenUtil.convertDpToPixel(this, 180);
        RelativeLayout.LayoutParams rootImageParams = (RelativeLayout.LayoutParams) uploadedImage.getLayoutParams();
        rootImageParams.height = topImageMaxHeight;
        uploadedImage.setLayoutParams(rootImageParams);
        LinearLayout.LayoutParams paddingToplayoutParams = (LinearLayout.LayoutParams) paddingTopView.getLayoutParams();
        paddingToplayoutParams.height = topImageMaxHeight;
        paddingTopView.setLayoutParams(paddingToplayoutParams);
        RelativeLayout.LayoutParams layoutParamsPaddingBottom = (RelativeLayout.LayoutParams) paddingBottomView.getLayoutParams();
        layoutParamsPaddingBottom.height = topImageMaxHeight;
        paddingBottomView.setLayoutParams(layoutParamsPaddingBottom);
        RelativeLayout.LayoutParams layoutParamsRootControll = (RelativeLayout.LayoutParams) rootControlTop.getLayoutParams();
        layoutParamsRootControll.height = ScreenUtil.convertDpToPixel(this, 180);
        rootControlTop.setLayoutParams(layoutParamsRootControll);
    }

    /**
     * Lays out the header for an unsaved result. The photo and its container are 100 dp, the
     * padding views and control block are sizeShow dp, and the button row and saved message are 80
     * dp. Both height fields get the same value, for example 180 dp, which is 495 px at a density
     * of 2.75.
     */
    private void initAnimationTopImage(Integer sizeShow) {
        topImageMaxHeight = ScreenUtil.convertDpToPixel(this, sizeShow);
        topImageMinHeight = ScreenUtil.convertDpToPixel(this, sizeShow);
        RelativeLayout.LayoutParams rootImageParams = (RelativeLayout.LayoutParams) uploadedImage.getLayoutParams();
        // The photo itself is fixed at 100 dp whatever sizeShow is; sizeShow sets only the space
        // reserved around it.
        rootImageParams.height = ScreenUtil.convertDpToPixel(this, 100);
        uploadedImage.setLayoutParams(rootImageParams);
        LinearLayout.LayoutParams paddingToplayoutParams = (LinearLayout.LayoutParams) paddingTopView.getLayoutParams();
        paddingToplayoutParams.height = topImageMaxHeight;
        paddingTopView.setLayoutParams(paddingToplayoutParams);
        RelativeLayout.LayoutParams layoutParamsPaddingBottom = (RelativeLayout.LayoutParams) paddingBottomView.getLayoutParams();
        layoutParamsPaddingBottom.height = topImageMaxHeight;
        paddingBottomView.setLayoutParams(layoutParamsPaddingBottom);

        LinearLayout.LayoutParams rootImageLayout = (LinearLayout.LayoutParams) rootImage.getLayoutParams();
        rootImageLayout.height = ScreenUtil.convertDpToPixel(this, 100);
        rootImage.setLayoutParams(rootImageLayout);

        LinearLayout.LayoutParams paddingTopControlLayout = (LinearLayout.LayoutParams) paddingTopControlView.getLayoutParams();
        paddingTopControlLayout.height = ScreenUtil.convertDpToPixel(this, 10);
        paddingTopControlView.setLayoutParams(paddingTopControlLayout);

        LinearLayout.LayoutParams llControllButtonLayout = (LinearLayout.LayoutParams) llControllButton.getLayoutParams();
        llControllButtonLayout.height = ScreenUtil.convertDpToPixel(this, 80);
        llControllButton.setLayoutParams(llControllButtonLayout);

        LinearLayout.LayoutParams rlMessageSaveSuccessLayout = (LinearLayout.LayoutParams) rlMessageSaveSuccess.getLayoutParams();
        rlMessageSaveSuccessLayout.height = ScreenUtil.convertDpToPixel(this, 80);
        rlMessageSaveSuccess.setLayoutParams(rlMessageSaveSuccessLayout);

        RelativeLayout.LayoutParams layoutParamsRootControll = (RelativeLayout.LayoutParams) rootControlTop.getLayoutParams();
        // The control block matches sizeShow so the content below starts under the header.
        layoutParamsRootControll.height = ScreenUtil.convertDpToPixel(this, sizeShow);
        rootControlTop.setLayoutParams(layoutParamsRootControll);
    }

    /**
     * Hides the photo and bottom padding when there is no URL, then passes the URL to the custom
     * image view in every case.
     */
    private void showUploadedImage(String url) {
        if (url == null || url.isEmpty()) {
            uploadedImage.setVisibility(View.GONE);
            paddingBottomView.setVisibility(View.GONE);
        }
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        uploadedImage.loadImage(url);
    }

    /**
     * Shows the map icon when either the record's latitude or the image's latitude is non-empty;
     * longitude is not checked.
     */
    private void initMapIcon() {
        if ((diagnosisData.getLatitude() != null && !diagnosisData.getLatitude().isEmpty()) || (diagnosisData.getImageLattitude() != null && !diagnosisData.getImageLattitude().isEmpty())) {
            imgMapDetail.setVisibility(View.VISIBLE);
        } else {
            imgMapDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the stored region JSON. It returns null when nothing is stored, because Gson returns
     * null for null input, or when parsing fails, because the exception is swallowed.
     */
    private RegionResponse regionResponse() {
        String stringFromServer = SharedPreferencesUtil.getRegion(this);
        RegionResponse regionResponse = null;
        try {
            Gson gson = new Gson();
            regionResponse = gson.fromJson(stringFromServer, RegionResponse.class);
        } catch (Exception e) {
        }
        return regionResponse;
    }


    /**
     * Renders one candidate into the shared views: name, favourite star, optional text rows, both
     * picture grids, the timeline image, then the kind-specific section. Returns early with
     * nothing changed when the response has no diagnosis, and each view keeps whatever an earlier
     * candidate set unless a branch here overwrites it.
     */
    private void initContent(final DiagnosisResponse diagnosisResponse) {
        final Diagnosis diagnosis = diagnosisResponse.getDiagnosis();
        if (diagnosis == null) {
            return;
        }
        // Set before the favourite icon is refreshed, because initFavoriteIcon reads this field.
        detailDiagnosis = diagnosis;
        tvName.setText(diagnosis.getName());
        initFavoriteIcon();
        // A name containing this marker text hides the recommend button and drops the bottom space
        // reserved for it.
        if (diagnosis.getName().contains("診断対象外")) {
            lnRecommendButton.setVisibility(View.GONE);
            lnMainDiagnosis.setPadding(0, 0, 0, 0);
        } else {
            lnRecommendButton.setVisibility(View.VISIBLE);
            // 62 dp converted to pixels with rounding: at density 2.0, 62 × 2 + 0.5 = 124.5,
            // truncated to 124 px; at density 2.75 it gives 171 px.
            final int paddingPixel = 62;
            final float density = getResources().getDisplayMetrics().density;
            final int paddingDp = (int) (paddingPixel * density + 0.5f);
            lnMainDiagnosis.setPadding(0, 0, 0, paddingDp);
        }

        Weed weed = diagnosis.getWeed();
        if (weed != null) {
            lnAlias.setVisibility(View.VISIBLE);
            lnGenusName.setVisibility(View.VISIBLE);
            // Each optional text counts as absent when it is null, empty, or the literal string
            // "null", and the row is hidden in those cases.
            if (weed.getAlias() != null && !weed.getAlias().isEmpty() && !weed.getAlias().equals("null")) {
                tvAlias.setText(weed.getAlias());
            } else {
                lnAlias.setVisibility(View.GONE);
            }
            if (weed.getGenusName() != null && !weed.getGenusName().isEmpty() && !weed.getGenusName().equals("null")) {
                tvGenusName.setText(weed.getGenusName());
            } else {
                lnGenusName.setVisibility(View.GONE);
            }
        } else {
            lnAlias.setVisibility(View.GONE);
            lnGenusName.setVisibility(View.GONE);
        }
        if (diagnosis.getEn() != null && !diagnosis.getEn().isEmpty() && !diagnosis.getEn().equals("null")) {
            tvEnName.setText(diagnosis.getEn());
            lnEnName.setVisibility(View.VISIBLE);
        } else {
            lnEnName.setVisibility(View.GONE);
        }

        if (diagnosis.getScientificName() != null && !diagnosis.getScientificName().isEmpty() && !diagnosis.getScientificName().equals("null")) {
            tvScientific.setText(diagnosis.getScientificName());
            lnScientific.setVisibility(View.VISIBLE);
        } else {
            lnScientific.setVisibility(View.GONE);
        }

        if (diagnosis.getSubject() != null && !diagnosis.getSubject().isEmpty() && !diagnosis.getSubject().equals("null")) {
            tvSubject.setText(diagnosis.getSubject());
            lnSubject.setVisibility(View.VISIBLE);
        } else {
            lnSubject.setVisibility(View.GONE);
        }
        if (diagnosis.getComment1() != null && !diagnosis.getComment1().isEmpty() && !diagnosis.getComment1().equals("null")) {
            lnComment1.setVisibility(View.VISIBLE);
            showConditionUrl(diagnosis.getComment1(), tvComment1);
        } else {
            lnComment1.setVisibility(View.GONE);
        }

        if (diagnosis.getComment2() != null && !diagnosis.getComment2().isEmpty() && !diagnosis.getComment2().equals("null")) {
            lnComment2.setVisibility(View.VISIBLE);
            showConditionUrl(diagnosis.getComment2(), tvComment2);
        } else {
            lnComment2.setVisibility(View.GONE);
        }

        // The same source list is split in two: flagged thumbnails go here and the rest to the
        // all-pictures grid, each sorted with PictureComperator before the adapter is notified.
        diagnosisPictures.clear();
        diagnosisPictures.addAll(getThumbPicture(diagnosis.getPictures()));
        Collections.sort(diagnosisPictures, new PictureComperator());
        diagnosisPictureAdapter.notifyDataSetChanged();

        diagnosisAllPictures.clear();
        // The photo notice shows only when at least one non-thumbnail picture exists.
        List<DiagnosisPicture> picturesFilter = filterNotThumbnail(diagnosis.getPictures());
        if (picturesFilter.isEmpty() || picturesFilter.size() == 0) {
            lnPhotoNotice.setVisibility(View.GONE);
        } else {
            lnPhotoNotice.setVisibility(View.VISIBLE);
        }
        diagnosisAllPictures.addAll(picturesFilter);
        Collections.sort(diagnosisAllPictures, new PictureComperator());
        diagnosisAllPictureAdapter.notifyDataSetChanged();

        // The timeline image opens the full-size preview on tap; without a timeline image the
        // block is hidden.
        if (diagnosis.getTimelineImage() != null && !diagnosis.getTimelineImage().isEmpty()) {
            Glide.with(DiagnosisAIActivity.this)
                    .load(ImageUtil.getImageUrl(diagnosis.getTimelineImage()))
                    .into(ivTimeLine);
            lnTimeLine.setVisibility(View.VISIBLE);
            ivTimeLine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PhotoPreviewDialog previewDialog = new PhotoPreviewDialog(DiagnosisAIActivity.this, diagnosis.getTimelineImage(), null);
                    previewDialog.show();
                }
            });
        } else {
            lnTimeLine.setVisibility(View.GONE);
        }

        // Runs last, so the kind-specific section sees the candidate already stored in
        // detailDiagnosis.
        initDamage(diagnosis);
    }

    /**
     * show the text and turn any urls in it into links
     */
    private void showConditionUrl(String str_url, TextView textView) {
        String regex = "(https?://(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}" +
                "|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}" +
                "|https?://(?:www\\.|(?!www))[a-zA-Z0-9]+\\.[^\\s]{2,}" +
                "|www\\.[a-zA-Z0-9]+\\.[^\\s]{2,})";

        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str_url);
        // The plain text is set first, so the comment shows even when no address is found;
        // LinkContentUtil then works on the same string and view.
        textView.setText(str_url);

        if (!TextUtils.isEmpty(str_url) && m.find()) {
            LinkContentUtil linkContentUtil = new LinkContentUtil(this);
            linkContentUtil.findUrlFromString(str_url, textView);
        }
    }

    /**
     * Keeps pictures whose thumbnail flag is false, in input order; the input list must not be
     * null.
     */
    private List<DiagnosisPicture> filterNotThumbnail(List<DiagnosisPicture> diagnosisPictures) {
        List<DiagnosisPicture> filterPictures = new ArrayList<>();
        for (DiagnosisPicture diagnosisPicture : diagnosisPictures) {
            if (!diagnosisPicture.getIsThumbnail()) {
                filterPictures.add(diagnosisPicture);
            }
        }
        return filterPictures;
    }

    /**
     * Builds one segment button per candidate, picks the starting one, renders it, and then
     * attaches the change listener. With an empty or null list it only sets the map icon, so the
     * scroll view and buttons are not shown.
     */
    private void initSegment() {
        initMapIcon();
        if (diagnosisResponseList != null && diagnosisResponseList.size() > 0) {
            lnRecommendButton.setVisibility(View.VISIBLE);
            int i = 0;
            for (DiagnosisResponse diagnosisResponse : diagnosisResponseList) {
                // Percent is truncated, not rounded: 87.9 gives the label "87%".
                int value = diagnosisResponse.getPercent().intValue();
                String buttonText = String.format("%d", value) + "%";
                addButton(segmented_ai, buttonText, i);
                // The last candidate flagged as selected wins, and it overrides any position
                // restored from the intent.
                if (diagnosisResponse.isSelected()) {
                    currentSegmentedPst = i;
                }
                i = i + 1;
            }

            // A negative restored position, for example -1, falls back to the first segment.
            if (currentSegmentedPst > -1) {
                segmented_ai.check(currentSegmentedPst);
            } else {
                currentSegmentedPst = 0;
                segmented_ai.check(0);
            }

            // check runs before the listener is attached, so the first render is triggered here
            // instead of through the listener.
            initContent(diagnosisResponseList.get(currentSegmentedPst));
            currentDiagnosis = diagnosisResponseList.get(currentSegmentedPst).getDiagnosis();

            segmented_ai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    Log.i(TAG, String.valueOf(checkedId));
                    isOpenPicture = false;
                    // checkedId is the list index, because addButton used the index as the view
                    // id.
                    final DiagnosisResponse diagnosisResponse = diagnosisResponseList.get(checkedId);
                    currentSegmentedPst = checkedId;
                    currentDiagnosis = diagnosisResponse.getDiagnosis();
                    initContent(diagnosisResponse);
                    checkCanMethodSupport();
                }
            });
            nestedScrollView.setVisibility(View.VISIBLE);
            // On the history page a saved result shows the re-diagnosis button instead of the save
            // controls; elsewhere a saved result shows the saved message instead.
            if (pageName.equals("history_page")) {
                llControllButton.setVisibility(isSaveConfirm ? View.GONE : View.VISIBLE);
                btnReDiagnosis.setVisibility(isSaveConfirm ? View.VISIBLE : View.GONE);
                llControllShowMore.setVisibility(View.GONE);
            } else {
                llControllButton.setVisibility(isSaveConfirm ? View.GONE : View.VISIBLE);
                rlMessageSaveSuccess.setVisibility(isSaveConfirm ? View.VISIBLE : View.GONE);
            }

            // Rating strip rule for method 1, repeated here because the history path never calls
            // checkCanMethodSupport.
            if (method == 1) {
                hsRatingAI.setVisibility(View.VISIBLE);
                viewDivider.setVisibility(View.VISIBLE);
            } else {
                hsRatingAI.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Last toast shown, kept so the next one can cancel it.
     */
    Toast m_currentToast;

    /**
     * Cancels the previous toast first, so rapid picture taps replace the message instead of
     * queueing several long toasts.
     */
    void showToast(String text) {
        if (m_currentToast != null) {
            m_currentToast.cancel();
        }
        m_currentToast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        m_currentToast.show();
    }

    /**
     * Sets up both two-column picture grids inside the scroll view and their click handlers. The
     * adapters keep the final lists, which initContent later refills.
     */
    private void initDiagnosisPicture() {
        // One offset decoration instance is shared by both grids.
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(this, R.dimen.item_offset);
        GridLayoutManager layoutManagerThumb = new GridLayoutManager(this, 2);
        recycleDiagnosisPicture.setFocusable(false);
        recycleDiagnosisPicture.setLayoutManager(layoutManagerThumb);
        recycleDiagnosisPicture.addItemDecoration(itemOffsetDecoration);
        // Nested scrolling is off, so the outer NestedScrollView does all the scrolling and its
        // listener sees every offset.
        ViewCompat.setNestedScrollingEnabled(recycleDiagnosisPicture, false);
        DiagnosisPictureAdapter.ItemClickListener itemClickListenerThumb = new DiagnosisPictureAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Thumbnail taps open a preview only; they do not count as an opened picture.
                PhotoPreviewDialog previewDialog = new PhotoPreviewDialog(DiagnosisAIActivity.this, diagnosisPictures.get(position).getImage(), null);
                previewDialog.show();
            }
        };
        diagnosisPictureAdapter = new DiagnosisPictureAdapter(diagnosisPictures, this, itemClickListenerThumb);
        recycleDiagnosisPicture.setAdapter(diagnosisPictureAdapter);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycleAllPictures.setFocusable(false);
        recycleAllPictures.setLayoutManager(layoutManager);
        recycleAllPictures.addItemDecoration(itemOffsetDecoration);
        ViewCompat.setNestedScrollingEnabled(recycleAllPictures, false);
        DiagnosisPictureAdapter.ItemClickListener itemClickListener = new DiagnosisPictureAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Marks a picture as opened, which stops the warning dialog in
                // onRecommendedProduct.
                isOpenPicture = true;
                DiagnosisPicture diagnosisPicture = diagnosisAllPictures.get(position);
                // Kind 4 pictures carry a stage: it is kept for the products screen and shown in a
                // toast. getKind must not be null here because equals is called on it.
                if (currentDiagnosis.getKind().equals(4)) {
                    Log.e(TAG, "toast");
                    stage = diagnosisPicture.getStage();
                    String text1 = StringUtil.formatDiagnosisText2(getString(R.string.diagnosis_result_label_image_stage), stage);
                    showToast(text1);
                } else {
                    stage = "";
                }
                // Every tap in this grid is reported to the server, whatever the kind.
                pictureClick(diagnosisPicture.getId());
            }
        };
        this.diagnosisAllPictureAdapter = new DiagnosisPictureAdapter(diagnosisAllPictures, this, itemClickListener);
        recycleAllPictures.setAdapter(this.diagnosisAllPictureAdapter);
    }

    /**
     * Chooses the detail section by kind: 1 disease, 4 weed, 2 and 3 pest; other values change
     * nothing. getKind is unboxed by the switch, so null throws NullPointerException.
     */
    private void initDamage(Diagnosis diagnosis) {
        boolean isWeedEmpty = false;
        boolean isDistributeEmpty = false;
        switch (diagnosis.getKind()) {
            case 1:
                Disease disease = diagnosis.getDisease();
                // A missing disease hides only the disease block; the weed and pest blocks keep
                // their previous visibility.
                if (disease == null) {
                    lnDisease.setVisibility(View.GONE);
                    break;
                }
                if (disease.getSymptom() != null && !disease.getSymptom().isEmpty() && !disease.getSymptom().equals("null")) {
                    setTextSpain(tvDiseaseSymptom, getString(R.string.diagnosis_result_label_symptom), disease.getSymptom());
                    lnDiseaseSymptom.setVisibility(View.VISIBLE);
                } else {
                    lnDiseaseSymptom.setVisibility(View.GONE);
                    // isDistributeEmpty becomes true only when the symptom is missing, and germ or
                    // contagion clears it, so the occurrence header hides only when all three are
                    // missing.
                    isDistributeEmpty = true;
                }
                if (disease.getGerm() != null && !disease.getGerm().isEmpty() && !disease.getGerm().equals("null")) {
                    setTextSpain(tvDiseaseGerm, getString(R.string.diagnosis_result_label_germ), disease.getGerm());
                    lnDiseaseGerm.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnDiseaseGerm.setVisibility(View.GONE);
                }
                if (disease.getContagion() != null && !disease.getContagion().isEmpty() && !disease.getContagion().equals("null")) {
                    setTextSpain(tvDiseaseContagion, getString(R.string.diagnosis_result_label_contagion), disease.getContagion());
                    lnDiseaseContagion.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnDiseaseContagion.setVisibility(View.GONE);
                }
                if (disease.getControl() != null && !disease.getControl().isEmpty() && !disease.getControl().equals("null")) {
                    tvDiseaseControl.setText(disease.getControl());
                    tvDiseaseControl.setVisibility(View.VISIBLE);
                    lineDiseaseControl.setVisibility(View.VISIBLE);
                    lnDiseaseControlTitle.setVisibility(View.VISIBLE);
                    isWeedEmpty = false;
                } else {
                    tvDiseaseControl.setVisibility(View.GONE);
                    lineDiseaseControl.setVisibility(View.GONE);
                    lnDiseaseControlTitle.setVisibility(View.GONE);
                    // isWeedEmpty is reused here to mean "no control text".
                    isWeedEmpty = true;
                }

                // Runs after the control block and overrides its divider: with only control text,
                // the divider and occurrence header are hidden while the control title stays.
                if (isDistributeEmpty) {
                    lineDiseaseControl.setVisibility(View.GONE);
                    lnDiseaseOccurence.setVisibility(View.GONE);
                } else {
                    lnDiseaseOccurence.setVisibility(View.VISIBLE);
                    lineDiseaseControl.setVisibility(View.VISIBLE);
                }

                // The disease block hides only when the occurrence lines and the control text are
                // all missing; for example, symptom present and control missing keeps it visible.
                if (isDistributeEmpty && isWeedEmpty) {
                    lnDisease.setVisibility(View.GONE);
                } else {
                    lnDisease.setVisibility(View.VISIBLE);
                }

                // Showing the disease section hides the other two.
                lnWeed.setVisibility(View.GONE);
                lnPest.setVisibility(View.GONE);
                break;
            case 4:
                Weed weed = diagnosis.getWeed();
                if (weed == null) {
                    lnWeed.setVisibility(View.GONE);
                    break;
                }
                if (weed.getDistribution() != null && !weed.getDistribution().isEmpty() && !weed.getDistribution().equals("null")) {
                    setTextSpain(tvWeedDistribution, getString(R.string.diagnosis_result_label_distribution), weed.getDistribution());
                    lnWeedDistribution.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedDistribution.setVisibility(View.GONE);
                    // Distribution missing sets the flag, and any of the next seven fields clears
                    // it, so occurrence hides only when all eight are absent.
                    isDistributeEmpty = true;
                }

                if (weed.getSprout() != null && !weed.getSprout().isEmpty() && !weed.getSprout().equals("null")) {
                    setTextSpain(tvWeedSprout, getString(R.string.diagnosis_result_label_sprout), weed.getSprout());
                    lnWeedSprout.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedSprout.setVisibility(View.GONE);
                }

                if (weed.getSeason() != null && !weed.getSeason().isEmpty() && !weed.getSeason().equals("null")) {
                    setTextSpain(tvWeedSeason, getString(R.string.diagnosis_result_label_season), weed.getSeason());
                    lnWeedSeason.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedSeason.setVisibility(View.GONE);
                }

                if (weed.getHeight() != null && !weed.getHeight().isEmpty() && !weed.getHeight().equals("null")) {
                    setTextSpain(tvWeedHeight, getString(R.string.diagnosis_result_label_height), weed.getHeight());
                    lnWeedHeight.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedHeight.setVisibility(View.GONE);
                }

                if (weed.getBreeding() != null && !weed.getBreeding().isEmpty() && !weed.getBreeding().equals("null")) {
                    setTextSpain(tvWeedBreeding, getString(R.string.diagnosis_result_label_breeding), weed.getBreeding());
                    lnWeedBreeding.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedBreeding.setVisibility(View.GONE);
                }

                if (weed.getSeed() != null && !weed.getSeed().isEmpty() && !weed.getSeed().equals("null")) {
                    setTextSpain(tvWeedSeed, getString(R.string.diagnosis_result_label_seed), weed.getSeed());
                    lnWeedSeed.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedSeed.setVisibility(View.GONE);
                }

                if (weed.getFrom() != null && !weed.getFrom().isEmpty() && !weed.getFrom().equals("null")) {
                    setTextSpain(tvWeedFrom, getString(R.string.diagnosis_result_label_from), weed.getFrom());
                    lnWeedFrom.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedFrom.setVisibility(View.GONE);
                }

                if (weed.getSimilar() != null && !weed.getSimilar().isEmpty() && !weed.getSimilar().equals("null")) {
                    setTextSpain(tvWeedSimilar, getString(R.string.diagnosis_result_label_similar), weed.getSimilar());
                    lnWeedSimilar.setVisibility(View.VISIBLE);
                    isDistributeEmpty = false;
                } else {
                    lnWeedSimilar.setVisibility(View.GONE);
                }

                if (weed.getYoungForm() != null && !weed.getYoungForm().isEmpty() && !weed.getYoungForm().equals("null")) {
                    setTextSpain(tvWeedYoungForm, getString(R.string.diagnosis_result_label_young_form), weed.getYoungForm());
                    lnWeedYoungForm.setVisibility(View.VISIBLE);
                    isWeedEmpty = false;
                } else {
                    lnWeedYoungForm.setVisibility(View.GONE);
                    // Form flag: true when the young form is missing, cleared by the mold or
                    // flower form, so the form title hides only when all three are absent.
                    isWeedEmpty = true;
                }

                if (weed.getMoldForm() != null && !weed.getMoldForm().isEmpty() && !weed.getMoldForm().equals("null")) {
                    setTextSpain(tvWeedMoldForm, getString(R.string.diagnosis_result_label_mold_form), weed.getMoldForm());
                    lnWeedMoldForm.setVisibility(View.VISIBLE);
                    isWeedEmpty = false;
                } else {
                    lnWeedMoldForm.setVisibility(View.GONE);
                }

                if (weed.getFlowerForm() != null && !weed.getFlowerForm().isEmpty() && !weed.getFlowerForm().equals("null")) {
                    setTextSpain(tvWeedFlowerForm, getString(R.string.diagnosis_result_label_flower_form), weed.getFlowerForm());
                    lnWeedFlowerForm.setVisibility(View.VISIBLE);
                    isWeedEmpty = false;
                } else {
                    lnWeedFlowerForm.setVisibility(View.GONE);
                }

                // The divider set here is overridden two steps below by the occurrence check.
                if (isWeedEmpty) {
                    lineWeedForm.setVisibility(View.GONE);
                    lnWeedFormTitle.setVisibility(View.GONE);
                } else {
                    lineWeedForm.setVisibility(View.VISIBLE);
                    lnWeedFormTitle.setVisibility(View.VISIBLE);
                }

                // The final divider visibility follows the occurrence group. For example, with
                // only the flower form, the form title shows but the divider and occurrence header
                // are hidden.
                if (isDistributeEmpty) {
                    lnWeedOccurence.setVisibility(View.GONE);
                    lineWeedForm.setVisibility(View.GONE);
                } else {
                    lnWeedOccurence.setVisibility(View.VISIBLE);
                    lineWeedForm.setVisibility(View.VISIBLE);
                }

                // The weed block hides only when both groups are empty.
                if (isDistributeEmpty && isWeedEmpty) {
                    lnWeed.setVisibility(View.GONE);
                } else {
                    lnWeed.setVisibility(View.VISIBLE);
                }

                lnDisease.setVisibility(View.GONE);
                lnPest.setVisibility(View.GONE);
                break;
            // Kinds 2 and 3 share the pest layout.
            case 2:
                initPest(diagnosis);
                break;
            case 3:
                initPest(diagnosis);
                break;
        }
    }

    /**
     * Shows "label value" with only the label red and bold. For label "Germ:" and value "X", the
     * text is "Germ: X" and characters 0 to 4 are styled.
     */
    private void setTextSpain(TextView tv, String label, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(label).append(" ").append(value);
        Spannable spannable = new SpannableString(sb);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red)), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);
    }

    /**
     * Fills the pest block. The occurrence flag is set when the area is missing and cleared by
     * length, egg, larva, colour, formability or stage; the form flag means the control text is
     * missing. Like the other kinds, it then hides the weed and disease blocks.
     */
    private void initPest(Diagnosis diagnosis) {
        boolean isDistributionEmpty = false;
        boolean isFormEmpty = false;
        Pest pest = diagnosis.getPest();
        if (pest == null) {
            lnPest.setVisibility(View.GONE);
            return;
        }
        if (pest.getArea() != null && !pest.getArea().isEmpty() && !pest.getArea().equals("null")) {
            setTextSpain(tvPestArea, getString(R.string.diagnosis_result_label_area), pest.getArea());
            isDistributionEmpty = false;
            lnPestArea.setVisibility(View.VISIBLE);
        } else {
            // The area is the only field that can set the occurrence flag, so its position first
            // in the sequence matters.
            isDistributionEmpty = true;
            lnPestArea.setVisibility(View.GONE);
        }

        if (pest.getLength() != null && !pest.getLength().isEmpty() && !pest.getLength().equals("null")) {
            setTextSpain(tvPestLength, getString(R.string.diagnosis_result_label_length), pest.getLength());
            isDistributionEmpty = false;
            lnPestLength.setVisibility(View.VISIBLE);
        } else {
            lnPestLength.setVisibility(View.GONE);
        }

        if (pest.getEgg() != null && !pest.getEgg().isEmpty() && !pest.getEgg().equals("null")) {
            setTextSpain(tvPestEgg, getString(R.string.diagnosis_result_label_egg), pest.getEgg());
            isDistributionEmpty = false;
            lnPestEgg.setVisibility(View.VISIBLE);
        } else {
            lnPestEgg.setVisibility(View.GONE);
        }

        if (pest.getLarva() != null && !pest.getLarva().isEmpty() && !pest.getLarva().equals("null")) {
            setTextSpain(tvPestLarva, getString(R.string.diagnosis_result_label_larva), pest.getLarva());
            isDistributionEmpty = false;
            lnPestLarva.setVisibility(View.VISIBLE);
        } else {
            lnPestLarva.setVisibility(View.GONE);
        }

        if (pest.getColor() != null && !pest.getColor().isEmpty() && !pest.getColor().equals("null")) {
            setTextSpain(tvPestColor, getString(R.string.diagnosis_result_label_color), pest.getColor());
            isDistributionEmpty = false;
            lnPestColor.setVisibility(View.VISIBLE);
        } else {
            lnPestColor.setVisibility(View.GONE);
        }

        if (pest.getFormability() != null && !pest.getFormability().isEmpty() && !pest.getFormability().equals("null")) {
            setTextSpain(tvPestFormability, getString(R.string.diagnosis_result_label_formability), pest.getFormability());
            isDistributionEmpty = false;
            lnPestFormability.setVisibility(View.VISIBLE);
        } else {
            lnPestFormability.setVisibility(View.GONE);
        }

        if (pest.getStage() != null && !pest.getStage().isEmpty() && !pest.getStage().equals("null")) {
            setTextSpain(tvPestStage, getString(R.string.diagnosis_result_label_stage), pest.getStage());
            isDistributionEmpty = false;
            lnPestStage.setVisibility(View.VISIBLE);
        } else {
            lnPestStage.setVisibility(View.GONE);
        }

        if (pest.getControl() != null && !pest.getControl().isEmpty() && !pest.getControl().equals("null")) {
            tvPestControl.setText(pest.getControl());
            tvPestControl.setVisibility(View.VISIBLE);
            linePestControl.setVisibility(View.VISIBLE);
            lnPestControlTitle.setVisibility(View.VISIBLE);
            isFormEmpty = false;
        } else {
            tvPestControl.setVisibility(View.GONE);
            linePestControl.setVisibility(View.GONE);
            lnPestControlTitle.setVisibility(View.GONE);
            // isFormEmpty tracks only the control text, despite its name.
            isFormEmpty = true;
        }

        // Overrides the control divider set above: with only control text, the divider is hidden.
        if (isDistributionEmpty) {
            lnPestOccurrence.setVisibility(View.GONE);
            linePestControl.setVisibility(View.GONE);
        } else {
            lnPestOccurrence.setVisibility(View.VISIBLE);
            linePestControl.setVisibility(View.VISIBLE);
        }

        // The pest block hides only when the occurrence fields and the control text are all
        // missing.
        if (isDistributionEmpty && isFormEmpty) {
            lnPest.setVisibility(View.GONE);
        } else {
            lnPest.setVisibility(View.VISIBLE);
        }

        lnWeed.setVisibility(View.GONE);
        lnDisease.setVisibility(View.GONE);
    }

    /**
     * Inflates one segment button whose view id is the candidate index, and sizes it to an equal
     * share of the usable width; the group is re-tinted and redrawn after each addition.
     */
    private void addButton(SegmentedGroup rg, String name, int id) {
        RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_item, null);
        // Screen width minus padding on both sides, split evenly: 1080 px wide with 48 px padding
        // and 3 candidates gives (1080 − 96) / 3 = 328 px. diagnosisResponseList must be non-empty
        // here, or the division fails.
        int width = ((ScreenUtil.getWidthScreen(this) - ((int) getResources().getDimension(R.dimen.padding_edittext)) * 2) / diagnosisResponseList.size());
        radioButton.setText(name);
        // The index id is what lets segmented_ai.check(index) and the listener's checkedId map
        // straight to list positions.
        radioButton.setId(id);
        radioButton.setMinWidth(width);
        radioButton.setMinimumWidth(width);
        rg.addView(radioButton);
        rg.setTintColor(getResources().getColor(R.color.colorPrimary));
        rg.updateBackground();
    }


    /**
     * Fetches the record for the history page. Without a network it shows an alert and renders
     * nothing; otherwise a successful reply replaces diagnosisData and the candidate list, then
     * renders through initSegment. Every reply path hides the loading dialog.
     */
    private void getDiagnosisDetail(String historyId) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }
        Log.i(TAG, "historyId:" + historyId);
        showLoadingDialog();
        final String deviceId = SharedPreferencesUtil.getDeviceId(DiagnosisAIActivity.this);
        ApiRequest.getDiagnosisDetail(historyId, deviceId, new Callback<DiagnosisHistory>() {
            @Override
            public void onResponse(Call<DiagnosisHistory> call, Response<DiagnosisHistory> response) {
                // A 201 status is treated as an app-upgrade prompt built from the body's message,
                // link and required flag, and the record is not shown.
                if (response.code() == 201) {
                    hideLoadingDialog();
                    showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(),response.body().getRequired());
                    return;
                }

                // The body is read several times here, so a successful response must carry a body.
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + response.body().toString());
                    diagnosisData = response.body();
                    diagnosisResponseList = response.body().getResults();
                    showUploadedImage(diagnosisData.getImage());
                    initSegment();
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    DiagnosisAIActivity.this.handleAPIError(DiagnosisAIActivity.this.getApplicationContext(), apiError, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<DiagnosisHistory> call, Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Hands the extras back to the caller on every press: save_confirm gets isConfirm, and
     * save_position gets the index, or -1 when the result was already saved at open. An unsaved
     * result needs one confirmation; after the user accepts, this method runs again and then
     * decrements the round counter and finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("save_confirm", isConfirm);
        // -1 tells the caller that no new position applies, because the result was already saved
        // when the screen opened.
        if (!isSaveConfirm) {
            intent.putExtra("save_position", currentSegmentedPst);
        } else {
            intent.putExtra("save_position", -1);
        }
        // The launching intent itself is reused as the result, so these extras are added to it.
        setResult(RESULT_OK, intent);

        // Both finishing paths decrement the stored round counter before leaving.
        if (!isConfirm) {
            //back if user not save
            if (isConfirmBackLasted) {
                saveReductionCountNumber();
                super.onBackPressed();
            } else {
                confirmBackDialog(false);
            }
        } else {
            //back if user save
            saveReductionCountNumber();
            super.onBackPressed();
        }
    }

    /**
     * Inserts the downloaded photo into the media store and opens DiagnosisActivity on the history
     * flow with its URI, the record, the fetched plant and the farm id. If the insert fails, an
     * error is shown and nothing is opened.
     */
    private void saveBitmap(Bitmap bmp) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The title is "IMG_" plus the current time as text; insertImage returns null on failure,
        // which the next check handles.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "IMG_" + Calendar.getInstance().getTime(), null);
        if (path == null) {
            hideLoadingDialog();
            showErrorAlert();
            return;
        }
        Uri bitmapUri = Uri.parse(path);
        hideLoadingDialog();
        Intent intent = new Intent(DiagnosisAIActivity.this, DiagnosisActivity.class);
        intent.putExtra("bitmap", bitmapUri);
        intent.putExtra("action", "history_page");
        intent.putExtra("data", diagnosisData);
        intent.putExtra("plant_object", plantCurrent);
        intent.putExtra("farm_id", diagnosisData.getFarm());
        startActivity(intent);
    }

    /**
     * Fetches the record's image as a bitmap. saveBitmap runs when it is ready, and a failed load
     * is reported as an error.
     */
    private void downloadImage() {
        String imgUrl = ImageUtil.getImageUrl(diagnosisData.getImage());
        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveBitmap(resource);
                    }
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        hideLoadingDialog();
                        showErrorAlert();
                    }
                });
    }

    /**
     * Starts re-diagnosis as a chain: fetch the plant, then download the photo, then saveBitmap.
     * The loading dialog stays up across the chain and is hidden by whichever step ends it.
     */
    @OnClick(R.id.btnReDiagnosis)
    public void onReDiagnosis(View view) {
        showLoadingDialog();
        final String deviceId = SharedPreferencesUtil.getDeviceId(this);
        ApiRequest.getPlant(plantId, deviceId, new Callback<Plant>() {
            @Override
            public void onResponse(Call<Plant> call, Response<Plant> response) {
                if (response.isSuccessful()) {
                    plantCurrent = response.body();
                    // plantCurrent is set before the download, so saveBitmap can forward it.
                    downloadImage();
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    DiagnosisAIActivity.this.handleAPIError(DiagnosisAIActivity.this, apiError, response.code());
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<Plant> call, Throwable t) {
                Log.e(TAG, "clearHistory onFailure" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Leaves the screen through onBackPressed, which may still show the discard dialog instead of
     * finishing.
     */
    @OnClick(2131296376)
    public void onBackFromFooterResult(View view) {
        isCancelClicked = false;
        onBackPressed();
        // The map reload event is posted even when the back press only opened the dialog.
        if (actionItem.equals("map_page")) {
            EventBus.getDefault().post(new LoadPageMapEvent());
        }
    }

    /**
     * Starts another re-diagnosis round. It stores the method flag and the record's metadata,
     * snapshots the first result when the counter is zero, then opens DiagnosisActivity on the
     * page chosen by method and label.
     */
    @OnClick(R.id.btnReDetectedResult)
    public void onReDetectedResult(View view) {
        SharedPreferencesUtil.getDiagnosisAIClick(this);
        // Stored before navigating, so the next screen can tell which method the round follows.
        SharedPreferencesUtil.saveDiagnosisConditionPlant9B(this, is9BCondition);
        /**
         * save meta data
         */
        try {
            Gson gson = new Gson();
            // Metadata is stored as JSON; a serialisation error is only logged and navigation goes
            // ahead.
            String jsonMetaData = gson.toJson(diagnosisData.getMetadata());
            SharedPreferencesUtil.saveDiagnosisMetaData(this, jsonMetaData);
        } catch (Exception e) {
            Log.d(TAG, "save condition Error");
        }

        // Plant method: the counter is read but not incremented here.
        if (!is9BCondition) {
            int countNum = SharedPreferencesUtil.getDiagnosisCountCondition(this);
            if (countNum == 0) {
                saveObjectDiagnosisFirst();
            }
            startFragment09();
        } else {
            String label = SharedPreferencesUtil.getDiagnosisLabelCondition(this);
            int countNum = SharedPreferencesUtil.getDiagnosisCountCondition(this);
            if (countNum == 0) {
                saveObjectDiagnosisFirst();
            }
            // Condition method: the counter goes up once per round, for example 0 → 1 on the first
            // re-detection, after the snapshot is taken.
            countNum++;
            SharedPreferencesUtil.saveDiagnosisCountCondition(this, countNum);
            // A stored label of "disease" opens the "diagnosis_page_pest" action; any other label
            // opens "diagnosis_page".
            if (label.equals("disease")) {
                startFragment07();
            } else {
                startFragment09();
            }
        }
    }

    /**
     * Saves the current record as JSON and the method as text, so onBackFirstResult can rebuild
     * this screen later. Errors are only logged.
     */
    private void saveObjectDiagnosisFirst() {
        try {
            Gson gson = new Gson();
            //update diagnosis selected segmented button
            if(method == 1) {
                // For method 1, marks only the current segment as selected, so initSegment reopens
                // on it after restore. For example, index 2 of 3 gives false, false, true.
                List<DiagnosisResponse> diagnosisResponseResult =  diagnosisData.getResults();
                for (int i = 0; i<diagnosisResponseResult.size(); i++) {
                    diagnosisResponseResult.get(i).setSelected(i == currentSegmentedPst);
                }
                diagnosisData.setResults(diagnosisResponseResult);
            }

            String jsonHistory = gson.toJson(diagnosisData);
            SharedPreferencesUtil.saveDiagnosisHistoryObject(this, jsonHistory);
            SharedPreferencesUtil.saveDiagnosisConditionMethodFirst(this, String.valueOf(method));
        } catch (Exception e) {
            Log.d(TAG, "save condition Error");
        }
    }

    /**
     * Opens DiagnosisActivity on "diagnosis_page" with the record's image and the candidate id
     * from checkCanMethodSupport.
     */
    private void startFragment09() {
        Intent intent = new Intent(this, DiagnosisActivity.class);
        intent.putExtra("action", "diagnosis_page");
        intent.putExtra("action_url", diagnosisData.getImage());
        intent.putExtra("ACTION_IMAGE_ID", idReDiagnosisData);
        startActivity(intent);
    }

    /**
     * Same as startFragment09 but with the "diagnosis_page_pest" action.
     */
    private void startFragment07() {
        Intent intent = new Intent(this, DiagnosisActivity.class);
        intent.putExtra("action", "diagnosis_page_pest");
        intent.putExtra("action_url", diagnosisData.getImage());
        intent.putExtra("ACTION_IMAGE_ID", idReDiagnosisData);
        startActivity(intent);
    }

    /**
     * Resets the round counter, restores the first-round snapshot, and relaunches this activity
     * with it. The stored method text is parsed with Integer.valueOf, which throws on text that is
     * not a number, so saveObjectDiagnosisFirst must have run first.
     */
    @OnClick(2131296378)
    public void onBackFirstResult(View view) {
        SharedPreferencesUtil.saveDiagnosisCountCondition(this, 0);
        try {
            Gson gson = new Gson();
            String jsonFromServerHistory = SharedPreferencesUtil.getDiagnosisHistoryObject(this);
            diagnosisData = gson.fromJson(jsonFromServerHistory, DiagnosisHistory.class);
        } catch (Exception e) {
            Log.d(TAG, "save condition Error");
        }

        String method = SharedPreferencesUtil.getDiagnosisConditionMethodFirst(this);
        Intent intent = getIntent();
        intent.putExtra("save_diagnosis_data", true);
        intent.putExtra("action", "diagnosis_page");
        intent.putExtra("data", diagnosisData);
        intent.putExtra("plant_id", plantId);
        intent.putExtra("method", Integer.valueOf(method));
        // CLEAR_TOP plus finishAndRemoveTask drop the current stack before the restored screen
        // starts; save_diagnosis_data makes initView trust the snapshot's confirmed flag and
        // position.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finishAndRemoveTask();
        startActivity(intent);
    }

    /**
     * A saved result goes home at once and resets the counter; an unsaved one asks first, and the
     * dialog resets the counter if the user accepts.
     */
    @OnClick(R.id.btnHome)
    public void onHomeFromResult(View view) {
        isCancelClicked = false;
        if (isConfirm) {
            SharedPreferencesUtil.saveDiagnosisCountCondition(this, 0);
            goHomePage();
        } else {
            confirmBackDialog(true);
        }

    }

    @OnClick(R.id.btnResultSave)
    public void onSaveFromResult(View view) {
        isCancelClicked = false;
        confirmSaveDialog();
    }

    /**
     * For kind 4 candidates with pictures, a warning is shown when no picture has been opened yet,
     * since no stage has been chosen; otherwise it goes straight to the products screen.
     */
    @OnClick(R.id.lnRecommendButton)
    public void onRecommendedProduct(View view) {

        if (!isOpenPicture && currentDiagnosis.getKind().equals(4) && diagnosisAllPictures.size() > 0) {
            confirmDialog();
        } else {
            goRecommendedProduct();
        }
    }

    /**
     * Opens the record's photo in the full-size preview.
     */
    @OnClick(R.id.uploadedImage)
    public void onThumbnailClicked(View view) {
        PhotoPreviewDialog previewDialog = new PhotoPreviewDialog(this, diagnosisData.getImage(), null);
        previewDialog.show();
    }

    /**
     * Opens the map screen with the record and its saved state.
     */
    @OnClick(R.id.tool_bar_map)
    public void onMapDetailClicked(View v) {
        if (diagnosisData == null)
            return;

        Intent intent = new Intent(DiagnosisAIActivity.this, DiagnosisMapActivity.class);
        intent.putExtra("data", diagnosisData);
        intent.putExtra("isSave", isConfirm);
        startActivity(intent);
    }

    /**
     * Toggles the favourite: a non-empty favourite id means it is already a favourite, so it is
     * removed.
     */
    @OnClick(R.id.ic_favourite)
    public void onSelectFavourite(View view) {
        if (detailDiagnosis.getFavoriteId() != null && !detailDiagnosis.getFavoriteId().isEmpty()) {
            removeDiagnosisFavorite();
        } else {
            addDiagnosisFavorite();
        }
    }

    /**
     * Lowers the stored round counter by one when leaving the screen by back.
     */
    private void saveReductionCountNumber() {
        int countValue = SharedPreferencesUtil.getDiagnosisCountCondition(this);
        countValue--;
        SharedPreferencesUtil.saveDiagnosisCountCondition(this, countValue);
    }

    /**
     * Opens the products screen for the current candidate with plant, kind, the picked stage and
     * saved state; does nothing when there is no current candidate.
     */
    private void goRecommendedProduct() {
        if (currentDiagnosis == null) {
            return;
        }
        Intent intent = new Intent(getApplicationContext(), ProductsActivity.class);
        intent.putExtra("diagnosis_name", currentDiagnosis.getName_jp());
        intent.putExtra("plant_id", plantId);
        intent.putExtra("kind", currentDiagnosis.getKind());
        intent.putExtra("stage", stage);
        intent.putExtra("isSave", isConfirm);
        startActivity(intent);
    }

    /**
     * Warns about not having opened a picture; "yes" continues to the products screen and "no"
     * just closes the dialog.
     */
    private void confirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.diagnosis_result_warning_non_touch_picture);
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.system_button_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goRecommendedProduct();
                    }
                });

        builder.setNegativeButton(
                R.string.system_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * Asks before leaving an unsaved result. The text depends on isCancelClicked, and the handlers
     * above reset it to false before calling. "Yes" either goes home and resets the counter, or
     * sets isConfirmBackLasted and re-enters onBackPressed so it finishes.
     */
    private void confirmBackDialog(final boolean isHomeButtonClicked) {
        String message = isCancelClicked ? getString(R.string.diagnosis_result_discard_save_confirm)
                : getString(R.string.diagnosis_result_back_home_confirm);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.system_button_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isHomeButtonClicked) {
                            onHomeClick();
                            SharedPreferencesUtil.saveDiagnosisCountCondition(DiagnosisAIActivity.this, 0);
                        } else {
                            isConfirmBackLasted = true;
                            onBackPressed();
                        }
                    }
                });

        builder.setNegativeButton(
                R.string.system_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * Asks before saving; "yes" saves only when a history id is known.
     */
    private void confirmSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.diagnosis_result_confirm_dialog_title);
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.system_button_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(historyId)) {
                            saveDiagnosisDetail(historyId);
                        }
                    }
                });

        builder.setNegativeButton(
                R.string.system_button_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.show();
    }

    /**
     * Confirms the selected candidate on the server. On success the save controls switch to the
     * saved message, the record is marked confirmed at the current index, and the header is fixed
     * at 180 dp. On failure isConfirm is false again.
     */
    private void saveDiagnosisDetail(String historyId) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }
        showLoadingDialog();
        // The server takes a one-based position: selecting the second segment (index 1) sends 2,
        // while the record keeps the zero-based index locally.
        final String deviceId = SharedPreferencesUtil.getDeviceId(DiagnosisAIActivity.this);
        //save
        ApiRequest.saveV2ConfirmHistory(historyId, currentSegmentedPst + 1, deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Same upgrade-prompt handling for status 201; the screen stays unsaved.
                if (response.code() == 201) {
                    hideLoadingDialog();
                    showDialogUpdate(response);
                    return;
                }

                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:" + String.valueOf(response.body()));
                    llControllButton.setVisibility(View.GONE);
                    rlMessageSaveSuccess.setVisibility(View.VISIBLE);
                    diagnosisData.setIsConfirmed(true);
                    // The zero-based index is stored on the record, so a later snapshot or a
                    // return to this screen restores the same segment.
                    diagnosisData.setPosition(currentSegmentedPst);
                    isConfirm = true;
                    setInitTopPadding();
                    ToastUtil.show(getApplication(), getString(R.string.diagnosis_result_save_diagnosis_success));
                    if (pageName.equals("history_page")) {
                        btnReDiagnosis.setVisibility(View.VISIBLE);
                    }
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    DiagnosisAIActivity.this.handleAPIError(DiagnosisAIActivity.this.getApplicationContext(), apiError, response.code());
                    isConfirm = false;
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "fail:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
                isConfirm = false;
            }
        });
    }

    /**
     * Keeps pictures flagged as thumbnails, in input order; it mirrors filterNotThumbnail, so
     * together they split the list with no overlap.
     */
    private List<DiagnosisPicture> getThumbPicture(List<DiagnosisPicture> pictures) {
        List<DiagnosisPicture> thumbPictures = new ArrayList<>();
        for (DiagnosisPicture diagnosisPicture : pictures) {
            if (diagnosisPicture.getIsThumbnail()) {
                thumbPictures.add(diagnosisPicture);
            }
        }
        return thumbPictures;
    }


    /**
     * Reports a picture tap for the current candidate. No loading dialog is shown and network
     * failures are ignored; only a 201 status or an error response reaches the user.
     */
    private void pictureClick(String pId) {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }
        String diagnosisId = currentDiagnosis.getId();
        String pictureId = pId;
        final String deviceId = SharedPreferencesUtil.getDeviceId(DiagnosisAIActivity.this);
        ApiRequest.PictureClick(diagnosisId, pictureId, deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 201) {
                    showDialogUpdate(response);
                    return;
                }
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse:");
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    DiagnosisAIActivity.this.handleAPIError(DiagnosisAIActivity.this.getApplicationContext(), apiError, response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Marks the rendered candidate as a favourite. The returned string becomes its favourite id,
     * the star is refreshed, and a reload event is posted on the EventBus for other screens.
     */
    private void addDiagnosisFavorite() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }
        final String deviceId = SharedPreferencesUtil.getDeviceId(DiagnosisAIActivity.this);
        showLoadingDialog();
        ApiRequest.addDiagnosisFavorite(detailDiagnosis.getId(), deviceId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: OK");
                    // The id has to be stored before initFavoriteIcon, which decides the star from
                    // it.
                    detailDiagnosis.setFavoriteId(response.body());
                    ToastUtil.show(DiagnosisAIActivity.this, getString(R.string.diagnosis_history_favorite_success));
                    MessageEvent messageEvent = new MessageEvent();
                    initFavoriteIcon();
                    messageEvent.setCode(Constants.RELOAD_FAVORITE_CODE);
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    DiagnosisAIActivity.this.handleAPIError(DiagnosisAIActivity.this.getApplicationContext(), apiError, response.code());

                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.i(TAG, String.valueOf(t.getMessage()));
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Removes the favourite; on success the id is set to empty, which the favourite checks read as
     * not a favourite, and the same reload event is posted.
     */
    private void removeDiagnosisFavorite() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNoNetWorkAlert();
            return;
        }
        showLoadingDialog();
        final String deviceId = SharedPreferencesUtil.getDeviceId(DiagnosisAIActivity.this);
        ApiRequest.removeDiagnosisFavorite(detailDiagnosis.getId(), deviceId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 201) {
                    showDialogUpdate(response);
                    return;
                }
                if (response.isSuccessful()) {
                    Log.i(TAG, "onResponse: OK");
                    detailDiagnosis.setFavoriteId("");
                    initFavoriteIcon();
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setCode(Constants.RELOAD_FAVORITE_CODE);
                    EventBus.getDefault().post(messageEvent);
                } else {
                    ApiError apiError = ErrorUtils.parseError(response);
                    DiagnosisAIActivity.this.handleAPIError(DiagnosisAIActivity.this.getApplicationContext(), apiError, response.code());
                }
                hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Shows the filled star when the rendered candidate has a non-empty favourite id, and the
     * outline star otherwise.
     */
    private void initFavoriteIcon() {
        if (diagnosisData == null)
            return;
        img_favourite.setImageResource(detailDiagnosis.getFavoriteId() != null && !detailDiagnosis.getFavoriteId().isEmpty() ?
                R.drawable.star_enable : R.drawable.star);
    }

}
