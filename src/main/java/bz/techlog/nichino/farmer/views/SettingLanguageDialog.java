/*
 * Lets the user pick a region and then one of that region's languages, sends the pair to the
 * server and reports it to the caller. onCreate requests the user config, whose regions fill the
 * region list; tapping the region row opens SettingRegionDetailDialog, and tapping the language
 * row opens SettingLanguageDetailDialog with the chosen region's languages. Choosing a different
 * region clears the language choice, so a language can only be picked after a region. Accept
 * checks the shown texts against the placeholder strings, then posts device id, region id and
 * language id; success, server error and network failure all end by dismissing and calling
 * onAccept.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.models.LanguageRegionBody;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.LanguageSettingResponse;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingLanguageDialog extends Dialog {

    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvRegion)
    TextView tvRegion;
    @BindView(R.id.btnAccept)
    Button btnAccept;
    /**
     * Replaced by the selected region's own list each time the language row is tapped; positions
     * from the language picker index into it.
     */
    private List<LanguageResponse> languages = new ArrayList<>();
    private List<RegionResponse> regions = new ArrayList<>();
    /**
     * Current selections; languageValue is reset to null whenever a different region object is
     * picked.
     */
    private LanguageResponse languageValue = null;
    private RegionResponse regionValue = null;

    private OnClickListener onClickListener;
    private MainActivity activity;

    @OnClick(R.id.rlLanguage)
    void onLanguageClick() {
        // Does nothing until a region is chosen, since the language choices come from that region.
        if (regionValue != null) {
            languages = regionValue.getLanguages();
            showDialogLanguageDetail(languages, activity.getString(R.string.setting_list_language_value_default));
        }
    }

    @OnClick(R.id.rlRegion)
    void onRegionClick() {
        // Stays inert until loadUserInfo has filled regions, for example while the request is
        // pending or after it failed.
        if (!regions.isEmpty()) {
            showDialogRegionDetail(regions, activity.getString(R.string.setting_list_region_value_default));
        }
    }

    @OnClick(R.id.btnAccept)
    void onAcceptClicked() {
        // Checks the shown text rather than the selected objects: a row still showing its
        // placeholder string counts as unfilled, and language is checked before region.
        if (tvLanguage.getText().equals(activity.getString(R.string.setting_list_language_value_default))) {
            ToastUtil.show(activity, activity.getString(R.string.setting_language_confirm_message_language_require));
        } else if (tvRegion.getText().equals(activity.getString(R.string.setting_list_region_value_default))) {
            ToastUtil.show(activity, activity.getString(R.string.setting_language_confirm_message_region_require));
        } else {
            updateLanguage();
        }
    }

    public interface OnClickListener {
        void onAccept(LanguageResponse language, RegionResponse region);
    }

    public SettingLanguageDialog(MainActivity activity, OnClickListener onClick) {
        super(activity);
        this.activity = activity;
        this.onClickListener = onClick;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_setting_language);
        ButterKnife.bind(this);
        // The config request is sent each time this dialog instance is created, and the loading
        // dialog covers it until a response or failure arrives.
        loadUserInfo();
    }

    private void loadUserInfo(){
        // Every outcome below hides the loading dialog: success, HTTP error and network failure.
        activity.showLoadingDialog();
        Callback<UserDataResponse> callback = new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                activity.hideLoadingDialog();
                if (response.isSuccessful()) {
                    UserDataResponse userResponse = response.body();
                    if (userResponse != null) {
                        // Clears before adding so regions holds only the latest response; a null
                        // body leaves the previous list as it was.
                        SettingLanguageDialog.this.regions.clear();
                        SettingLanguageDialog.this.regions.addAll(userResponse.getRegions());
                    }
                } else {
                    ApiError errors = ErrorUtils.parseError(response);
                    activity.handleAPIError(getContext(), errors, response.code());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                activity.showErrorAlert();
                activity.hideLoadingDialog();
            }
        };
        ApiRequest.getUserConfig(callback);
    }

    private void updateLanguage() {
        // Returns without a request or any message if no language object is selected.
        if (languageValue == null) {
            return;
        }
        activity.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(activity);
        Callback<LanguageSettingResponse> callback = new Callback<LanguageSettingResponse>() {
            @Override
            public void onResponse(Call<LanguageSettingResponse> call, Response<LanguageSettingResponse> response) {
                if (response.isSuccessful()) {
                    activity.hideLoadingDialog();
                    // Only the labels are taken from the response; the ids stay those the user
                    // picked. regionValue is an element of regions, so its new label also shows
                    // there.
                    languageValue.setLanguageLabel(response.body().getLanguageLabel());
                    regionValue.setRegionLabel(response.body().getRegionLabel());
                    // All three outcomes end with onAccept receiving the chosen pair; only the
                    // success path first copies labels from the server, and the error paths
                    // dismiss before the callback rather than after.
                    onClickListener.onAccept(languageValue, regionValue);
                    dismiss();
                } else {
                    activity.hideLoadingDialog();
                    ApiError errors = ErrorUtils.parseError(response);
                    activity.handleAPIError(getContext(), errors, response.code());
                    dismiss();
                    onClickListener.onAccept(languageValue, regionValue);
                }
            }

            @Override
            public void onFailure(Call<LanguageSettingResponse> call, Throwable t) {
                activity.showErrorAlert();
                activity.hideLoadingDialog();
                dismiss();
                onClickListener.onAccept(languageValue, regionValue);
            }
        };

        // The body takes device id, region id and language id in that order, read from the current
        // selections.
        LanguageRegionBody body = new LanguageRegionBody(deviceId, regionValue.getRegionId(), languageValue.getLanguageId());
        ApiRequest.updateSettingLanguageRegion(body, callback);
    }

    private void showDialogLanguageDetail(final List<LanguageResponse> languages, String title) {
        SettingLanguageDetailDialog detailDialog = new SettingLanguageDetailDialog(getContext(), languages, title, true, new SettingLanguageDetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(final int position) {
                tvLanguage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                // Reads from the field, which onLanguageClick set to the same list passed to the
                // picker, so position indexes the rows that were shown.
                tvLanguage.setText(SettingLanguageDialog.this.languages.get(position).getLanguageLabel());
                languageValue = SettingLanguageDialog.this.languages.get(position);
                Log.d("TAG11", "on languageValue Click= " + languageValue.getLanguageId());
            }
        });
        detailDialog.setCancelable(true);
        detailDialog.show();
    }

    private void showDialogRegionDetail(final List<RegionResponse> regions, String title) {
        SettingRegionDetailDialog detailDialog = new SettingRegionDetailDialog(getContext(), regions, title, true, new SettingRegionDetailDialog.OnClickListener() {
            @Override
            public void onItemClicked(final int position) {
                tvRegion.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                tvRegion.setText(regions.get(position).getRegionLabel());
                // Compares references: choosing the same region object again keeps the language,
                // while any other region resets it to the grey placeholder.
                if (regionValue != regions.get(position)) {
                    languageValue = null;
                    tvLanguage.setText(activity.getString(R.string.setting_list_language_value_default));
                    tvLanguage.setTextColor(ContextCompat.getColor(getContext(), R.color.darker_gray));
                }
                regionValue = regions.get(position);
                Log.d("TAG11", "on region Click= " + regionValue.getRegionId());
            }
        });
        detailDialog.setCancelable(true);
        detailDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A touch outside the window does not close this dialog.
        setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the layout's own drawing visible around the
        // content.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
    }
}
