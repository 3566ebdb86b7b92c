/*
 * Declares the Retrofit contract through which the app talks to its backend: each method binds one
 * POST endpoint and returns an unexecuted Call, which the caller runs once with execute or
 * enqueue. Methods marked FormUrlEncoded send their Field arguments as form key-value pairs, using
 * the annotation's key rather than the Java parameter name. The other methods serialize a single
 * Body object with the converter configured on the Retrofit instance, and that converter also
 * decodes every response into the declared type. Most form-encoded calls identify the device
 * through a deviceId field, so callers must have that identifier before using them.
 */
package bz.techlog.nichino.farmer.network;

import bz.techlog.nichino.farmer.models.Ads;
import bz.techlog.nichino.farmer.models.ChangePWBody;
import bz.techlog.nichino.farmer.models.ChartMonthDiagnosisBody;
import bz.techlog.nichino.farmer.models.ChartYearBody;
import bz.techlog.nichino.farmer.models.ChartYearsBody;
import bz.techlog.nichino.farmer.models.ChartYearsDiagnosisBody;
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
import bz.techlog.nichino.farmer.models.LanguageBody;
import bz.techlog.nichino.farmer.models.LanguageRegionBody;
import bz.techlog.nichino.farmer.models.LanguageSettingResponse;
import bz.techlog.nichino.farmer.models.MemberBody;
import bz.techlog.nichino.farmer.models.MemberResponse;
import bz.techlog.nichino.farmer.models.MemberUpdateBody;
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

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit creates the implementation at runtime from the annotations, so a method's path,
 * encoding and parameter annotations are the whole request definition. Paths with a leading slash
 * replace any path in the base URL, while paths without one are appended to it; the two forms
 * resolve to the same address only when the base URL has no path of its own.
 */
public interface ApiService {
    /**
     * Takes no parameters, so Retrofit sends this POST with an empty request body; the reply is
     * decoded straight into a Boolean.
     */
    @POST("/api/mobile/aplication/maintenance")
    Call<Boolean> getMaintenanceApp();

    /**
     * Posts to the v2 registry path and returns the User the server builds for this device.
     * Retrofit leaves out any field whose argument is null, so the server never receives a null
     * for email or phone, only an absent key.
     */
    @FormUrlEncoded
    @POST("/api/v2/mobile/auth/registry")
    Call<User> registerDevice(
            @Field("deviceId") String deviceId,
            @Field("email") String email,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("registrationId") String registrationId,
            @Field("osVersion") String osVersion,
            @Field("deviceName") String deviceName,
            @Field("phone") String phone);

    /**
     * Returns the raw ResponseBody, so nothing is decoded; the caller reads or closes the body
     * itself.
     */
    @FormUrlEncoded
    @POST("/api/mobile/auth/clear_notif")
    Call<ResponseBody> clearNotification(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/auth/decrease_notif")
    Call<ResponseBody> decreaseNotification(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/auth/addEmail")
    Call<ErrorMessage> registerEmail(
            @Field("deviceId") String deviceId,
            @Field("email") String email);

    /**
     * Sends only the device identifier, yet the reply is decoded as a full User object, which lets
     * the caller replace its local copy after the email is removed.
     */
    @FormUrlEncoded
    @POST("/api/mobile/auth/deleteEmail")
    Call<User> deleteEmail(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/auth/registrationId")
    Call<ResponseBody> registrationId(
            @Field("deviceId") String deviceId,
            @Field("registrationId") String registrationId);

    /**
     * The single form-encoded call here with no deviceId field; it sends only the coordinates, as
     * strings.
     */
    @FormUrlEncoded
    @POST("/api/mobile/weathers")
    Call<WeatherReponse> getWeather(
            @Field("longitude") String longitude,
            @Field("latitude") String latitude);

    @FormUrlEncoded
    @POST("/api/mobile/diagnosis/plants")
    Call<PlantResponse> getPlants(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/diagnosis/plant")
    Call<Plant> getPlant(
            @Field("plantId") String plantId,
            @Field("deviceId") String deviceId);

    /**
     * The path has no leading slash, so it resolves relative to the base URL's path. The
     * annotation order with FormUrlEncoded has no effect on the request.
     */
    @POST("api/mobile/farms/plants")
    @FormUrlEncoded
    Call<List<Plant>> getFarmsPlants(
            @Field("deviceId") String deviceId);

    /**
     * The whole DiagnosisRequest is serialized as the request body by the converter, unlike the
     * form calls above.
     */
    @POST("/api/mobile/diagnosis/request")
    Call<DiagnosisHistory> requestDiagnosis(
            @Body DiagnosisRequest request
    );

    @POST("/api/mobile/diagnosis/re_request")
    Call<DiagnosisHistory> reRequestDiagnosis(
            @Body ReDiagnosisRequest request
    );

    /**
     * Takes the same request type as requestDiagnosis but posts it to the v2 path, so one
     * DiagnosisRequest object can be sent to either endpoint.
     */
    @POST("/api/v2/mobile/diagnosis/request")
    Call<DiagnosisHistory> requestV2Diagnosis(
            @Body DiagnosisRequest request
    );

    @FormUrlEncoded
    @POST("/api/mobile/favorites/add")
    Call<String> addDrugFavorite(
            @Field("drugId") String drugId,
            @Field("deviceId") String deviceId,
            @Field("effectId") String effectId);

    /**
     * The Java parameter fadId is sent under the form key favoriteId; the annotation, not the
     * parameter name, sets the key the server sees.
     */
    @FormUrlEncoded
    @POST("/api/mobile/favorites/remove")
    Call<ResponseBody> removeDrugFavorite(
            @Field("favoriteId") String fadId,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/drugs/detail")
    Call<DrugResponse> getDrugDetail(
            @Field("drugId")String drugId,
            @Field("effectId")String effectId,
            @Field("deviceId")String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/diagnosis/unfavorite")
    Call<ResponseBody> removeDiagnosisFavorite(
            @Field("diagnosisId") String fadId,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/diagnosis/favorite")
    Call<String> addDiagnosisFavorite(
            @Field("diagnosisId") String diagnosisId,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("api/mobile/histories/detail")
    Call<DiagnosisHistory> getDiagnosisDetail(
            @Field("historyId")String historyId,
            @Field("deviceId")String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/histories/remove")
    Call<ResponseBody> removeDiagnosisHistory(
            @Field("historyId") String historyId,
            @Field("deviceId") String deviceId);

    /**
     * A List passed to a Field is sent as the same key repeated once per element. For example, ids
     * a and b produce historyIds=a&historyIds=b, and an empty list sends no historyIds key at all.
     */
    @FormUrlEncoded
    @POST("/api/mobile/histories/delete")
    Call<ResponseBody> removeDiagnosisHistorySelected(
            @Field("historyIds") List<String> historyIds,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/histories/clear")
    Call<ResponseBody> clearDiagnosisHistory(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/favorites/clear")
    Call<ResponseBody> clearDrugFavorite(
            @Field("deviceId") String deviceId);

    /**
     * The page argument is a boxed Integer; passing null makes Retrofit omit the page field
     * instead of sending a value.
     */
    @FormUrlEncoded
    @POST("/api/mobile/favorites/list")
    Call<List<DrugFavorite>> getDrugFavorite(
            @Field("deviceId") String deviceId,
            @Field("page") Integer page);


    /**
     * The int passed as lang goes out under the form key kind. Being a primitive, it is always
     * sent, whereas a null stage string is dropped from the form.
     */
    @FormUrlEncoded
    @POST("/api/mobile/drugs/recommend")
    Call<List<DrugResponse>> getDrugRecommended(
            @Field("diagnosisName") String diagnosisName,
            @Field("plantId") String plantId,
            @Field("deviceId") String deviceId,
            @Field("kind") int lang,
            @Field("stage") String stage);

    /**
     * The v2 recommendation call sends a makerId and no kind or stage fields, so its arguments are
     * not interchangeable with getDrugRecommended.
     */
    @FormUrlEncoded
    @POST("/api/v2/mobile/drugs/recommend")
    Call<List<DrugResponse>> getDrugV2Recommended(
            @Field("deviceId") String deviceId,
            @Field("plantId") String plantId,
            @Field("makerId") String makerId,
            @Field("diagnosisName") String diagnosisName);

    @FormUrlEncoded
    @POST("/api/mobile/stores/detail")
    Call<Store> getStoreDetail(
            @Field("storeId")String storeId,
            @Field("deviceId")String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/stores/recommend")
    Call<List<Store>> getStoreRecommended(
            @Field("drugId") String drugId,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("deviceId") String deviceId);

    /**
     * Sends the farm as a serialized body and gets a FarmDataResponse back. editFarm posts the
     * same request type but returns only a raw body.
     */
    @POST("/api/mobile/farms/create")
    Call<FarmDataResponse> createFarm(
            @Body FarmDataBodyRequest farmDataBodyRequest);

    @FormUrlEncoded
    @POST("/api/mobile/farms/delete")
    Call<ResponseBody> deleteFarm(
            @Field("farmId") String farmId,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/farms/diagnosis_clear")
    Call<ResponseBody> clearHistoryFarm(
            @Field("farmId") String farmId,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/farms/clear")
    Call<ResponseBody> clearFarm(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/farms/detail")
    Call<FarmDataResponse> getFarmDetail(
            @Field("farmId") String farmId,
            @Field("deviceId") String deviceId);

    /**
     * This call, getFarmOther and getFarmHistory share one paging pattern: deviceId identifies the
     * owner and page picks a slice. This one and getFarmOther take a nullable Integer page, while
     * getFarmHistory takes a primitive int that is always sent.
     */
    @FormUrlEncoded
    @POST("/api/mobile/farms/list")
    Call<List<FarmDataResponse>> getFarm(
            @Field("deviceId") String deviceId,
            @Field("plantId") String plantId,
            @Field("page") Integer page);

    /**
     * A Field value that is an object is turned into one string by the Retrofit instance's string
     * conversion and sent as a single plant form value, not as separate fields.
     */
    @FormUrlEncoded
    @POST("/api/mobile/farms/list_all")
    Call<List<FarmDataResponse>> getFarmAll(
            @Field("deviceId") String deviceId,
            @Field("plant") Plant plant);

    @FormUrlEncoded
    @POST("/api/mobile/farms/list_other")
    Call<List<FarmDataResponse>> getFarmOther(
            @Field("deviceId") String deviceId,
            @Field("plantId") String plantId,
            @Field("page") Integer page);

    /**
     * Page is a primitive int here, so the field is always present; callers cannot leave it out
     * the way they can in the list calls that take Integer.
     */
    @FormUrlEncoded
    @POST("/api/mobile/farms/diagnosis_history")
    Call<List<DiagnosisHistory>> getFarmHistory(
            @Field("farmId") String farmId,
            @Field("deviceId") String deviceId,
            @Field("page") int page);



    /**
     * Reuses FarmDataBodyRequest from createFarm but returns only a raw ResponseBody, so the
     * caller gets no parsed farm back after an edit.
     */
    @POST("/api/mobile/farms/edit")
    Call<ResponseBody> editFarm(
            @Body FarmDataBodyRequest farmDataBodyRequest);

    @FormUrlEncoded
    @POST("/api/mobile/notices/list")
    Call<List<NoticeDataResponse>> getNoticesList(
            @Field("deviceId") String deviceId,
            @Field("page") Integer page);

    @FormUrlEncoded
    @POST("/api/mobile/notice/detail")
    Call<NoticeDataResponse> getNoticesDetail(
            @Field("deviceId") String deviceId,
            @Field("noticeMessageId") String noticeMessageId);

    /**
     * The reply body is decoded directly as an Integer, so the configured converter must accept a
     * bare number as the response.
     */
    @FormUrlEncoded
    @POST("/api/mobile/notices/total")
    Call<Integer> getNoticesNumber(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/notice/read")
    Call<PushNotices> pushNotices(
            @Field("deviceId") String deviceId,
            @Field("noticeMessageId") String noticeMessageId);

    @FormUrlEncoded
    @POST("/api/mobile/notice/delete")
    Call<ResponseBody> deleteNotice(
            @Field("noticeMessageId") String noticeMessageId,
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/farms/has_farm")
    Call<HasFarmResponse> hasFarm(
            @Field("deviceId") String deviceId,
            @Field("plantId") String plantId);

    @FormUrlEncoded
    @POST("/api/mobile/makers/list")
    Call<List<ProductCondition>> productCondition(
            @Field("deviceId") String deviceId);

    @FormUrlEncoded
    @POST("/api/mobile/ads/select")
    Call<Ads> getAds(
            @Field("deviceId") String deviceId,
            @Field("scope") String scope);

    @FormUrlEncoded
    @POST("/api/mobile/ads/clickad")
    Call<ResponseBody> selectAds(
            @Field("adId") String adId,
            @Field("deviceId") String deviceId,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude);

    /**
     * The member calls that take a MemberBody (register, login, logout, authenticate and delete
     * account) post the same body type. Only the path differs between them.
     */
    @POST("/api/mobile/member/register")
    Call<MemberResponse> registerMember(
            @Body MemberBody body);

    @POST("/api/mobile/member/login")
    Call<MemberResponse> login(
            @Body MemberBody body);

    @POST("/api/mobile/member/logout")
    Call<MemberResponse> logout(
            @Body MemberBody body);

    @POST("/api/mobile/member/authenticate")
    Call<MemberResponse> getAuthenticate(
            @Body MemberBody body);

    @POST("/api/mobile/member/reset_password")
    Call<ResponseBody> resetPassword(
            @Body ResetPWBody body);

    @POST("/api/mobile/member/member_account_update")
    Call<User> memberAccountUpdate(
            @Body MemberUpdateBody body);

    @POST("/api/mobile/member/delete_account")
    Call<MemberResponse> deleteAccount(
            @Body MemberBody body);

    @POST("/api/mobile/member/resend_email")
    Call<ResponseBody> resendMail(
            @Body ResetPWBody body);

    @POST("/api/mobile/member/member_email_update")
    Call<User> updateMail(
            @Body UpdateEmailBody body);

    @POST("/api/mobile/member/change_password")
    Call<ResponseBody> changePassword(
            @Body ChangePWBody body);

    /**
     * The path has no leading slash, like the other farm preset, graph, note and config paths
     * below, so it is resolved relative to the base URL's path.
     */
    @POST("api/mobile/farms/preset/list")
    Call<List<PresetResponse>> getPresetList(
            @Body PresetBody body);

    /**
     * Returns a list of DiagnosisPicture built from a DiagnosisPictureRequest; getSimilarsImage
     * returns the same element type from a different request type.
     */
    @POST("/api/v2/mobile/diagnosis/images")
    Call<List<DiagnosisPicture>> getDiagnosisPicture(@Body DiagnosisPictureRequest request);

    @POST("/api/v2/mobile/histories/list")
    Call<List<DiagnosisHistory>> getDiagnosisHistory(@Body HistoryBody body);

    @POST("/api/v2/mobile/histories/map")
    Call<FarmMapObjectDataResponse> getListMarker(@Body HistoryBody body);

    @POST("api/mobile/farms/polygon")
    Call<ResponseBody> updatePolygon(@Body PolygonBody body);

    @POST("api/mobile/farms/note/submit")
    Call<DateResponse> submitDateNote(@Body DateSubmitBody body);

    @POST("api/mobile/farms/notes/get")
    Call<List<DateResponse>> getDateNotes(@Body DateBody body);

    @POST("api/mobile/farms/graphs/data/year")
    Call<List<YearResponse>> getGraphYear(@Body ChartYearBody body);

    @POST("api/mobile/farms/graphs/data/years")
    Call<List<YearsResponse>> getGraphYears(@Body ChartYearsBody body);

    /**
     * Has no parameters, so Retrofit posts an empty body, the same as getWeedConfig below.
     */
    @POST("api/v2/mobile/users/config")
    Call<UserDataResponse> getUsersConfig();

    @POST("api/mobile/application/config")
    Call<Config> getWeedConfig();

    /**
     * The only member-region lookup here that uses form encoding; the region and language updates
     * that follow send JSON bodies instead.
     */
    @POST("api/mobile/member/region")
    @FormUrlEncoded
    Call<RegionSetting> getSettingRegion(@Field("deviceId") String deviceId);

    @POST("api/mobile/member/member_phone_update")
    Call<ResponseBody> updatePhoneNumber(@Body RegionBody request);

    @POST("api/mobile/users/language")
    Call<LanguageSettingResponse> updateLanguage(@Body LanguageBody request);

    @POST("api/mobile/users/language_region")
    Call<LanguageSettingResponse> updateLanguageRegion(@Body LanguageRegionBody request);

    @POST("api/mobile/users/region")
    Call<ResponseBody> updateRegion(@Body RegionBody request);


    /**
     * Returns the same List of DiagnosisPicture as getDiagnosisPicture, but the request type is
     * DiagnosisPictureRequestNew, so the two calls cannot share one request object.
     */
    @POST("/api/v2/mobile/diagnosis/weed_similars_images")
    Call<List<DiagnosisPicture>> getSimilarsImage(@Body DiagnosisPictureRequestNew request);


    @POST("api/mobile/farms/graphs/diagnosis/year")
    Call<List<YearsDiagnosisResponse>> getDiagnosisGraphYear(@Body ChartYearsDiagnosisBody body);

    @POST("api/mobile/farms/graphs/diagnosis/month")
    Call<List<YearsDiagnosisResponse>> getDiagnosisGraphMonth(@Body ChartMonthDiagnosisBody body);

    /**
     * Sends the diagnosis id, picture id and device id as three separate form fields and returns
     * the raw response body.
     */
    @POST("/api/mobile/pictures/click")
    @FormUrlEncoded
    Call<ResponseBody> PictureClick(@Field("diagnosisId") String diagnosisId,
                                    @Field("pictureId") String pictureId,
                                    @Field("deviceId") String deviceId);


    /**
     * Returns a raw ResponseBody, so the caller learns of success only from the HTTP status and
     * must close the body.
     */
    @POST("/api/v2/mobile/diagnosis/confirm_history")
    Call<ResponseBody> saveV2ConfirmHistory(@Body ConfirmDiagnosisRequest request);

    @POST("/api/v2/mobile/users/update")
    Call<UserInfoResponse> updateUserInfo(@Body UserInfoRequest request);

    /**
     * Each entry in diagnosisTypes becomes its own type field in the form. For example, two types
     * yield type=x&type=y, and an empty list sends plantId and deviceId only.
     */
    @POST("/api/v2/mobile/diagnosis/check_condition")
    @FormUrlEncoded
    Call<ConditionResponse> checkCondition(@Field("plantId") String plantId,
                                    @Field("deviceId") String deviceId,
                                    @Field("type") List<String> diagnosisTypes);


}
