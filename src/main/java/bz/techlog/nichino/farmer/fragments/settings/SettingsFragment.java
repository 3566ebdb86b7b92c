/*
 * Settings list shown in SettingsActivity. On each resume it re-parses the stored member status
 * and the stored language and region JSON, and picks which account rows show and what the language
 * and region rows read. Language and region changes take region data from stored master data,
 * fetching and storing it when absent. After the user picks in the dialogs and confirms, the pair
 * is sent to the server and stored. Logout and account deletion go through yes/no dialogs;
 * deletion stores the guest state from the reply and restarts MainActivity in a new task. The
 * about, policy and help pages replace this list in setting_content with a back-stack entry.
 */
package bz.techlog.nichino.farmer.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.settings.PasswordActivity;
import bz.techlog.nichino.farmer.activities.settings.RegisterActivity;
import bz.techlog.nichino.farmer.activities.settings.SettingsActivity;
import bz.techlog.nichino.farmer.activities.settings.UserNameActivity;
import bz.techlog.nichino.farmer.bug.UpdateRegionEvent;
import bz.techlog.nichino.farmer.bug.WeatherEvent;
import bz.techlog.nichino.farmer.fragments.BaseFragment;
import bz.techlog.nichino.farmer.models.LanguageRegionBody;
import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.LanguageSettingResponse;
import bz.techlog.nichino.farmer.models.MemberBody;
import bz.techlog.nichino.farmer.models.MemberResponse;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.SettingLanguageDetailDialog;
import bz.techlog.nichino.farmer.views.SettingRegionDetailDialog;

import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings list inside SettingsActivity: account entries shown by member status (1 unconfirmed,
 * 2 member, anything else guest), language and region, guide switch, and the content pages.
 */
public class SettingsFragment extends BaseFragment {

    public static final String TAG = "SettingsFragment";
    /**
     * UserNameActivity answers RESULT_OK to this code, which SettingsActivity handles.
     */
    public static final int REQUEST_UPDATE_NAME = 12345;

    /**
     * ButterKnife assigns these views in onCreateView, so they are not null from then until the
     * view is destroyed; they cannot be private for ButterKnife to set them.
     */
    @BindView(R.id.switchGuide)
    Switch switchGuide;
    @BindView(R.id.llContentWarning)
    LinearLayout llContentWarning;
    @BindView(R.id.llContentRegister)
    LinearLayout llContentRegister;
    @BindView(R.id.llContentChangePassword)
    LinearLayout llContentChangePW;
    @BindView(R.id.llContentResendMail)
    LinearLayout llContentResendMail;
    @BindView(R.id.llContentLogout)
    LinearLayout llContentLogout;
    @BindView(R.id.llContentUpdateName)
    LinearLayout llUpdateName;
    @BindView(R.id.tvMailSetting)
    TextView tvMailSetting;
    @BindView(R.id.tvSettingLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvSettingRegion)
    TextView tvRegion;
    @BindView(R.id.llDeleteAccount)
    LinearLayout llDeleteAccount;
    @BindView(R.id.llContentChangePhoneNumber)
    LinearLayout llContentChangePhone;

    /**
     * Refreshed on every onResume; a stored value that is missing or not a number becomes 0, which
     * counts as guest.
     */
    public int userStatus;
    /**
     * Set in onCreateView; every click handler and request callback goes through it.
     */
    SettingsActivity mParent;
    /**
     * True while the switch is set from the stored value, so that setting it saves nothing.
     */
    private boolean isInitGuide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding must come before setChecked below, because binding attaches the
        // @OnCheckedChanged listener that setChecked can fire.
        ButterKnife.bind(this, rootView);
        // A host that is not a SettingsActivity throws ClassCastException here.
        mParent = (SettingsActivity) getActivity();
        // The content pages change the title, so it is set again when this list comes back.
        mParent.setTitle(R.string.home_button_settings);

        // Raised only around this one setChecked, so the listener ignores the change it causes and
        // saves nothing.
        isInitGuide = true;
        // Only a stored "1" turns the switch on; any other value leaves it off.
        switchGuide.setChecked(SharedPreferencesUtil.getEnableGuide(mParent).equals("1"));
        isInitGuide = false;
        return rootView;
    }

    /**
     * Re-reads the stored status, which sign-up, sign-in and the name screen may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // For example "2" gives member; Integer.parseInt throws NumberFormatException for null
            // as well as for non-numeric text, so both fall to 0.
            userStatus = Integer.parseInt(SharedPreferencesUtil.getUserStatus(mParent));
        } catch (NumberFormatException e) {
            userStatus = 0;
        }
        // Runs on every resume, so a status changed on another screen shows here without
        // rebuilding the fragment.
        updateUserView();
        showLanguageRegion();
    }

    /**
     * Maps status to rows. Status 2 shows name, password, phone, mail, logout and delete, but not
     * register or the warning. Status 1 shows the warning, mail, logout and delete, but not
     * register or name. Any other status shows only register and name.
     */
    public void updateUserView() {
        boolean unconfirmed = userStatus == 1;
        boolean member = userStatus == 2;
        llContentWarning.setVisibility(unconfirmed ? View.VISIBLE : View.GONE);
        llContentRegister.setVisibility(unconfirmed || member ? View.GONE : View.VISIBLE);
        llUpdateName.setVisibility(unconfirmed ? View.GONE : View.VISIBLE);
        llContentChangePW.setVisibility(member ? View.VISIBLE : View.GONE);
        llContentChangePhone.setVisibility(member ? View.VISIBLE : View.GONE);
        llContentResendMail.setVisibility(unconfirmed || member ? View.VISIBLE : View.GONE);
        llContentLogout.setVisibility(unconfirmed || member ? View.VISIBLE : View.GONE);
        llDeleteAccount.setVisibility(unconfirmed || member ? View.VISIBLE : View.GONE);
        // An unconfirmed account without an e-mail address registered with a phone number.
        if (member) {
            // A member changes the e-mail address; otherwise the row resends the confirmation, by
            // SMS when no e-mail address is stored and by e-mail when one is.
            tvMailSetting.setText(R.string.setting_list_update_email);
        } else if (TextUtils.isEmpty(SharedPreferencesUtil.getUserEmail(mParent))) {
            tvMailSetting.setText(R.string.setting_list_resend_sms);
        } else {
            tvMailSetting.setText(R.string.setting_list_ressend_email);
        }
    }

    /**
     * Each row falls back to its default string when nothing can be parsed from storage or the
     * stored label is empty.
     */
    private void showLanguageRegion() {
        LanguageResponse language = getStoredLanguage();
        RegionResponse region = getStoredRegion();
        tvLanguage.setText(language != null && !TextUtils.isEmpty(language.getLanguageLabel())
                ? language.getLanguageLabel() : getString(R.string.setting_list_language_value_default));
        tvRegion.setText(region != null && !TextUtils.isEmpty(region.getRegionLabel())
                ? region.getRegionLabel() : getString(R.string.setting_list_region_value_default));
    }

    @OnCheckedChanged(R.id.switchGuide)
    public void onGuideChange(CompoundButton compoundButton, boolean checked) {
        // Skips the call fired by the initial setChecked in onCreateView.
        if (isInitGuide) {
            return;
        }
        // On: the home and diagnosis guides show again, as on the first start. Off: both count
        // as closed.
        SharedPreferencesUtil.saveEnableGuide(mParent, checked ? "1" : "0");
        // All three keys are written on every change, so they always agree: enable "1" with the
        // other two "0", or the reverse.
        SharedPreferencesUtil.saveUseApp(mParent, checked ? "0" : "1");
        SharedPreferencesUtil.saveGuideDiagnosis(mParent, checked ? "0" : "1");
    }

    @OnClick(R.id.btn_register)
    public void onRegister() {
        startActivity(new Intent(mParent, RegisterActivity.class));
    }

    /**
     * An unconfirmed account gets the confirmation again; a member changes the e-mail address.
     */
    @OnClick(R.id.btn_resend_mail)
    public void onResendMail() {
        // Both start flags are true here. The mail mode is 2 for a member and 1 for anyone else,
        // and this row is visible only for statuses 1 and 2.
        Intent intent = new Intent(mParent, PasswordActivity.class);
        intent.putExtra(PasswordActivity.KEY_START_SCREEN_RESET_PW, true);
        intent.putExtra(PasswordActivity.KEY_START_SCREEN_UPDATE_PHONE_NUMBER, true);
        intent.putExtra(PasswordActivity.KEY_START_SCREEN_UPDATE_MAIL, userStatus == 2 ? 2 : 1);
        startActivity(intent);
    }

    @OnClick(R.id.btn_change_password)
    public void onChangePassword() {
        // No extras, so PasswordActivity opens its default screen.
        startActivity(new Intent(mParent, PasswordActivity.class));
    }

    @OnClick(R.id.btn_change_phone_number)
    public void onChangePhoneNumber() {
        // Same as onResendMail, except the phone flag is false and no mail mode is sent.
        Intent intent = new Intent(mParent, PasswordActivity.class);
        intent.putExtra(PasswordActivity.KEY_START_SCREEN_RESET_PW, true);
        intent.putExtra(PasswordActivity.KEY_START_SCREEN_UPDATE_PHONE_NUMBER, false);
        startActivity(intent);
    }

    /**
     * Started from the activity, so the result reaches SettingsActivity with request code 12345
     * unmasked.
     */
    @OnClick(R.id.btn_updateName)
    public void onUpdateName() {
        mParent.startActivityForResult(new Intent(mParent, UserNameActivity.class), REQUEST_UPDATE_NAME);
    }

    @OnClick(R.id.btn_about)
    public void onAbout() {
        // Replace with a back-stack entry, so back brings this list back, its view is rebuilt and
        // onCreateView resets the title.
        onReplaceTransactionWithBackStack(R.id.setting_content, new AboutFragment());
    }

    @OnClick(R.id.btn_policy)
    public void onPolicy() {
        onReplaceTransactionWithBackStack(R.id.setting_content, new PolicyFragment());
    }

    @OnClick(R.id.btn_help)
    public void onHelp() {
        onReplaceTransactionWithBackStack(R.id.setting_content, new HelpFragment());
    }

    @OnClick(R.id.btn_logout)
    public void onLogout() {
        // No on the dialog does nothing, as confirm sets no negative handler.
        confirm(R.string.setting_logout_confirm, () -> {
            mParent.showLoadingDialog();
            mParent.logoutMember();
        });
    }

    /**
     * Asked twice before the account is deleted.
     */
    @OnClick(R.id.btn_delete_account)
    public void onDeleteAccount() {
        // The second dialog opens only from the first dialog's Yes; No at either step ends without
        // any request.
        confirm(R.string.setting_delete_account_confirm,
                () -> confirm(R.string.setting_delete_account_reconfirm, this::deleteAccount));
    }

    @OnClick(R.id.btn_language)
    public void onBtnLanguage() {
        // Only languages of the stored region are offered. If that region is missing from the
        // master data or lists no languages, the tap does nothing.
        loadMasterData(data -> {
            RegionResponse region = findRegion(data.getRegions(), getStoredRegion());
            if (region == null || region.getLanguages() == null) {
                return;
            }
            LanguageResponse current = getStoredLanguage();
            // The stored language id, if any, is passed as the current choice. Picking a language
            // still asks for confirmation before any request.
            showLanguageDialog(region, current != null ? current.getLanguageId() : null,
                    language -> confirm(R.string.setting_language_confirm_message,
                            () -> updateLanguageRegion(region, language)));
        });
    }

    /**
     * A new region keeps the current language when it offers it; otherwise a language of the new
     * region is asked for.
     */
    @OnClick(R.id.btn_region)
    public void onBtnRegion() {
        loadMasterData(data -> {
            // Without a region list no dialog opens.
            List<RegionResponse> regions = data.getRegions();
            if (regions == null) {
                return;
            }
            SettingRegionDetailDialog dialog = new SettingRegionDetailDialog(mParent, regions,
                    getString(R.string.setting_list_region), true, position -> {
                // The dialog reports a position, which indexes the same list it was given.
                RegionResponse region = regions.get(position);
                LanguageResponse current = getStoredLanguage();
                // Matches by language id; with no break, the last match wins. Example: stored
                // language "en" and region languages [ja, en] keeps en and asks only for
                // confirmation.
                LanguageResponse kept = null;
                if (current != null && region.getLanguages() != null) {
                    for (LanguageResponse language : region.getLanguages()) {
                        if (language.getLanguageId().equals(current.getLanguageId())) {
                            kept = language;
                        }
                    }
                }
                if (kept != null) {
                    final LanguageResponse language = kept;
                    confirm(R.string.setting_region_confirm_message,
                            () -> updateLanguageRegion(region, language));
                } else if (region.getLanguages() != null) {
                    showLanguageDialog(region, null, language -> confirm(R.string.setting_region_confirm_message,
                            () -> updateLanguageRegion(region, language)));
                }
            });
            // Marks the stored region as selected when one can be parsed.
            RegionResponse current = getStoredRegion();
            if (current != null) {
                dialog.setCurrentRegion(current.getRegionId());
            }
            dialog.show();
        });
    }

    private void showLanguageDialog(RegionResponse region, String currentId, OnPicked<LanguageResponse> onPicked) {
        List<LanguageResponse> languages = region.getLanguages();
        // The dialog's position is mapped back to the same list passed in, so onPicked receives
        // the language object itself.
        SettingLanguageDetailDialog dialog = new SettingLanguageDetailDialog(mParent, languages,
                getString(R.string.setting_list_language), true, position -> onPicked.onPicked(languages.get(position)));
        dialog.setCurrentLanguage(currentId);
        dialog.show();
    }

    /**
     * Sends the pair to language_region, stores it with the server's labels, and tells home to
     * drop its diagnosis cache and reload the weather in the new language.
     */
    private void updateLanguageRegion(RegionResponse region, LanguageResponse language) {
        mParent.showLoadingDialog();
        String deviceId = SharedPreferencesUtil.getDeviceId(mParent);
        LanguageRegionBody body = new LanguageRegionBody(deviceId, region.getRegionId(), language.getLanguageId());
        ApiRequest.updateSettingLanguageRegion(body, new Callback<LanguageSettingResponse>() {
            @Override
            public void onResponse(Call<LanguageSettingResponse> call, Response<LanguageSettingResponse> response) {
                mParent.hideLoadingDialog();
                // 201 is in the success range too, so it is checked first; it shows the upgrade
                // dialog and stores nothing.
                if (response.code() == 201) {
                    mParent.showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else if (response.isSuccessful() && response.body() != null) {
                    // The server's labels overwrite the picked ones, so the stored objects carry
                    // the labels the server returned.
                    language.setLanguageLabel(response.body().getLanguageLabel());
                    region.setRegionLabel(response.body().getRegionLabel());
                    // Stored as Gson JSON, the same form that getStoredLanguage and
                    // getStoredRegion parse.
                    Gson gson = new Gson();
                    SharedPreferencesUtil.saveLanguage(mParent, gson.toJson(language));
                    SharedPreferencesUtil.saveRegion(mParent, gson.toJson(region));
                    // Redraws the rows from what was just stored.
                    showLanguageRegion();
                    mParent.updateResult();
                    // Posted only after both values are stored, so subscribers that read storage
                    // see the new pair.
                    EventBus.getDefault().post(new UpdateRegionEvent());
                    EventBus.getDefault().post(new WeatherEvent());
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<LanguageSettingResponse> call, Throwable t) {
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Like log out: the device goes back to its guest, whose language and region are stored, and
     * home starts afresh.
     */
    private void deleteAccount() {
        mParent.showLoadingDialog();
        MemberBody memberBody = new MemberBody();
        // The body names this device and its registration id, OS version and device name.
        memberBody.setDeviceId(SharedPreferencesUtil.getDeviceId(mParent));
        memberBody.setRegistrationId(SharedPreferencesUtil.getRegistrationId(mParent));
        memberBody.setOsVersion(mParent.getOSVersion());
        memberBody.setDeviceName(mParent.getDeviceName());
        ApiRequest.deleteAccount(memberBody, new Callback<MemberResponse>() {
            @Override
            public void onResponse(Call<MemberResponse> call, Response<MemberResponse> response) {
                mParent.hideLoadingDialog();
                // Handled before isSuccessful for the same reason as in updateLanguageRegion;
                // nothing is cleared.
                if (response.code() == 201) {
                    mParent.showUpgradeAppDialog(response.body().getMessage(), response.body().getLink(), response.body().getRequired());
                } else if (response.isSuccessful() && response.body() != null) {
                    MemberResponse member = response.body();
                    // clearData runs before the new status, language and region are written, so it
                    // cannot remove them.
                    mParent.clearData();
                    SharedPreferencesUtil.saveUserStatus(mParent, String.valueOf(member.getStatus()));
                    // The reply's language and region ids and labels are wrapped in the same types
                    // the stored JSON uses, so the settings rows can read them back.
                    LanguageResponse language = new LanguageResponse();
                    language.setLanguageId(member.getLanguage());
                    language.setLanguageLabel(member.getLanguageLabel());
                    RegionResponse region = new RegionResponse();
                    region.setRegionId(member.getRegion());
                    region.setRegionLabel(member.getRegionLabel());
                    SharedPreferencesUtil.saveLanguage(mParent, new Gson().toJson(language));
                    SharedPreferencesUtil.saveRegion(mParent, new Gson().toJson(region));
                    mParent.finish();
                    Intent intent = new Intent(mParent, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                    // back cannot return to a screen of the deleted account.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<MemberResponse> call, Throwable t) {
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Uses the master data stored at start, and fetches it when none is stored.
     */
    private void loadMasterData(OnPicked<UserDataResponse> onLoaded) {
        UserDataResponse data = null;
        try {
            // A missing or unreadable stored value leaves data null, which leads to the fetch
            // below.
            data = new Gson().fromJson(SharedPreferencesUtil.getMasterData(mParent), UserDataResponse.class);
        } catch (Exception ignored) {
        }
        if (data != null) {
            onLoaded.onPicked(data);
            return;
        }
        mParent.showLoadingDialog();
        // On success the reply is stored, so later taps use the stored copy; onLoaded runs only
        // when data arrived.
        ApiRequest.getUserConfig(new Callback<UserDataResponse>() {
            @Override
            public void onResponse(Call<UserDataResponse> call, Response<UserDataResponse> response) {
                mParent.hideLoadingDialog();
                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesUtil.saveMasterData(mParent, new Gson().toJson(response.body()));
                    onLoaded.onPicked(response.body());
                } else {
                    ApiError error = ErrorUtils.parseError(response);
                    mParent.handleAPIError(mParent, error, response.code());
                }
            }

            @Override
            public void onFailure(Call<UserDataResponse> call, Throwable t) {
                mParent.hideLoadingDialog();
                mParent.showErrorAlert();
            }
        });
    }

    /**
     * Matches on region id and returns the entry from the master list, whose languages are
     * current. It returns null when either input is null or no id matches.
     */
    private RegionResponse findRegion(List<RegionResponse> regions, RegionResponse stored) {
        if (regions == null || stored == null) {
            return null;
        }
        for (RegionResponse region : regions) {
            if (region.getRegionId().equals(stored.getRegionId())) {
                return region;
            }
        }
        return null;
    }

    private LanguageResponse getStoredLanguage() {
        try {
            // Any parse error gives null, which callers read as nothing stored.
            return new Gson().fromJson(SharedPreferencesUtil.getLanguage(mParent), LanguageResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    private RegionResponse getStoredRegion() {
        try {
            return new Gson().fromJson(SharedPreferencesUtil.getRegion(mParent), RegionResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void confirm(int message, Runnable onYes) {
        // Not cancelable, so only Yes or No closes the dialog, and onYes runs only on Yes.
        new AlertDialog.Builder(mParent)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.system_button_yes, (dialog, which) -> onYes.run())
                .setNegativeButton(R.string.system_button_no, null)
                .show();
    }

    /**
     * One-method callback used both for loaded master data and for picked languages.
     */
    private interface OnPicked<T> {
        void onPicked(T item);
    }
}
