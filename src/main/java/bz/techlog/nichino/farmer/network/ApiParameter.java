/*
 * Holds key names as public static final strings so that every call site uses one spelling. The
 * class has no methods and no instance state. Several constant names differ from their strings, so
 * code must go by the value. For example, REGION is "userregion", SCOPE_SCREEN is "scope" and
 * MESSAGE_ID is "noticeMessageId".
 */
package bz.techlog.nichino.farmer.network;

public class ApiParameter {
    public static final String USER_ID = "userId";

    public static final String PASSWORD = "password";

    public static final String EMAIL = "email";

    public static final String PHONE = "phone";

    public static final String APP_OS = "os";

    public static final String DEVICE_ID = "deviceId";

    public static final String DEVICE_NAME = "deviceName";

    public static final String OSVERSION = "osVersion";

    public static final String SCOPE_SCREEN = "scope";

    public static final String LONGI_TUDE = "longitude";

    public static final String LATI_TUDE = "latitude";

    public static final String REGION = "userregion";

    public static final String LANGUAGE = "userlanguage";

    public static final String HISTORY_ID = "historyId";

    public static final String HISTORY_IDS = "historyIds";

    public static final String DIAGNOSIS_ID = "diagnosisId";

    public static final String VERSION = "version";

    public static final String DIAGNOSIS_NAME = "diagnosisName";

    public static final String FAVORITE_ID = "favoriteId";

    public static final String PICTURE_ID = "pictureId";

    public static final String APP_NAME = "app";

    public static final String AD_ID = "adId";

    public static final String TYPE = "type";

    public static final String EFFECT_ID = "effectId";
    public static final String FARM_ID = "farmId";
    /**
     * DRUG_ID and PRODUCT_ID both hold "drugId", so either one names the same key.
     */
    public static final String DRUG_ID ="drugId";
    public static final String MESSAGE_ID ="noticeMessageId";
    public static final String PLANT_ID ="plantId";

    public static final String CONDITION ="condition";
    public static final String PLANT ="plant";
    public static final String PAGE ="page";
    public static final String KIND ="kind";

    /**
     * The name says size, but the key sent is "drugNumber".
     */
    public static final String SIZE_NUMBER ="drugNumber";
    public static final String STORE_ID ="storeId";
    public static final String PRODUCT_ID ="drugId";
    public static final String MAKER_ID ="makerId";
    public static final String REGISTRATION_ID ="registrationId";
    public static final String STAGE ="stage";
    /**
     * These image coordinate keys are separate from the plain "latitude" and "longitude" keys
     * above.
     */
    public static final String IMAGE_LATI_TUDE = "imageLatitude";
    public static final String IMAGE_LONGI_TUDE = "imageLongitude";
    public static final String POSITION = "position";
}
