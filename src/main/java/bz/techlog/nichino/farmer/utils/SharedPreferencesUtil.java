/*
 * Stores app settings, user details and diagnosis screen state as key-value pairs in one private
 * SharedPreferences file. Each named accessor passes a fixed key constant to one of three typed
 * writers or readers, which reopen the file by name on every call. As a result the class keeps no
 * state, and the Context only locates the file. Reads return a per-key default when the key is
 * absent. Reading a key back as a different type than it was written makes SharedPreferences throw
 * ClassCastException, so each key must keep one type across its save and get methods.
 */
package bz.techlog.nichino.farmer.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    /**
     * Every accessor shares this file name; renaming it leaves values stored under the old name
     * unreadable through this class.
     */
    private static final String SHARE_PREFERENCE_DATA = "share_preference_data_farmer";
    /**
     * apply() updates the in-memory copy at once and writes to disk in the background without
     * reporting failure, so a following read in the same process already sees the value.
     */
    private static void saveString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Public, so other code can read any key here; it returns defaultValue only when the key is
     * absent, not when an empty string was stored.
     */
    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Context.MODE_PRIVATE);
        return pref.getString(key, defaultValue);
    }
    /**
     * Same write path as saveString; ints stay ints, so this key must later be read with getInt.
     */
    private static void saveInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns defaultValue when the key is missing and throws ClassCastException if the key holds
     * a non-int value.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Context.MODE_PRIVATE);
        return pref.getInt(key, defaultValue);
    }
    /**
     * Boolean counterpart; a later call with the same key overwrites the earlier value.
     */
    private static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    /**
     * The default applies only when the key has never been written.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(SHARE_PREFERENCE_DATA, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }
    /**
     * The string values, not the constant names, are what sit in the file; changing a string
     * orphans values saved under it, and two constants with the same string would share one entry.
     */
    private static final String PREF_USER_ID = "user_id";
    private static final String PREF_USER_EMAIL = "user_email";
    private static final String PREF_DEVICE_ID = "device_id";
    private static final String PREF_REGISTRATION_ID = "registration_id";
    private static final String PREF_USE_APP = "use_app";
    private static final String PREF_GUIDE_DIAGNOSIS = "guide_diagnosis";
    private static final String PREF_ENABLE_GUIDE = "enable_guide";
    private static final String PREF_SETTING_LANGUAGE = "setting_language";
    private static final String PREF_SETTING_REGION = "setting_region";
    private static final String PREF_IMAGE_USER = "image_user";
    private static final String PREF_DIAGNOSIS_IMAGE = "diagnosis_image";
    private static final String PRE_IS_FIRST_LOAD = "is_first_load";
    private static final String PRE_ACCEPT_TERM = "accept_term";
    private static final String PRE_ACCEPT_POLICY = "accept_policy";
    private static final String PREF_SETTING_FIRST_RELOAD_APP = "setting_first_reload_app";
    private static final String PREF_IMAGE_LATITUDE = "image_latitude";
    private static final String PREF_IMAGE_LONGITUDE = "image_longitude";
    private static final String PREF_USER_LATITUDE = "user_latitude";
    private static final String PREF_USER_LONGITUDE = "user_longitude";
    private static final String PRE_USER_INFO = "user_info_is_show";
    private static final String PREF_USER_NAME = "user_name";
    private static final String PREF_USER_STATUS = "user_status";
    private static final String PRE_USER_OCCUPATION = "user_occupation";
    private static final String PRE_USER_PREFECTURE = "user_info_prefectre";
    private static final String PRE_USER_AREA_LEVEL1 = "user_info_area_level1";
    private static final String PRE_USER_AREA_LEVEL2 = "user_info_area_level2";
    private static final String PRE_USER_AREA_LEVEL1_VALUE = "user_info_area_level1_value";
    private static final String PRE_USER_AREA_LEVEL2_VALUE = "user_info_area_level2_value";
    private static final String PRE_SAVE_PERMISSION_FIRST = "pre_save_permission_first";
    private static final String PRE_USER_AREA_TYPE = "user_info_area_type";
    private static final String PREF_PHONE_NUMBER = "phone_number";
    private static final String PREF_MESSAGE_NUMBER = "message_number";
    private static final String PRE_USER_OCCUPATION_NAME = "user_occupation_value";
    private static final String PREF_MASTERDATA_REGION = "PREF_MASTERDATA_REGION";
    private static final String PREF_MASTERDATA_LANGUAGE = "PREF_MASTERDATA_LANGUEG";
    private static final String PREF_MASTERDATA = "setting_masterdata";
    private static final String PRE_DIAGNOSIS_LIST_IMAGE_OBJECT = "diagnosis_list_image_object";
    private static final String PRE_IMAGE_RESIZE_STATE = "image_resize_state";
    private static final String PRE_DIAGNOSIS_PLANT_CONDITION = "diagnosis_plant_condition";
    private static final String PRE_DIAGNOSIS_CLASS_CONDITION = "diagnosis_class_condition";
    private static final String PRE_DIAGNOSIS_OBJECT_CONDITION = "diagnosis_object_condition";
    private static final String PRE_DIAGNOSIS_OBJECT_METADATA = "diagnosis_object_metadata";
    private static final String PRE_DIAGNOSIS_PLANT_STR_CONDITION = "diagnosis_pant_str_condition";
    private static final String PRE_DIAGNOSIS_CLEAR_CLASS = "diagnosis_clear_class_condition";
    private static final String PRE_DIAGNOSIS_AI_STR_CONDITION = "diagnosis_ai_str_condition";
    private static final String PRE_DIAGNOSIS_COUNT_CONDITION = "diagnosis_count_str_condition";
    private static final String PRE_DIAGNOSIS_LABEL_CONDITION = "diagnosis_label_str_condition";
    private static final String PRE_IS_FIRST_OPEN_MEMBER_ACCOUNT = "is_first_open_member_account";
    private static final String PRE_IS_FIRST_OPEN_OFFICIAL_ACCOUNT = "is_first_open_official_account";
    private static final String PRE_ACCEPT_POLICY_VERSION = "pre_accept_policy_version";
    private static final String PRE_ACCEPT_POLICY_VERSION_PRESENT = "pre_accept_policy_version_present";
    private static final String PREF_FIREBASE_ID_THRESHOLD_DAYS = "pre_firebase_id_threshold_days";
    private static final String PRE_ACCEPT_TERM_VERSION = "pre_accept_term_version";
    private static final String PRE_ACCEPT_TERM_VERSION_PRESENT = "pre_accept_term_version_present";
    private static final String PRE_DIAGNOSIS_HISTORY_CONDITION = "diagnosis_history_condition";
    private static final String PRE_DIAGNOSIS_CONDITION_METHOD_FIRST = "diagnosis_condition_method_first";
    private static final String PRE_DIAGNOSIS_CONDITION_PLANT_SUPPORT = "diagnosis_condition_plant_support";
    private static final String PRE_DIAGNOSIS_CONDITION_9B_DIAGNOSIS = "diagnosis_condition_9b_diagnosis";
    private static final String PRE_ENABLE_UPLAND_WEED = "enable_upland_weed";
    private static final String PRE_FIRST_GEN_UUID = "pre_first_gen_uuid";
    /**
     * Device ID read back by getDeviceId, which yields "" until one is saved.
     */
    public static void saveDeviceId(Context context, String value) {
        saveString(context, PREF_DEVICE_ID, value);
    }

    public static String getDeviceId(Context context) {
        return getString(context, PREF_DEVICE_ID, "");
    }
    /**
     * User ID and email follow the same pattern, with "" as the unset value.
     */
    public static void saveUserId(Context context, String value) {
        saveString(context, PREF_USER_ID, value);
    }

    public static String getUserId(Context context) {
        return getString(context, PREF_USER_ID, "");
    }
    public static void saveUserEmail(Context context, String value) {
        saveString(context, PREF_USER_EMAIL, value);
    }

    public static String getUserEmail(Context context) {
        return getString(context, PREF_USER_EMAIL, "");
    }
    /**
     * Stored as the text "true" or "false" through saveString, not saveBoolean, so this key holds
     * a String and getBoolean on it would throw.
     */
    public static void saveEnableUplandWeed(Context context, boolean isEnableUplandWeed) {
        saveString(context, PRE_ENABLE_UPLAND_WEED, String.valueOf(isEnableUplandWeed));
    }

    public static boolean getEnableUplandWeed(Context context) {
        String enableUplandWeedStr = getString(context, PRE_ENABLE_UPLAND_WEED, "");
        // Boolean.parseBoolean is true only for "true" in any letter case, so "TRUE" gives true
        // while "yes" or "1" give false; an unset key also ends as false.
        if(enableUplandWeedStr != null && enableUplandWeedStr != ""){
            return Boolean.parseBoolean(enableUplandWeedStr);
        }

        return false;
    }
    /**
     * Named get/set rather than get/save, but it uses the same string storage with "" when unset.
     */
    public static String getRegistrationId(Context context) {
        return getString(context, PREF_REGISTRATION_ID, "");
    }

    public static void setRegistrationId(Context context, String registrationId) {
        saveString(context, PREF_REGISTRATION_ID, registrationId);
    }



    public static void saveDiagnosisImage(Context context, String value) {
        saveString(context, PREF_DIAGNOSIS_IMAGE, value);
    }

    public static String getDiagnosisImage(Context context) {
        return getString(context, PREF_DIAGNOSIS_IMAGE, "");
    }



    /**
     * Flag kept as a string; getUseApp answers "0" until a value is saved.
     */
    public static void saveUseApp(Context context, String value) {
        saveString(context, PREF_USE_APP, value);
    }

    public static String getUseApp(Context context) {
        return getString(context, PREF_USE_APP, "0");
    }


    /**
     * Guide settings are also strings defaulting to "0", so they are compared as text rather than
     * as booleans.
     */
    public static void saveGuideDiagnosis(Context context, String value) {
        saveString(context, PREF_GUIDE_DIAGNOSIS, value);
    }

    public static String getGuideDiagnosis(Context context) {
        return getString(context, PREF_GUIDE_DIAGNOSIS, "0");
    }

    public static void saveEnableGuide(Context context, String value) {
        saveString(context, PREF_ENABLE_GUIDE, value);
    }

    public static String getEnableGuide(Context context) {
        return getString(context, PREF_ENABLE_GUIDE, "0");
    }

    /**
     * Language and region under the setting keys; these entries are separate from the master-data
     * language and region further down.
     */
    public static void saveLanguage(Context context, String value) {
        saveString(context, PREF_SETTING_LANGUAGE, value);
    }

    public static String getLanguage(Context context) {
        return getString(context, PREF_SETTING_LANGUAGE, "");
    }
    public static void saveRegion(Context context, String value) {
        saveString(context, PREF_SETTING_REGION, value);
    }

    public static String getRegion(Context context) {
        return getString(context, PREF_SETTING_REGION, "");
    }


    /**
     * The first-load marker is a string with "0" as the unset value, not a boolean.
     */
    public static void saveIsFirstLoad(Context context, String value){
        saveString(context,PRE_IS_FIRST_LOAD,value);
    }
    public static String  getIsFirstLoad(Context context){
        return getString(context,PRE_IS_FIRST_LOAD, "0");
    }
    /**
     * Only true is ever written to this key in this class, so once set it stays true until the
     * preference file is cleared; isAcceptTerm reads false before that.
     */
    public static void setAcceptTerm(Context context){
        saveBoolean(context, PRE_ACCEPT_TERM, true);
    }
    /**
     * Same one-way flag for the policy, read by isAcceptPolicy.
     */
    public static void setAcceptPolicy(Context context){
        saveBoolean(context, PRE_ACCEPT_POLICY, true);
    }
    public static boolean isAcceptPolicy(Context context){
        return getBoolean(context, PRE_ACCEPT_POLICY, false);
    }
    public static boolean isAcceptTerm(Context context){
        return getBoolean(context, PRE_ACCEPT_TERM, false);
    }
    /**
     * One-way flag; isFirstReloadApp reports false until this has run once.
     */
    public static void setFirstReloadApp(Context context){
        saveBoolean(context, PREF_SETTING_FIRST_RELOAD_APP, true);
    }
    public static boolean isFirstReloadApp(Context context){
        return getBoolean(context, PREF_SETTING_FIRST_RELOAD_APP, false);
    }
    /**
     * Unlike the one-way flags above, this one can be set back to false.
     */
    public static void setUserInfo(Context context, boolean value){
        saveBoolean(context,PRE_USER_INFO,value);
    }
    public static boolean isUserInfo(Context context){
        return getBoolean(context,PRE_USER_INFO, false);
    }
    /**
     * Occupation and its name are kept under two keys, so updating one does not change the other.
     */
    public static void saveOccupation(Context context, String value){
        saveString(context, PRE_USER_OCCUPATION, value);
    }
    public static String getOccupation(Context context){
        return getString(context,PRE_USER_OCCUPATION, "");
    }

    public static void saveOccupationName(Context context, String value){
        saveString(context,PRE_USER_OCCUPATION_NAME,value);
    }
    public static String getOccupationName(Context context){
        return  getString(context,PRE_USER_OCCUPATION_NAME,"");
    }

    /**
     * Each area level has a key and a separate value key; all are strings defaulting to "".
     */
    public static void saveAreaLevel1(Context context, String value) {
        saveString(context, PRE_USER_AREA_LEVEL1, value);
    }

    public static String getAreaLevel1(Context context) {
        return getString(context, PRE_USER_AREA_LEVEL1, "");
    }

    public static void saveAreaLevel2(Context context, String value) {
        saveString(context, PRE_USER_AREA_LEVEL2, value);
    }

    public static String getAreaLevel2(Context context) {
        return getString(context, PRE_USER_AREA_LEVEL2, "");
    }

    public static void saveAreaLevel1Value(Context context, String value) {
        saveString(context, PRE_USER_AREA_LEVEL1_VALUE, value);
    }

    public static String getAreaLevel1Value(Context context) {
        return getString(context, PRE_USER_AREA_LEVEL1_VALUE, "");
    }

    public static void saveAreaLevel2Value(Context context, String value) {
        saveString(context, PRE_USER_AREA_LEVEL2_VALUE, value);
    }

    public static String getAreaLevel2Value(Context context) {
        return getString(context, PRE_USER_AREA_LEVEL2_VALUE, "");
    }

    /**
     * Takes an Integer that is unboxed for saveInt, so passing null throws NullPointerException.
     */
    public static void saveAreaType(Context context, Integer value) {
        saveInt(context, PRE_USER_AREA_TYPE, value);
    }

    /**
     * Reads 1 when no area type has been saved, boxed into an Integer.
     */
    public static Integer getAreaType(Context context) {
        return getInt(context, PRE_USER_AREA_TYPE, 1);
    }

    /**
     * The number is stored as a string and reads "0" when unset, so any numeric use needs parsing.
     */
    public static void saveMessageNumber(Context context, String value) {
        saveString(context, PREF_MESSAGE_NUMBER, value);
    }

    public static String getMessageNumber(Context context) {
        return getString(context, PREF_MESSAGE_NUMBER, "0");
    }

    /**
     * Diagnosis condition values are opaque strings here; no format is checked, and "" means
     * unset.
     */
    public static void saveDiagnosisPlant(Context context, String plantDiagnosis) {
        saveString(context, PRE_DIAGNOSIS_PLANT_CONDITION,
                plantDiagnosis);
    }

    public static String getDiagnosisPlant(Context context) {
        return getString(context, PRE_DIAGNOSIS_PLANT_CONDITION, "");
    }

    public static void saveDiagnosisClass(Context context, String classDiagnosis) {
        saveString(context, PRE_DIAGNOSIS_CLASS_CONDITION,
                classDiagnosis);
    }

    public static String getDiagnosisClass(Context context) {
        return getString(context, PRE_DIAGNOSIS_CLASS_CONDITION, "");
    }

    public static void saveDiagnosisObject(Context context, String objectDiagnosis) {
        saveString(context, PRE_DIAGNOSIS_OBJECT_CONDITION,
                objectDiagnosis);
    }

    public static String getDiagnosisObject(Context context) {
        return getString(context, PRE_DIAGNOSIS_OBJECT_CONDITION, "");
    }

    public static void saveDiagnosisMetaData(Context context, String metaDataDiagnosis) {
        saveString(context, PRE_DIAGNOSIS_OBJECT_METADATA,
                metaDataDiagnosis);
    }

    public static String getDiagnosisMetaData(Context context) {
        return getString(context, PRE_DIAGNOSIS_OBJECT_METADATA, "");
    }

    /**
     * The plant-click, clear-class and AI-click flags are booleans that default to false.
     */
    public static void saveDiagnosisPlantClick(Context context, boolean plantClick) {
        saveBoolean(context, PRE_DIAGNOSIS_PLANT_STR_CONDITION,
                plantClick);
    }

    public static boolean getDiagnosisPlantClick(Context context) {
        return getBoolean(context, PRE_DIAGNOSIS_PLANT_STR_CONDITION, false);
    }

    public static void saveDiagnosisClearClass(Context context, boolean clearClass) {
        saveBoolean(context, PRE_DIAGNOSIS_CLEAR_CLASS,clearClass);
    }

    public static boolean getDiagnosisClearClass(Context context) {
        return getBoolean(context, PRE_DIAGNOSIS_CLEAR_CLASS, false);
    }

    public static void saveDiagnosisAIClick(Context context, boolean plantAI) {
        saveBoolean(context, PRE_DIAGNOSIS_AI_STR_CONDITION,
                plantAI);
    }

    public static boolean getDiagnosisAIClick(Context context) {
        return getBoolean(context, PRE_DIAGNOSIS_AI_STR_CONDITION, false);
    }

    /**
     * Kept as an int, so it must be read through getDiagnosisCountCondition, which yields 0 when
     * unset.
     */
    public static void saveDiagnosisCountCondition(Context context, int plantCount) {
        saveInt(context, PRE_DIAGNOSIS_COUNT_CONDITION,
                plantCount);
    }

    public static int getDiagnosisCountCondition(Context context) {
        return getInt(context, PRE_DIAGNOSIS_COUNT_CONDITION, 0);
    }

    public static void saveDiagnosisLabelCondition(Context context, String plantLabel) {
        saveString(context, PRE_DIAGNOSIS_LABEL_CONDITION,
                plantLabel);
    }

    public static String getDiagnosisLabelCondition(Context context) {
        return getString(context, PRE_DIAGNOSIS_LABEL_CONDITION, "");
    }

    /**
     * The history object string reads "" when nothing has been saved.
     */
    public static String getDiagnosisHistoryObject(Context context) {
        return getString(context, PRE_DIAGNOSIS_HISTORY_CONDITION, "");
    }

    public static void saveDiagnosisHistoryObject(Context context, String historyObject) {
        saveString(context, PRE_DIAGNOSIS_HISTORY_CONDITION, historyObject);
    }

    /**
     * The method-first value is a plain string with "" as the unset value.
     */
    public static String getDiagnosisConditionMethodFirst(Context context) {
        return getString(context, PRE_DIAGNOSIS_CONDITION_METHOD_FIRST, "");
    }

    public static void saveDiagnosisConditionMethodFirst(Context context, String methodFirst) {
        saveString(context, PRE_DIAGNOSIS_CONDITION_METHOD_FIRST, methodFirst);
    }

    /**
     * The plant-support and 9B flags both default to false.
     */
    public static boolean getDiagnosisConditionPlantSP(Context context) {
        return getBoolean(context, PRE_DIAGNOSIS_CONDITION_PLANT_SUPPORT, false);
    }

    public static void saveDiagnosisConditionPlantSP(Context context, boolean plantSupport) {
        saveBoolean(context, PRE_DIAGNOSIS_CONDITION_PLANT_SUPPORT, plantSupport);
    }

    public static boolean getDiagnosisConditionPlant9B(Context context) {
        return getBoolean(context, PRE_DIAGNOSIS_CONDITION_9B_DIAGNOSIS, false);
    }

    public static void saveDiagnosisConditionPlant9B(Context context, boolean plant9B) {
        saveBoolean(context, PRE_DIAGNOSIS_CONDITION_9B_DIAGNOSIS, plant9B);
    }

    /**
     * The whole image list is one string, so each save replaces the previous list entirely.
     */
    public static void saveDiagnosisListImageObject(Context context, String listImageObject) {
        saveString(context, PRE_DIAGNOSIS_LIST_IMAGE_OBJECT, listImageObject);
    }

    public static String getDiagnosisListImageObject(Context context) {
        return getString(context, PRE_DIAGNOSIS_LIST_IMAGE_OBJECT, "");
    }

    public static void saveUserStatus(Context context, String value) {
        saveString(context, PREF_USER_STATUS, value);
    }

    public static String getUserStatus(Context context) {
        return getString(context, PREF_USER_STATUS, "");
    }

    public static void saveUserName(Context context, String value) {
        saveString(context, PREF_USER_NAME, value);
    }

    public static String getUserName(Context context) {
        return getString(context, PREF_USER_NAME, "");
    }

    /**
     * Master data is stored as a single string; it reads "" when absent.
     */
    public static void saveMasterData(Context context, String masterData) {
        saveString(context, PREF_MASTERDATA, masterData);
    }

    public static String getMasterData(Context context) {
        return getString(context, PREF_MASTERDATA, "");
    }


    /**
     * Writes value under the master-data region key. Read it back with getUserRegion(Context).
     */
    public static void saveUserRegion(Context context,String value) {
        saveString(context, PREF_MASTERDATA_REGION, value);
    }
    /**
     * Returns "" until a region is stored through saveUserRegion(Context, String).
     */
    public  static String  getUserRegion(Context context) {
        return getString(context, PREF_MASTERDATA_REGION, "");
    }
    /**
     * Writes the language; getUserLanguage reads the same key.
     */
    public static void saveUserLanguage(Context context,String value) {
        saveString(context, PREF_MASTERDATA_LANGUAGE, value);
    }
    /**
     * Returns "" until saveUserLanguage has stored a value.
     */
    public  static String getUserLanguage(Context context) {
        return getString(context, PREF_MASTERDATA_LANGUAGE, "");
    }


    public static void saveImageResizeState(Context context, boolean state) {
        //true là resize
        saveBoolean(context, PRE_IMAGE_RESIZE_STATE,
                state);
    }

    /**
     * Reads false, meaning no resize, until a state is saved.
     */
    public static boolean getImageResizeState(Context context) {
        return getBoolean(context, PRE_IMAGE_RESIZE_STATE, false);
    }


    /**
     * Prefecture under its own key; reads "" when absent.
     */
    public static String getPrefecture(Context context){
        return getString(context,PRE_USER_PREFECTURE,"");
    }

    /**
     * The member and official account markers are booleans that can be set either way.
     */
    public static void saveMemberAccount(Context context, boolean value){
        saveBoolean(context,PRE_IS_FIRST_OPEN_MEMBER_ACCOUNT,value);
    }
    /**
     * False until saveMemberAccount stores a value.
     */
    public static boolean getMemberAccount(Context context){
        return getBoolean(context,PRE_IS_FIRST_OPEN_MEMBER_ACCOUNT, false);
    }
    public static void saveOfficialAccount(Context context, boolean value){
        saveBoolean(context,PRE_IS_FIRST_OPEN_OFFICIAL_ACCOUNT,value);
    }


    public static void saveImageUser(Context context, String value){
        saveString(context,PREF_IMAGE_USER,value);
    }
    /**
     * The phone number is kept as text, so leading zeros and symbols survive.
     */
    public static void savePhoneNumber(Context context, String value){
        saveString(context,PREF_PHONE_NUMBER,value);
    }
    public  static String getPhoneNumber(Context context){
       return getString(context,PREF_PHONE_NUMBER,"");
    }
    /**
     * A permission marker that can be reset to false; it reads false by default.
     */
    public static void setSavePermissionFirst(Context context, boolean permission){
        saveBoolean(context,PRE_SAVE_PERMISSION_FIRST,permission);
    }
    public static boolean isSavePermissionFirst(Context context){
        return  getBoolean(context,PRE_SAVE_PERMISSION_FIRST, false);
    }

    /**
     * Accepted and present term versions are ints; with nothing stored, the accepted version reads
     * 0 and the present one reads 1.
     */
    public static void saveAcceptTermVersion(Context context, int format){
        saveInt(context, PRE_ACCEPT_TERM_VERSION, format);
    }
    public static int getAcceptTermVersion(Context context){
       return  getInt(context, PRE_ACCEPT_TERM_VERSION, 0);
    }
    public static void saveAcceptTermVersionPresent(Context context, int format){
        saveInt(context, PRE_ACCEPT_TERM_VERSION_PRESENT, format);
    }
    public static int getAcceptTermVersionPresent(Context context){
        return  getInt(context, PRE_ACCEPT_TERM_VERSION_PRESENT, 1);
    }


    /**
     * For the policy, both the accepted and the present version read 0 when nothing is stored,
     * unlike the term pair.
     */
    public static void saveAcceptPolicyVersion(Context context, int format){
        saveInt(context,PRE_ACCEPT_POLICY_VERSION,format);
    }
    public static int getAcceptPolicyVersion(Context context){
        return  getInt(context,PRE_ACCEPT_POLICY_VERSION, 0);
    }
    public static void saveAcceptPolicyVersionPresent(Context context, int format){
        saveInt(context,PRE_ACCEPT_POLICY_VERSION_PRESENT,format);
    }
    public static int getAcceptPolicyVersionPresent(Context context){
        return  getInt(context,PRE_ACCEPT_POLICY_VERSION_PRESENT, 0);
    }


    /**
     * Firebase InstanceIdを取得する有効期限を保存する
     * @param context
     * @param days Firebase InstanceIdの有効期限<br>
     *             デフォルトでは30日が設定される
     */
    public static void saveFirebaseIdThresholdDays(Context context, int days) {
        saveInt(context,PREF_FIREBASE_ID_THRESHOLD_DAYS,days);
    }

    /**
     * Firebase InstanceIdを取得する有効期限を取得する
     * @param context
     * @return Firebase InstanceIdの有効期限 未取得時はデフォルトでは30日が設定される
     */
    public static int getFirebaseIdThresholdDays(Context context) {
        return getInt(context, PREF_FIREBASE_ID_THRESHOLD_DAYS, 30);
    }

    /**
     * One-way flag: only true is written, and isGenUUIDNew reads false before that.
     */
    public static void setGenUUIDNew(Context context){
        saveBoolean(context,PRE_FIRST_GEN_UUID,true);
    }

    public static boolean isGenUUIDNew(Context context){
        return  getBoolean(context,PRE_FIRST_GEN_UUID, false);
    }


}
