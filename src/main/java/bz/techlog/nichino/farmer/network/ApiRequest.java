/*
 * Wraps every remote endpoint the app calls in a static helper: it takes plain values or a
 * prepared body, gets the service interface from ApiClient.getService(), builds the Retrofit Call
 * and passes it to enqueue with the caller's callback. No state is kept between calls. Each method
 * starts exactly one request and returns at once, and the result arrives later through the
 * callback. A few helpers first build a request object (DiagnosisRequest, ReDiagnosisRequest,
 * DiagnosisPictureRequest, DiagnosisPictureRequestNew, ConfirmDiagnosisRequest, HistoryBody) from
 * their parameters. Under Retrofit's rules an HTTP error status still reaches onResponse, with
 * body() null and errorBody() set, while network or conversion failures reach onFailure.
 */
package bz.techlog.nichino.farmer.network;

import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.ChangePWBody;
import bz.techlog.nichino.farmer.models.ChartMonthDiagnosisBody;
import bz.techlog.nichino.farmer.models.ChartYearBody;
import bz.techlog.nichino.farmer.models.ChartYearsBody;
import bz.techlog.nichino.farmer.models.ChartYearsDiagnosisBody;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.ConditionResponse;
import bz.techlog.nichino.farmer.models.Config;
import bz.techlog.nichino.farmer.models.ConfirmDiagnosisRequest;
import bz.techlog.nichino.farmer.models.DateBody;
import bz.techlog.nichino.farmer.models.DateResponse;
import bz.techlog.nichino.farmer.models.DateSubmitBody;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.DiagnosisPicture;
import bz.techlog.nichino.farmer.models.DiagnosisPictureRequest;
import bz.techlog.nichino.farmer.models.DiagnosisPictureRequestNew;
import bz.techlog.nichino.farmer.models.DiagnosisRequest;
import bz.techlog.nichino.farmer.models.DrugFavorite;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.models.ErrorMessage;
import bz.techlog.nichino.farmer.models.FarmDataBodyRequest;
import bz.techlog.nichino.farmer.models.FarmDataResponse;
import bz.techlog.nichino.farmer.models.FarmMapObjectDataResponse;
import bz.techlog.nichino.farmer.models.HasFarmResponse;
import bz.techlog.nichino.farmer.models.HistoryBody;
import bz.techlog.nichino.farmer.models.HistoryCondition;
import bz.techlog.nichino.farmer.models.LanguageBody;
import bz.techlog.nichino.farmer.models.LanguageRegionBody;
import bz.techlog.nichino.farmer.models.LanguageSettingResponse;
import bz.techlog.nichino.farmer.models.MemberBody;
import bz.techlog.nichino.farmer.models.MemberResponse;
import bz.techlog.nichino.farmer.models.MemberUpdateBody;
import bz.techlog.nichino.farmer.models.Metadata;
import bz.techlog.nichino.farmer.models.NoticeDataResponse;
import bz.techlog.nichino.farmer.models.Plant;
import bz.techlog.nichino.farmer.models.PlantResponse;
import bz.techlog.nichino.farmer.models.PolygonBody;
import bz.techlog.nichino.farmer.models.PresetBody;
import bz.techlog.nichino.farmer.models.PresetResponse;
import bz.techlog.nichino.farmer.models.ProductCondition;
import bz.techlog.nichino.farmer.models.PushNotices;
import bz.techlog.nichino.farmer.models.ReDiagnosisRequest;
import bz.techlog.nichino.farmer.models.RegionBody;
import bz.techlog.nichino.farmer.models.RegionSetting;
import bz.techlog.nichino.farmer.models.ResetPWBody;
import bz.techlog.nichino.farmer.models.Store;
import bz.techlog.nichino.farmer.models.UpdateEmailBody;
import bz.techlog.nichino.farmer.models.User;
import bz.techlog.nichino.farmer.models.UserDataResponse;
import bz.techlog.nichino.farmer.models.UserInfoRequest;
import bz.techlog.nichino.farmer.models.UserInfoResponse;
import bz.techlog.nichino.farmer.models.WeatherReponse;
import bz.techlog.nichino.farmer.models.YearResponse;
import bz.techlog.nichino.farmer.models.YearsDiagnosisResponse;
import bz.techlog.nichino.farmer.models.YearsResponse;
import bz.techlog.nichino.farmer.network.core.ApiClient;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Callback;

/**
 * Has no fields and no instance methods, so callers reach it only through its static helpers.
 * Because every helper uses enqueue rather than execute, the network work runs off the calling
 * thread, and a helper can be called from UI code without blocking it.
 */
public class ApiRequest {
    /**
     * The reply is typed as okhttp3 ResponseBody, so no model conversion is applied and the
     * callback gets the raw payload. Only the status and the raw bytes are available to the
     * caller.
     */
    public static void registrationId(String deviceId, String regId, Callback<ResponseBody> callback) {
        ApiClient.getService().registrationId(deviceId, regId)
                .enqueue(callback);
    }

    /**
     * All eight values are Strings forwarded by position. The compiler therefore cannot catch
     * swapped arguments such as year and month or language and version, so the order here must
     * stay aligned with the service method's parameters.
     */
    public static void registerDevice(String deviceId, String id, String gender, String year,
                                      String month, String area, String language, String version, Callback<User> callback) {
        ApiClient.getService().registerDevice(deviceId, id, gender, year, month, area, language, version)
                .enqueue(callback);
    }

    /**
     * The server's reply is converted into an ErrorMessage, not a User. Callers read success or
     * failure details from that object rather than from an updated user record.
     */
    public static void registerEmail(String deviceId, String email, Callback<ErrorMessage> callback) {
        ApiClient.getService().registerEmail(deviceId, email)
                .enqueue(callback);
    }

    public static void deleteEmail(String deviceId, Callback<User> callback) {
        ApiClient.getService().deleteEmail(deviceId)
                .enqueue(callback);
    }


    /**
     * The constructor takes condition first and deviceId second, unlike this method, which takes
     * deviceId first. Keep that ordering in mind when editing the constructor call, because both
     * values must land in their intended slots.
     */
    public static void requestDiagnosis(String deviceId, Condition condition, Metadata metadata, String version,
                                        String langId, Callback<DiagnosisHistory> callback) {
        DiagnosisRequest diagnosisRequest = new DiagnosisRequest(condition, deviceId, metadata, version, langId);
        ApiClient.getService().requestDiagnosis(diagnosisRequest)
                .enqueue(callback);
    }

    /**
     * Calls the same five-argument DiagnosisRequest constructor as requestDiagnosis, since Java
     * allows only one constructor with these parameter types. Here longitude and latitude fill the
     * two trailing String positions that requestDiagnosis fills with version and langId, and the
     * body goes to the V2 endpoint instead.
     */
    public static void requestV2Diagnosis(String deviceId, Condition condition, Metadata metadata, String longitude,
                                          String latitude, Callback<DiagnosisHistory> callback) {
        DiagnosisRequest diagnosisRequest = new DiagnosisRequest(condition, deviceId, metadata, longitude, latitude);
        ApiClient.getService().requestV2Diagnosis(diagnosisRequest)
                .enqueue(callback);
    }

    /**
     * Builds a ReDiagnosisRequest from an existing diagnosis id plus device, version and language,
     * rather than from a Condition and Metadata. The server replies with a DiagnosisHistory, the
     * same type the first-time diagnosis requests return.
     */
    public static void reRequestDiagnosis(String diagnosisId,
                                          String deviceId,
                                          String version,
                                          String lang,
                                          Callback<DiagnosisHistory> callback) {
        ReDiagnosisRequest diagnosisRequest = new ReDiagnosisRequest(diagnosisId, deviceId, version, lang);
        ApiClient.getService().reRequestDiagnosis(diagnosisRequest)
                .enqueue(callback);
    }

    /**
     * forceRecommend is a primitive int, so it can never be null and is sent exactly as given. The
     * other values are Strings passed through in the same order the service takes them.
     */
    public static void getDrugRecommended(String deviceId, String diagnosisId, String drugId,
                                          int forceRecommend, String lang, Callback<List<DrugResponse>> callback) {
        ApiClient.getService().getDrugRecommended(deviceId, diagnosisId, drugId, forceRecommend, lang)
                .enqueue(callback);
    }

    public static void getDrugV2Recommended(String deviceId, String diagnosisId, String drugDetail, String lang,
                                            Callback<List<DrugResponse>> callback) {
        ApiClient.getService().getDrugV2Recommended(deviceId, diagnosisId, drugDetail, lang)
                .enqueue(callback);
    }

    /**
     * The service receives the values as (deviceId, lang, drugDetailId), so lang moves ahead of
     * drugDetailId compared with this method's signature. Reordering them at this call would send
     * the detail id in the language position.
     */
    public static void getDrugDetail(final String deviceId, final String drugDetailId, String lang,
                                     Callback<DrugResponse> callback) {
        ApiClient.getService().getDrugDetail(deviceId, lang, drugDetailId)
                .enqueue(callback);
    }

    public static void addDrugFavorite(String deviceId, String drugId, final String lang, Callback<String> callback) {
        ApiClient.getService().addDrugFavorite(deviceId, drugId, lang)
                .enqueue(callback);
    }

    /**
     * Removes one favourite by drug id. Unlike addDrugFavorite, it sends no language and gets a
     * raw body back instead of a String.
     */
    public static void removeDrugFavorite(String deviceId, String drugId, Callback<ResponseBody> callback) {
        ApiClient.getService().removeDrugFavorite(deviceId, drugId)
                .enqueue(callback);
    }


    /**
     * Takes only the device id, so one call removes every favourite tied to that device rather
     * than a single entry.
     */
    public static void clearDrugFavorite(String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().clearDrugFavorite(deviceId)
                .enqueue(callback);
    }


    /**
     * page is a boxed Integer passed through unchanged. A null page is not checked here and
     * reaches the service as null.
     */
    public static void getDrugFavorite(String deviceId, Integer page, Callback<List<DrugFavorite>> callback) {
        ApiClient.getService().getDrugFavorite(deviceId, page)
                .enqueue(callback);
    }


    /**
     * Reuses the diagnosis id from an earlier diagnosis together with a store id and language. The
     * result is a list of Store objects, while getStoreDetail returns a single Store by id.
     */
    public static void getStoreRecommended(String deviceId, String diagnosisId, String storeId, String lang, Callback<List<Store>> callback) {
        ApiClient.getService().getStoreRecommended(deviceId, diagnosisId, storeId, lang)
                .enqueue(callback);
    }

    public static void getStoreDetail(String storeId, String lang, Callback<Store> callback) {
        ApiClient.getService().getStoreDetail(storeId, lang)
                .enqueue(callback);
    }

    public static void getPlants(String deviceId, Callback<PlantResponse> callback) {
        ApiClient.getService().getPlants(deviceId).enqueue(callback);
    }

    /**
     * Despite its name, conditionId holds a whole Condition object. It is placed into a
     * DiagnosisPictureRequest together with the device id, and the request is posted to
     * getDiagnosisPicture.
     */
    public static void getDiagnosisImage(Condition conditionId, String deviceId,
                                         Callback<List<DiagnosisPicture>> callback) {
        DiagnosisPictureRequest pictureRequest = new DiagnosisPictureRequest();
        pictureRequest.setDeviceId(deviceId);
        pictureRequest.setCondition(conditionId);
        ApiClient.getService().getDiagnosisPicture(pictureRequest)
                .enqueue(callback);
    }

    /**
     * Forwards the device, image and diagnosis ids positionally; all three are Strings, so their
     * order is not type-checked.
     */
    public static void PictureClick(String deviceId, String imageId,
                                    String diagId, Callback<ResponseBody> callback) {
        ApiClient.getService().PictureClick(deviceId, imageId, diagId)
                .enqueue(callback);
    }

    /**
     * conditionId is a boxed Integer here, while diagnosisId stays a String. The
     * ConfirmDiagnosisRequest constructor takes deviceId, conditionId and diagnosisId in that
     * order.
     */
    public static void saveV2ConfirmHistory(String deviceId, Integer conditionId,
                                            String diagnosisId, Callback<ResponseBody> callback) {
        ConfirmDiagnosisRequest confirmDiagnosisRequest = new ConfirmDiagnosisRequest(deviceId, conditionId, diagnosisId);
        ApiClient.getService().saveV2ConfirmHistory(confirmDiagnosisRequest)
                .enqueue(callback);
    }

    /**
     * Packs the device id, page and filter condition into a HistoryBody through setters.
     * getListMarker builds the same body, but this one is posted to the history endpoint and
     * returns a list of DiagnosisHistory entries.
     */
    public static void getDiagnosisHistory(String deviceId, Integer page, HistoryCondition historyCondition, Callback<List<DiagnosisHistory>> callback) {
        HistoryBody historyBody = new HistoryBody();
        historyBody.setDeviceId(deviceId);
        historyBody.setPage(page);
        historyBody.setCondition(historyCondition);
        ApiClient.getService().getDiagnosisHistory(historyBody)
                .enqueue(callback);
    }

    public static void removeDiagnosisHistory(String deviceId, String diagnosisId, Callback<ResponseBody> callback) {
        ApiClient.getService().removeDiagnosisHistory(deviceId, diagnosisId)
                .enqueue(callback);
    }

    /**
     * The id list comes before deviceId in both this method and the service call. An empty list is
     * not checked here, so the request is still sent.
     */
    public static void removeDiagnosisHistorySelected(List<String> diagnosisIds, String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().removeDiagnosisHistorySelected(diagnosisIds, deviceId)
                .enqueue(callback);
    }

    /**
     * Sends only the device id, so all diagnosis history for that device is cleared in one
     * request. Use removeDiagnosisHistory or removeDiagnosisHistorySelected for targeted deletes.
     */
    public static void clearDiagnosisHistory(String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().clearDiagnosisHistory(deviceId)
                .enqueue(callback);
    }


    /**
     * Takes diagnosisId before deviceId, the reverse of removeDiagnosisHistory, and forwards them
     * in that same order.
     */
    public static void getDiagnosisDetail(String diagnosisId, String deviceId, Callback<DiagnosisHistory> callback) {
        ApiClient.getService().getDiagnosisDetail(diagnosisId, deviceId)
                .enqueue(callback);
    }


    /**
     * Takes latitude before longitude, while requestV2Diagnosis takes longitude first. Both
     * helpers keep their own order when calling the service.
     */
    public static void getWeather(final String latitude,
                                  final String longitude,
                                  Callback<WeatherReponse> callback) {
        ApiClient.getService().getWeather(latitude, longitude)
                .enqueue(callback);
    }

    public static void getAds(String regionId, final String langId, Callback<Ads> callback) {
        ApiClient.getService().getAds(regionId, langId)
                .enqueue(callback);
    }

    /**
     * Reports a selected ad by sending its id with device, language and version. The raw reply
     * body is handed to the callback.
     */
    public static void selectAds(String adsId, String deviceId, String langId,
                                 String version, Callback<ResponseBody> callback) {
        ApiClient.getService().selectAds(adsId, deviceId, langId, version)
                .enqueue(callback);
    }

    /**
     * Takes no arguments, so the request depends on nothing the caller passes. The reply is
     * converted into a Config object.
     */
    public static void getWeedConfig(Callback<Config> callback) {
        ApiClient.getService().getWeedConfig().enqueue(callback);
    }

    /**
     * The wrapper is named getUserConfig but calls the service's getUsersConfig. Search for both
     * names when tracing this request.
     */
    public static void getUserConfig(Callback<UserDataResponse> callback) {
        ApiClient.getService().getUsersConfig().enqueue(callback);
    }

    /**
     * Passes a caller-built UserInfoRequest straight through, so the caller must fill every field
     * the endpoint needs before calling.
     */
    public static void updateUserInfo(UserInfoRequest userInfoRequest, Callback<UserInfoResponse> callback) {
        ApiClient.getService().updateUserInfo(userInfoRequest).enqueue(callback);
    }

    public static void clearNotification(String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().clearNotification(deviceId).enqueue(callback);
    }

    public static void decreaseNotification(String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().decreaseNotification(deviceId).enqueue(callback);
    }

    /**
     * The reply is a boxed Boolean. On an error status body() is null, so a callback that unboxes
     * it directly into a boolean would throw a NullPointerException.
     */
    public static void getMaintenanceApp(Callback<Boolean> callback) {
        ApiClient.getService().getMaintenanceApp().enqueue(callback);
    }

    /**
     * Lists notices for a language one page at a time. The page is a boxed Integer passed through
     * unchanged.
     */
    public static void getNoticesList(String langID, Integer page, Callback<List<NoticeDataResponse>> callback) {
        ApiClient.getService().getNoticesList(langID, page).enqueue(callback);
    }

    public static void getNoticesDetail(String noticeID, String langID, Callback<NoticeDataResponse> callback) {
        ApiClient.getService().getNoticesDetail(noticeID, langID).enqueue(callback);
    }

    /**
     * Takes the language id before the device id and forwards them in that order.
     */
    public static void pushNotices(String languageID, String deviceID, Callback<PushNotices> callback) {
        ApiClient.getService().pushNotices(languageID, deviceID).enqueue(callback);
    }

    /**
     * As with getMaintenanceApp, the count arrives as a boxed Integer that is null when the
     * response is unsuccessful.
     */
    public static void getNoticesNumber(String langID, Callback<Integer> callback) {
        ApiClient.getService().getNoticesNumber(langID).enqueue(callback);
    }


    /**
     * Identifies the notice by id and language; no device id is sent with this request.
     */
    public static void deleteNotice(String noticeID, String langID, Callback<ResponseBody> callback) {
        ApiClient.getService().deleteNotice(noticeID, langID).enqueue(callback);
    }

    /**
     * Language id, diagnosis id and the list of condition strings are forwarded in the same order.
     * The list is passed as given without a size check.
     */
    public static void checkCondition(String langId, String diagnosisId, List<String> conditions, Callback<ConditionResponse> callback) {
        ApiClient.getService().checkCondition(langId, diagnosisId, conditions).enqueue(callback);
    }

    /**
     * Calls the service method productCondition, whose name differs from this wrapper's.
     */
    public static void getProductCondition(String diagnosisId, Callback<List<ProductCondition>> callback) {
        ApiClient.getService().productCondition(diagnosisId).enqueue(callback);
    }

    /**
     * Follows the same steps as getDiagnosisImage, but fills a DiagnosisPictureRequestNew and
     * posts it to getSimilarsImage.
     */
    public static void getSimilarsImage(Condition conditionId, String deviceId,
                                        Callback<List<DiagnosisPicture>> callback) {
        DiagnosisPictureRequestNew pictureRequest = new DiagnosisPictureRequestNew();
        pictureRequest.setDeviceId(deviceId);
        pictureRequest.setCondition(conditionId);
        ApiClient.getService().getSimilarsImage(pictureRequest)
                .enqueue(callback);


    }

    /**
     * Takes plantID before deviceId and forwards them unchanged.
     */
    public static void getPlant(String plantID, String deviceId, Callback<Plant> callback) {
        ApiClient.getService().getPlant(plantID, deviceId).enqueue(callback);
    }

    /**
     * The service takes (deviceId, plantId, page), so page moves to the end compared with this
     * method's parameters.
     */
    public static void getFarm(String deviceId, Integer page, String plantId, Callback<List<FarmDataResponse>> callback) {
        ApiClient.getService().getFarm(deviceId, plantId, page).enqueue(callback);
    }

    /**
     * Uses the same reordering as getFarm, with plantId placed ahead of page, but sends it to the
     * getFarmOther endpoint.
     */
    public static void getFarmOther(String deviceId, Integer page, String plantId, Callback<List<FarmDataResponse>> callback) {
        ApiClient.getService().getFarmOther(deviceId, plantId, page).enqueue(callback);
    }

    public static void deleteFarm(String farmID, String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().deleteFarm(farmID, deviceId).enqueue(callback);
    }

    /**
     * Posts the caller-built FarmDataBodyRequest. editFarm sends the same body type to a different
     * endpoint and returns only a raw body.
     */
    public static void createFarm(FarmDataBodyRequest bodyRequest, Callback<FarmDataResponse> callback) {
        ApiClient.getService().createFarm(bodyRequest).enqueue(callback);
    }

    public static void getFarmDetail(String farmID, String deviceId, Callback<FarmDataResponse> callback) {
        ApiClient.getService().getFarmDetail(farmID, deviceId).enqueue(callback);
    }

    /**
     * Sends only the device id, so it acts on all of that device's farms, not on one farm.
     */
    public static void clearFarm(String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().clearFarm(deviceId).enqueue(callback);
    }

    /**
     * page is a primitive int here, unlike the Integer in getFarm, so it cannot be null.
     */
    public static void getFarmDiagnosisHistory(String farmID, String deviceId, int page, Callback<List<DiagnosisHistory>> callback) {
        ApiClient.getService().getFarmHistory(farmID, deviceId, page).enqueue(callback);
    }

    public static void editFarm(FarmDataBodyRequest farmDataBodyRequest, Callback<ResponseBody> callback) {
        ApiClient.getService().editFarm(farmDataBodyRequest).enqueue(callback);
    }

    /**
     * The service method clearHistoryFarm takes deviceId first and farmID second, the reverse of
     * this method's parameters.
     */
    public static void clearFarmHistory(String farmID, String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().clearHistoryFarm(deviceId, farmID).enqueue(callback);
    }

    /**
     * Builds the same HistoryBody as getDiagnosisHistory, but page is a primitive int and the
     * reply is a single FarmMapObjectDataResponse rather than a list.
     */
    public static void getListMarker(String deviceId, int page, HistoryCondition historyCondition, Callback<FarmMapObjectDataResponse> callback) {
        HistoryBody historyBody = new HistoryBody();
        historyBody.setDeviceId(deviceId);
        historyBody.setPage(page);
        historyBody.setCondition(historyCondition);
        ApiClient.getService().getListMarker(historyBody).enqueue(callback);
    }

    // user management
    public static void getAuthenticate(MemberBody memberBody, Callback<MemberResponse> callback) {
        ApiClient.getService().getAuthenticate(memberBody).enqueue(callback);
    }

    /**
     * Sends the same MemberBody type used by getAuthenticate, loginMember, logout and
     * deleteAccount. Which fields each endpoint reads is decided by the server, not here.
     */
    public static void registerMember(MemberBody memberBody, Callback<MemberResponse> callback) {
        ApiClient.getService().registerMember(memberBody).enqueue(callback);

    }

    public static void changePassword(ChangePWBody changePWBody, Callback<ResponseBody> callback) {
        ApiClient.getService().changePassword(changePWBody).enqueue(callback);

    }

    /**
     * Takes a ResetPWBody. resendMail reuses this same body type for a different endpoint.
     */
    public static void resetPassword(ResetPWBody resetPWBody, Callback<ResponseBody> callback) {
        ApiClient.getService().resetPassword(resetPWBody).enqueue(callback);
    }

    /**
     * Passes a whole Plant object, not an id, as the second argument to the service.
     */
    public static void getFarmAll(String deviceId, Plant plant, Callback<List<FarmDataResponse>> callback) {
        ApiClient.getService().getFarmAll(deviceId, plant).enqueue(callback);
    }

    public static void loginMember(MemberBody memberBody, Callback<MemberResponse> callback) {
        ApiClient.getService().login(memberBody).enqueue(callback);
    }

    public static void logout(MemberBody memberBody, Callback<MemberResponse> callback) {
        ApiClient.getService().logout(memberBody).enqueue(callback);
    }

    public static void deleteAccount(MemberBody memberBody, Callback<MemberResponse> callback) {
        ApiClient.getService().deleteAccount(memberBody).enqueue(callback);
    }

    /**
     * The reply is converted into a User, so the callback receives the updated account data.
     */
    public static void memberAccountUpdate(MemberUpdateBody updateBody, Callback<User> callback) {
        ApiClient.getService().memberAccountUpdate(updateBody).enqueue(callback);

    }

    /**
     * The result is a HasFarmResponse for the given device and plant ids.
     */
    public static void hasFarm(String deviceId, String plantId, Callback<HasFarmResponse> callback) {
        ApiClient.getService().hasFarm(deviceId, plantId).enqueue(callback);
    }

    public static void resendMail(ResetPWBody pwBody, Callback<ResponseBody> callback) {
        ApiClient.getService().resendMail(pwBody).enqueue(callback);
    }

    /**
     * Returns a User, like memberAccountUpdate, so the callback can refresh the stored account
     * after the change.
     */
    public static void updateMail(UpdateEmailBody emailBody, Callback<User> callback) {
        ApiClient.getService().updateMail(emailBody).enqueue(callback);
    }

    public static void updatePolygon(PolygonBody body, Callback<ResponseBody> callback) {
        ApiClient.getService().updatePolygon(body).enqueue(callback);
    }

    /**
     * The service method is named updateLanguage. The reply is a LanguageSettingResponse, the same
     * type the combined language-and-region update returns.
     */
    public static void updateSettingLanguage(LanguageBody languageBody, Callback<LanguageSettingResponse> callback) {
        ApiClient.getService().updateLanguage(languageBody).enqueue(callback);
    }

    /**
     * Unlike the language updates, a region-only update returns a raw ResponseBody.
     */
    public static void updateSettingRegion(RegionBody regionBody, Callback<ResponseBody> callback) {
        ApiClient.getService().updateRegion(regionBody).enqueue(callback);
    }

    /**
     * Updates language and region in one request through a single LanguageRegionBody.
     */
    public static void updateSettingLanguageRegion(LanguageRegionBody languageRegionBody, Callback<LanguageSettingResponse> callback) {
        ApiClient.getService().updateLanguageRegion(languageRegionBody).enqueue(callback);
    }


    public static void getDateNotes(DateBody dateBody, Callback<List<DateResponse>> callback) {
        ApiClient.getService().getDateNotes(dateBody).enqueue(callback);
    }

    /**
     * Wraps the service method submitDateNote. The reply is a single DateResponse, while
     * getDateNotes returns a list of them.
     */
    public static void updateDateNote(DateSubmitBody dateSubmitBody, Callback<DateResponse> callback) {
        ApiClient.getService().submitDateNote(dateSubmitBody).enqueue(callback);
    }

    public static void getGraphYear(ChartYearBody chartYearBody, Callback<List<YearResponse>> callback) {
        ApiClient.getService().getGraphYear(chartYearBody).enqueue(callback);
    }

    /**
     * The plural endpoint takes ChartYearsBody and returns YearsResponse entries, while
     * getGraphYear uses the singular types.
     */
    public static void getGraphYears(ChartYearsBody chartYearsBody, Callback<List<YearsResponse>> callback) {
        ApiClient.getService().getGraphYears(chartYearsBody).enqueue(callback);
    }

    public static void getPresetList(PresetBody presetBody, Callback<List<PresetResponse>> callback) {
        ApiClient.getService().getPresetList(presetBody).enqueue(callback);
    }

    /**
     * The month and year diagnosis graphs take different body types but both return lists of
     * YearsDiagnosisResponse.
     */
    public static void getDiagnosisGraphMonth(ChartMonthDiagnosisBody chartMonthDiagnosisBody, Callback<List<YearsDiagnosisResponse>> callback) {
        ApiClient.getService().getDiagnosisGraphMonth(chartMonthDiagnosisBody).enqueue(callback);
    }

    public static void getDiagnosisGraphYear(ChartYearsDiagnosisBody chartYearsDiagnosisBody, Callback<List<YearsDiagnosisResponse>> callback) {
        ApiClient.getService().getDiagnosisGraphYear(chartYearsDiagnosisBody).enqueue(callback);
    }

    /**
     * Returns Plant objects tied to the device's farms, where getPlants returns a single
     * PlantResponse.
     */
    public static void getFarmsPlants(String deviceId, Callback<List<Plant>> callback) {
        ApiClient.getService().getFarmsPlants(deviceId).enqueue(callback);
    }

    /**
     * Sends diagnosisId before deviceId. The reply is typed as String, like addDrugFavorite.
     */
    public static void addDiagnosisFavorite(String diagnosisId, String deviceId, Callback<String> callback) {
        ApiClient.getService().addDiagnosisFavorite(diagnosisId,deviceId).enqueue(callback);
    }

    public static void removeDiagnosisFavorite(String diagnosisId, String deviceId, Callback<ResponseBody> callback) {
        ApiClient.getService().removeDiagnosisFavorite(diagnosisId,deviceId).enqueue(callback);
    }

    /**
     * Reuses RegionBody as the request body for the phone number update.
     */
    public static void updatePhoneNumber(RegionBody bodyRequest, Callback<ResponseBody> callback) {
        ApiClient.getService().updatePhoneNumber(bodyRequest).enqueue(callback);
    }

    /**
     * Reads the device's region setting back as a RegionSetting object, keyed only by device id.
     */
    public static void getSettingRegion(String deviceId, Callback<RegionSetting> callback) {
        ApiClient.getService().getSettingRegion(deviceId).enqueue(callback);
    }

}
