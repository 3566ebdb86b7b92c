/*
 * Shows a dialog where the user picks an occupation and one or two levels of area from master data
 * cached in shared preferences, then submits the choice to the server or skips. Before the layout
 * is inflated, checkValueSetting resolves the app language and region from stored preferences and
 * applies them as the default locale, so every string loaded afterwards uses it. initView then
 * finds the area definition for the stored region and fills the area pickers. Tapping a field
 * opens a child picker dialog whose callback writes the selection back into the selected-item
 * fields. Accept validates those fields and calls updateUserInfo, which saves the choice locally
 * and notifies the OnClickListener on success.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.models.AreaLevel1;
import bz.techlog.nichino.farmer.models.AreaLevel2;
import bz.techlog.nichino.farmer.models.AreaResponse;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.Occupation;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.models.UserInfoRequest;
import bz.techlog.nichino.farmer.models.UserInfoResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hosting Context must be a BaseActivity, because the network callbacks cast mContext to it to
 * show alerts and upgrade prompts.
 */
public class UserInfoDialog extends Dialog {
    @BindView(R.id.tvOccupation)
    TextView tvOccupation;
    @BindView(R.id.tvAreaLvl1)
    TextView tvArealvl1;
    @BindView(R.id.tvAreaLvl2)
    TextView tvArealvl2;
    @BindView(R.id.tvTitleErrorOccupation)
    TextView tvTitleErrorOccupation;
    @BindView(R.id.tvTitleErrorPrefecture)
    TextView tvTitleErrorPrefecture;
    /**
     * prefectures, languages and regions are only read here: languages and regions are passed
     * as-is to the listener on accept and skip.
     */
    private List<String> prefectures = new ArrayList<>();
    private List<LanguageResponse> languages = new ArrayList<>();
    private List<RegionResponse> regions = new ArrayList<>();
    /**
     * occupationValue is written only by the generic picker in showDialogDetail, while
     * occupationName is also set by the occupation picker and is saved to preferences on a
     * successful update.
     */
    private String occupationValue = "";
    private String occupationName = "";
    /**
     * Both ids are filled by checkValueSetting and stay empty when the stored JSON cannot be
     * parsed; languageId picks the label language and regionId filters occupations.
     */
    private String languageId = "";
    private String regionId = "";
    /**
     * Placeholder texts that showDialogDetail compares against the shown values to decide whether
     * a real choice was made.
     */
    private static final String MESSAGE_OCCUPATION_DEFAULT = "職業を選択";
    private static final String MESSAGE_PREFECTURE_DEFAULT = "都道府県を選択";
    private List<Occupation> occupations = new ArrayList<>();
    private List<AreaLevel1> areaLevel1s = new ArrayList<>();
    /**
     * areaLevel2sMaster holds every level-2 item of the current area, and areaLevel2s holds only
     * those under the chosen level-1 item, rebuilt on each level-1 pick.
     */
    private List<AreaLevel2> areaLevel2sMaster = new ArrayList<>();
    private List<AreaLevel2> areaLevel2s = new ArrayList<>();
    /**
     * The current selections; null means not yet chosen. areaLevel2 is reset to null whenever a
     * new level-1 item is picked.
     */
    private Occupation occupation;
    private AreaLevel1 areaLevel1;
    private AreaLevel2 areaLevel2;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.tvAreaLvl1Title)
    TextView tvAreaLvl1Title;
    @BindView(R.id.tvAreaLvl2Title)
    TextView tvAreaLvl2Title;
    @BindView(R.id.rlAreaLvl2)
    RelativeLayout rlAreaLvl2;

    /**
     * Opens the level-1 picker only when area data was loaded, titled with the area's own label
     * for that level in the current language.
     */
    @OnClick(R.id.tvAreaLvl1)
    void onAreaLevel1ClickItem() {
        if (!areaLevel1s.isEmpty()) {
            showAreaLevel1Detail(areaLevel1s, currentArea.getLevel1Label(languageId));
        }
    }

    /**
     * areaLevel2s stays empty until a level-1 item is chosen, so this picker cannot open before
     * then.
     */
    @OnClick(R.id.tvAreaLvl2)
    void onAreaLevel2ClickItem() {
        if (!areaLevel2s.isEmpty()) {
            showAreaLevel2Detail(areaLevel2s, currentArea.getLevel2Label(languageId));
        }
    }

    /**
     * Shows only occupations whose region id equals regionId; if none match, for example because
     * regionId stayed empty, the picker opens with an empty list.
     */
    @OnClick(R.id.tvOccupation)
    void onOccupationClickItem() {
        if (!occupations.isEmpty()) {
            List<Occupation> occupationRegion = new ArrayList<>();
            for (Occupation occupationTMP: occupations){
                if (occupationTMP.getRegion_id().equals(regionId)){
                    occupationRegion.add(occupationTMP);
                }
            }
            showOccupationDetail(occupationRegion, mContext.getString(R.string.user_info_occupation_label));
        }
    }

    /**
     * Checks occupation first, then level 1, then level 2, and shows a toast for the first missing
     * choice only.
     */
    @OnClick(R.id.btnAccept)
    void onAcceptClicked() {
        if (occupation == null) {
            Toast.makeText(mContext, mContext.getString(R.string.user_info_occupation_validate), Toast.LENGTH_SHORT).show();
        } else if (areaLevel1 == null) {
            // currentArea can be null here when no area matched the region, so the label then
            // falls back to the title text already shown in the layout.
            Toast.makeText(mContext, mContext.getString(R.string.system_common_required, currentArea != null
                    ? currentArea.getLevel1Label(languageId) : tvAreaLvl1Title.getText().toString()), Toast.LENGTH_SHORT).show();
        } else if (currentArea.getType() == 2 && areaLevel2 == null) {
            // currentArea is non-null by this point: areaLevel1 is only set from areaLevel1s,
            // which is only filled from currentArea. Type 2 means the area has a second level that
            // must also be chosen.
            Toast.makeText(mContext, mContext.getString(R.string.system_common_required, currentArea.getLevel2Label(languageId)), Toast.LENGTH_SHORT).show();
        } else {
            String userId = SharedPreferencesUtil.getUserId(mContext);
            // A single-level area sends an empty string as the level-2 id; for example, a type-1
            // area with level-1 id 13 sends "13" and "".
            updateUserInfo(userId, occupation.getId(), areaLevel1.getLevel1_id().toString(),
                    areaLevel2 != null ? areaLevel2.getLevel2_id().toString() : "");
        }
    }

    /**
     * The listener is called before the flag is saved and the dialog is dismissed; the flag is
     * saved as true on skip as well as being left for a successful accept path elsewhere.
     */
    @OnClick(R.id.btnSkip)
    void onSkipClicked() {
        onClickListener.onSkip(languages, regions);
        SharedPreferencesUtil.setUserInfo(mContext, true);
        dismiss();
    }

    private Context mContext;
    private UserInfoDialog.OnClickListener onClickListener;
    /**
     * The area definition for the stored region, set by initView or loadUserInfo; when no area
     * matches, it keeps any earlier value.
     */
    private AreaResponse currentArea;

    /**
     * Keeps the raw Context rather than getContext(), because later code casts it to BaseActivity
     * and updates its resources.
     */
    public UserInfoDialog(Context context, UserInfoDialog.OnClickListener onClickListener) {
        super(context);
        mContext = context;
        this.onClickListener = onClickListener;
    }

    /**
     * checkValueSetting must run before setContentView so the layout's strings resolve in the
     * chosen locale; ButterKnife.bind must run before initView, which writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkValueSetting();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Builds the area pickers from the cached master-data JSON; if that JSON cannot be parsed, it
     * returns early and the layout keeps its default texts.
     */
    private void initView() {
        String currentRegion = SharedPreferencesUtil.getRegion(mContext);
        String masterData = SharedPreferencesUtil.getMasterData(mContext);
        UserDataResponse userDataResponse = null;
        try {
            userDataResponse = new Gson().fromJson(masterData, UserDataResponse.class);
        } catch (Exception e) {
        }
        if (userDataResponse == null) {
            return;
        }
        // Starts from a blank RegionResponse so the loop below can still call getRegionId when the
        // stored region is missing or unreadable.
        RegionResponse currentRegionResponse = new RegionResponse();
        userDataResponse.getRegions();
        try {
            // If parsing throws or yields null, the empty RegionResponse created above is kept.
            RegionResponse parsedRegion = new Gson().fromJson(currentRegion, RegionResponse.class);
            if (parsedRegion != null) {
                currentRegionResponse = parsedRegion;
            }
        } catch (Exception ignored) {

        }
        // Takes the first area whose region id equals the stored region's id.
        for (AreaResponse areaResponse : userDataResponse.getAreas()) {
            if (areaResponse.getRegion_id().equals(currentRegionResponse.getRegionId())) {
                currentArea = areaResponse;
                break;
            }
        }
        // Occupations are loaded even when no area matches, so the occupation picker still works
        // without area data.
        occupations.clear();
        occupations = userDataResponse.getOccupations();
        // Without a matching area, the area fields keep their layout defaults and the level-1
        // picker stays closed because areaLevel1s is empty.
        if (currentArea == null) {
            return;
        }
        areaLevel1s = currentArea.getLevel1_items();
        tvArealvl1.setText(mContext.getString(R.string.system_common_placeholder, currentArea.getLevel1Label(languageId)));
        // Type 2 reveals the level-2 row and keeps its full item list for later filtering; any
        // other type shows only the level-1 title and leaves the level-2 row as the layout defines
        // it.
        if (currentArea.getType() == 2) {
            tvAreaLvl1Title.setText(currentArea.getLevel1Label(languageId));
            tvAreaLvl2Title.setText(currentArea.getLevel2Label(languageId));
            tvAreaLvl2Title.setVisibility(View.VISIBLE);
            rlAreaLvl2.setVisibility(View.VISIBLE);
            areaLevel2sMaster = currentArea.getLevel2_items();
            tvArealvl2.setText(mContext.getString(R.string.system_common_placeholder, currentArea.getLevel2Label(languageId)));
        } else {
            tvAreaLvl1Title.setText(currentArea.getLevel1Label(languageId));
        }
    }

    /**
     * Resolves a language code and applies it, with regionId as the country, as both the JVM
     * default locale and the context's resource configuration.
     */
    public void checkValueSetting() {
        String languageRes = Locale.getDefault().getLanguage();
        String languageResponses = SharedPreferencesUtil.getLanguage(mContext);
        String regions = SharedPreferencesUtil.getRegion(mContext);
        // When either preference is empty, the device language is used if it is in the supported
        // list and "en" is used otherwise; otherwise languageRes starts as the device language and
        // may be replaced below.
        if (languageResponses.isEmpty() || regions.isEmpty()) {
            String currentLanguage = Locale.getDefault().getLanguage();
            if (currentLanguage.equals("ja") || currentLanguage.equals("en") || currentLanguage.equals("hi")
                    || currentLanguage.equals("vi") || currentLanguage.equals("zh_tw")
                    || currentLanguage.equals("zh") || currentLanguage.equals("ko")
                    || currentLanguage.equals("bn-IN") || currentLanguage.equalsIgnoreCase("gu-in")
                    || currentLanguage.equalsIgnoreCase("kn-in") || currentLanguage.equalsIgnoreCase("mr-in")
                    || currentLanguage.equalsIgnoreCase("or-in") || currentLanguage.equalsIgnoreCase("pa-in")
                    || currentLanguage.equalsIgnoreCase("ta-in") || currentLanguage.equalsIgnoreCase("te-in")
                    || currentLanguage.equals("id") || currentLanguage.equals("lo")) {
                languageRes = currentLanguage;
            } else {
                languageRes = "en";
            }
        }
        LanguageResponse languageResponse = null;
        // If parsing fails or returns null, the getter call throws and the exception is swallowed,
        // so languageId keeps its empty default; the region block below works the same way for
        // regionId.
        try {
            languageResponse = new Gson().fromJson(languageResponses, LanguageResponse.class);
            this.languageId = languageResponse.getLanguageId();
        } catch (Exception ignored) {

        }
        RegionResponse regionResponse = null;
        try {
            regionResponse = new Gson().fromJson(regions, RegionResponse.class);
            this.regionId = regionResponse.getRegionId();
        } catch (Exception ignored) {

        }
        // A stored language overrides the device language only when both preferences parsed. For
        // example, a stored id of "ko" is used as-is, while "zh", which is not in this second
        // list, becomes "en".
        if (languageResponse != null && regionResponse != null) {
            if (languageResponse.getLanguageId() != null) {
                if (languageResponse.getLanguageId().equals("ja") || languageResponse.getLanguageId().equals("en") || languageResponse.getLanguageId().equals("hi")
                        || languageResponse.getLanguageId().equals("vi") || languageResponse.getLanguageId().equals("zh_tw")
                        || languageResponse.getLanguageId().equals("ko")
                        || languageResponse.getLanguageId().equalsIgnoreCase("bn-in") || languageResponse.getLanguageId().equalsIgnoreCase("gu-in")
                        || languageResponse.getLanguageId().equalsIgnoreCase("kn-in") || languageResponse.getLanguageId().equalsIgnoreCase("mr-in")
                        || languageResponse.getLanguageId().equalsIgnoreCase("or-in") || languageResponse.getLanguageId().equalsIgnoreCase("pa-in")
                        || languageResponse.getLanguageId().equalsIgnoreCase("ta-in") || languageResponse.getLanguageId().equalsIgnoreCase("te-in")
                        || languageResponse.getLanguageId().equals("id") || languageResponse.getLanguageId().equals("lo")) {
                    if (languageResponse.getLanguageId() != null) {
                        languageRes = languageResponse.getLanguageId();
                    }
                } else {
                    languageRes = "en";
                }
            }
        }
        // Language ids such as "bn-in" map to their base language code
        Locale locale = new Locale(languageRes, regionId);
        // zh_tw uses Locale.TAIWAN and ignores regionId; each two-part id below keeps only its
        // first part, so "ta-in" becomes new Locale("ta", regionId).
        if (languageRes.equals("zh_tw")) {
            locale = Locale.TAIWAN;
        }
        if (languageRes.equalsIgnoreCase("bn-in")) {
            locale = new Locale("bn", regionId);
        }
        if (languageRes.equalsIgnoreCase("gu-in")) {
            locale = new Locale("gu", regionId);
        }
        if (languageRes.equalsIgnoreCase("kn-in")) {
            locale = new Locale("kn", regionId);
        }
        if (languageRes.equalsIgnoreCase("mr-in")) {
            locale = new Locale("mr", regionId);
        }
        if (languageRes.equalsIgnoreCase("or-in")) {
            locale = new Locale("or", regionId);
        }
        if (languageRes.equalsIgnoreCase("pa-in")) {
            locale = new Locale("pa", regionId);
        }
        if (languageRes.equalsIgnoreCase("ta-in")) {
            locale = new Locale("ta", regionId);
        }
        if (languageRes.equalsIgnoreCase("te-in")) {
            locale = new Locale("te", regionId);
        }
        // Setting both the default locale and the resource configuration makes getString calls on
        // mContext return strings in this locale.
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.setLocale(locale);
        mContext.getResources().updateConfiguration(config,
                mContext.getResources().getDisplayMetrics());
    }

    /**
     * Sends the chosen ids to the server; the view text and preference writes happen in the
     * callback, on the thread Retrofit delivers it to.
     */
    private void updateUserInfo(final String userId, final String occupationId, final String level1Id, final String level2Id) {
        ApiRequest.updateUserInfo(new UserInfoRequest(userId, occupationId, level1Id, level2Id), new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // 201 is checked before isSuccessful because 201 also falls in the 2xx range and
                // would otherwise be handled as a normal success; here it carries an upgrade
                // message, link and required flag instead.
                if (response.code() == 201) {
                    dismiss();
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(),
                            response.body().getRequired());
                } else if (response.isSuccessful()) {
                    // The ids are saved only after the server accepts them; occupationName comes
                    // from the last occupation pick.
                    SharedPreferencesUtil.saveOccupation(mContext, occupationId);
                    SharedPreferencesUtil.saveOccupationName(mContext, occupationName);
                    SharedPreferencesUtil.saveAreaLevel1(mContext, level1Id);
                    SharedPreferencesUtil.saveAreaLevel2(mContext, level2Id);
                    // The listener receives the texts currently shown in the occupation and
                    // level-1 fields, not ids.
                    onClickListener.onAccept(tvOccupation.getText().toString(), tvArealvl1.getText().toString(), languages, regions);
                    dismiss();
                } else {
                    // Other status codes are parsed into an ApiError and handed to the activity
                    // along with the code; the dialog stays open.
                    ApiError error = ErrorUtils.parseError(response);
                    ((BaseActivity) mContext).handleAPIError(getContext(), error, response.code());
                }
            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {
                ((BaseActivity) mContext).showErrorAlert();
                // A network failure shows an alert and closes the dialog without saving anything.
                dismiss();
            }
        });
    }

    /**
     * Fetches user configuration from the server and fills the pickers in the same way initView
     * does from the cache, but without writing the response back to preferences.
     */
    private void loadUserInfo() {
        ApiRequest.getUserConfig(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                // As in updateUserInfo, 201 means an upgrade notice and is checked before the
                // general success case.
                if (response.code() == 201) {
                    ((BaseActivity) mContext).showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(),
                            response.body().getRequired());
                } else if (response.isSuccessful()) {
                    // An empty success body leaves the current state unchanged.
                    if (response.body() == null) return;
                    String currentRegion = SharedPreferencesUtil.getRegion(mContext);
                    SharedPreferencesUtil.getMasterData(mContext);
                    RegionResponse currentRegionResponse = new RegionResponse();
                    UserDataResponse userDataResponse = response.body();
                    userDataResponse.getRegions();
                    try {
                        currentRegionResponse = new Gson().fromJson(currentRegion, RegionResponse.class);
                    } catch (Exception ignored) {

                    }
                    for (AreaResponse areaResponse : userDataResponse.getAreas()) {
                        if (areaResponse.getRegion_id().equals(currentRegionResponse.getRegionId())) {
                            currentArea = areaResponse;
                            break;
                        }
                    }
                    occupations.clear();
                    occupations = response.body().getOccupations();
                    // When no area matches and none matched earlier, the method stops after
                    // loading occupations, leaving the area fields unchanged.
                    if (currentArea == null) {
                        return;
                    }
                    areaLevel1s = currentArea.getLevel1_items();
                    tvArealvl1.setText(mContext.getString(R.string.system_common_placeholder, currentArea.getLevel1Label(languageId)));
                    if (currentArea.getType() == 2) {
                        tvAreaLvl1Title.setText(currentArea.getLevel1Label(languageId));
                        tvAreaLvl2Title.setText(currentArea.getLevel2Label(languageId));
                        tvAreaLvl2Title.setVisibility(View.VISIBLE);
                        rlAreaLvl2.setVisibility(View.VISIBLE);
                        areaLevel2sMaster = currentArea.getLevel2_items();
                        tvArealvl2.setText(mContext.getString(R.string.system_common_placeholder, currentArea.getLevel2Label(languageId)));
                    } else {
                        tvAreaLvl1Title.setText(currentArea.getLevel1Label(languageId));
                    }
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    ((BaseActivity) mContext).handleAPIError(getContext(), error, response.code());

                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                ((BaseActivity) mContext).showErrorAlert();
            }
        });
    }

    /**
     * The list parameter shadows the field, so the position reported by the picker indexes into
     * the region-filtered list shown, not the full occupation list.
     */
    private void showOccupationDetail(List<Occupation> occupations, String titleHeader) {
        SettingOccupationDetailDialog settingOccupationDetailDialog = new SettingOccupationDetailDialog(
                getContext(), occupations, titleHeader, languageId, new SettingOccupationDetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                // The label is resolved in the current language and kept in occupationName, so the
                // saved name matches the shown text.
                occupation = occupations.get(position);
                occupationName = occupation.getOccupationLabel(languageId);
                tvOccupation.setText(occupation.getOccupationLabel(languageId));
                tvOccupation.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        });
        settingOccupationDetailDialog.setCancelable(true);
        settingOccupationDetailDialog.show();
    }

    /**
     * The picker reports a position into the same list it displays, which is the areaLevel1s field
     * passed by the click handler.
     */
    private void showAreaLevel1Detail(List<AreaLevel1> areaLevel1s, String titleHeader) {
        SettingAreaLevel1DetailDialog settingAreaLevelDetailDialog = new SettingAreaLevel1DetailDialog(
                getContext(), areaLevel1s, titleHeader, languageId, new SettingAreaLevel1DetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Choosing a level-1 item clears the level-2 selection and its text, because the
                // old level-2 item may not belong to the new parent.
                areaLevel1 = areaLevel1s.get(position);
                tvArealvl1.setText(areaLevel1.getLevel1Label(languageId));
                tvArealvl1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                areaLevel2 = null;
                areaLevel2s.clear();
                tvArealvl2.setText(mContext.getText(R.string.user_info_prefecture_placeholder));
                tvArealvl2.setTextColor(ContextCompat.getColor(getContext(), R.color.darker_gray));
                // Rebuilds areaLevel2s in place from the master list, keeping items whose level-1
                // id equals the new choice's; the loop variable shadows the areaLevel2 field,
                // which stays null.
                for (AreaLevel2 areaLevel2: areaLevel2sMaster){
                    if (areaLevel2.getLevel1_id().equals(areaLevel1.getLevel1_id())){
                        areaLevel2s.add(areaLevel2);
                    }
                }
            }
        });
        settingAreaLevelDetailDialog.setCancelable(true);
        settingAreaLevelDetailDialog.show();
    }

    /**
     * The list passed in is the areaLevel2s field itself, so the position maps to the filtered
     * items built by the level-1 picker.
     */
    private void showAreaLevel2Detail(List<AreaLevel2> areaLevel2s, String titleHeader) {
        SettingAreaLevel2DetailDialog settingAreaLevelDetailDialog = new SettingAreaLevel2DetailDialog(
                getContext(), areaLevel2s, titleHeader, languageId, new SettingAreaLevel2DetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                // Only the level-2 field and its text change; the level-1 choice is untouched.
                areaLevel2 = areaLevel2s.get(position);
                tvArealvl2.setText(areaLevel2.getLevel2Label(languageId));
                tvArealvl2.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        });
        settingAreaLevelDetailDialog.setCancelable(true);
        settingAreaLevelDetailDialog.show();
    }

    /**
     * A generic picker over either prefectures or occupations, chosen by isOccupation, that works
     * on shown text rather than on the model fields used by Accept.
     */
    private void showDialogDetail(List<String> prefectures, List<Occupation> occupations, Boolean isOccupation, String titleHeader) {
        UserInfoDetailDialog userInfoDetailDialog = new UserInfoDetailDialog(
                getContext(), prefectures, occupations, isOccupation, titleHeader, new UserInfoDetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(String value, String key) {
                // A non-empty key updates occupationValue and occupationName whichever list is
                // shown, including prefecture picks.
                if (!TextUtils.isEmpty(key)) {
                    occupationValue = key;
                    occupationName = value;
                }
                // A value equal to the default placeholder leaves the error label as it was, but
                // the text and color are still updated.
                if (!isOccupation) {
                    if (!value.equals(MESSAGE_PREFECTURE_DEFAULT)) {
                        tvTitleErrorPrefecture.setVisibility(View.GONE);
                    }
                    tvArealvl1.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    tvArealvl1.setText(value);
                } else {
                    if (!value.equals(MESSAGE_OCCUPATION_DEFAULT)) {
                        tvTitleErrorOccupation.setVisibility(View.GONE);
                    }
                    tvOccupation.setText(value);
                    tvOccupation.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                }
                // Accept is enabled only once both fields show something other than their
                // placeholder constants; this callback never disables it again.
                if (!tvOccupation.getText().toString().equals(MESSAGE_OCCUPATION_DEFAULT) &&
                        !tvArealvl1.getText().toString().equals(MESSAGE_PREFECTURE_DEFAULT)) {
                    btnAccept.setEnabled(true);
                }
            }
        });
        userInfoDetailDialog.setCancelable(true);
        userInfoDetailDialog.show();
    }

    /**
     * The layout is applied after super.onStart, when the window exists, so the dialog spans the
     * full screen width and wraps its content height.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Callbacks to the host: onAccept runs after a successful update, and onSkip runs when the
     * user skips.
     */
    public interface OnClickListener {
        /**
         * occupation and prefecture are the shown label texts; the lists are the dialog's
         * languages and regions fields.
         */
        void onAccept(String occupation, String prefecture, List<LanguageResponse> languages, List<RegionResponse> regions);

        void onSkip(List<LanguageResponse> languages, List<RegionResponse> regions);
    }
}
