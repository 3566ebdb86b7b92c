/*
 * Shared constants for the app: intent and bundle keys, request codes, URLs, a server date
 * pattern, image limits, analytics event names and keys, and notification payload keys. Every
 * member is a static final value, and the class has no behaviour.
 */
package bz.techlog.nichino.farmer.app;

public class Constants {
    public static final String SAVE_DIAGNOSIS_DATA = "save_diagnosis_data";
    public static final String SAVE_POSITION = "save_position";
    public static final String SAVE_CONFIRM = "save_confirm";
    public static final String PLANT_ID = "plant_id";
    public static final String PLANT_OBJECT = "plant_object";
    public static final String FARM_ID = "farm_id";
    public static final String ACTION = "action";
    public static final String ACTION_ITEM = "action_item";
    public static final String NOTIFICATION_BADGE = "badge";
    public static final String NOTIFICATION_ID = "notiId";
    public static final String NOTIFICATION_FIREBASE = "Notification_firebase";
    public static final String NOTIFICATION_USER_STATUS = "status";
    public static final String NOTIFICATION_USER_NAME = "name";
    public static final String REGISTRY_EMAIL = "registry_email";

    /**
     * The integer request codes in this class (1001, 1002, 304, 401, 102, 101, 201) are all
     * distinct. Keep new codes distinct too, so that results can be told apart.
     */
    public static final int RELOAD_FAVORITE_CODE = 1001;
    public static final int RELOAD_USER_SETTING = 1002;
    public static final int START_LIST_REQUEST_CODE = 304;
    public static final int ACCOUNT_BANNED_REQUEST_CODE = 401;

    /**
     * This is the same address as the fallback in AppContext.createService; change both together.
     */
    public static final String SERVER_URL = "https://app.agri-portal.agri-maker.example";
    public static final String STORE = "store";
    public static final String PRODUCT = "product";
    public static final String DATA = "data";
    public static final String NICHINO = "Nichino";
    public static final String META_DATA = "meta_data";
    public static final String MAP_PAGE = "map_page";
    public static final String DIAGNOSIS_PAGE = "diagnosis_page";
    public static final String DIAGNOSIS_PAGE_PEST = "diagnosis_page_pest";
    public static final String DIAGNOSIS_NAME = "diagnosis_name";
    public static final String HISTORY_PAGE = "history_page";
    public static final String HISTORY_ID = "history_id";
    public static final String METHOD = "method";

    /**
     * These are Strings, not ints, so compare them with equals against string data.
     */
    public static final String ZERO = "0";
    public static final String ONE = "1";
    public static final String COMMA = ",";

    public static final int PERMISSION_REQUEST_CODE = 102;
    public static final int OPEN_SETTING_PERMISSION = 101;
    public static final int UPDATE_REQUEST_CODE = 201;
    public static final int CACHE_TIME = 10;

    /**
     * The quotes make 'T' and 'Z' literal characters. The Z is therefore matched as text, not read
     * as a zone, and the formatter's own time zone decides how the time is read.
     */
    public static final String DATE_SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    public static final String ONLY_FAVORITE = "only_favorite";

    /**
     * IMAGE_MAX_SIZE is an int and IMAGE_MAX_LENGTH is a boxed Double; neither unit is stated
     * here.
     */
    public static final int IMAGE_MAX_SIZE = 1920;
    public static final Double IMAGE_MAX_LENGTH = 5.0;
    public static final String BITMAP = "bitmap";
    public static final String ACTION_DELETE_IMAGE = "action_delete_image";
    public static final String ACTION_IMAGE_URL = "action_url";
    /**
     * Its value is upper-case, unlike its neighbours, and keys match exactly, so use this constant
     * rather than typing the text again.
     */
    public static final String ACTION_IMAGE_ID = "ACTION_IMAGE_ID";
    /**
     * The value is Japanese text, so the source file must be compiled as UTF-8 or the string will
     * not match.
     */
    public static final String RICE = "水稲";

    public static final String CAMERA_FOLDER = "Camera";

    /**
     * The stored values differ from the constant names; for example,
     * NAME_EVENT_PRODUCT_DETAIL_INFO sends "drug_detail" and NAME_EVENT_STORE_DETAIL_ADS sends
     * "ads_click".
     */
    public static final String NAME_EVENT_PRODUCT_DETAIL_INFO = "drug_detail";
    public static final String NAME_EVENT_STORE_DETAIL_INFO = "store_detail";
    public static final String NAME_EVENT_PRODUCT_DETAIL_URL = "drug_url";
    public static final String NAME_EVENT_STORE_DETAIL_ADS = "ads_click";

    public static final String KEY_EVENT_USER_ID = "UserID";
    public static final String KEY_EVENT_REGION = "Region";
    public static final String KEY_EVENT_REGION_ID = "RegionID";
    public static final String KEY_EVENT_PREFECTURES = "Prefectures";
    public static final String KEY_EVENT_OCCUPATION = "Occupation";
    public static final String KEY_EVENT_STORE_ID = "StoreID";
    public static final String KEY_EVENT_DRUG_ID = "DrugID";
    public static final String KEY_EVENT_DRUG_NAME = "DrugName";
    public static final String KEY_EVENT_DRUG_URL = "URL";
    public static final String KEY_EVENT_ADS_ID = "AdID";
    public static final String KEY_EVENT_USER_OBJECT = "user";
    /**
     * These payload keys are short generic words such as "id" and "message", so one key can appear
     * in several payloads.
     */
    public static final String NOTIFICATION_VERSION_MESSAGE = "message";
    public static final String NOTIFICATION_VERSION_REQUIRED = "required";
    public static final String NOTIFICATION_VERSION_LINK = "link";
    public static final String NOTIFICATION_MAINTENANCE_STATE = "maintained";
    public static final String NOTIFICATION_MESSAGE_ID = "id";
    public static final String HELP_URL = "https://www.agri-maker.example/en/index.html";
    public static final String ANDROID_OS = "ANDROID";
    public static final String DRUG_ADS_URL = "https://www.acis.famic.go.jp/index_kensaku.htm";
    public static final String DRUG_ADS_IMAGE = "http://www.famic.go.jp/english/common/images/logo_img.png";
    /**
     * The package name and the store URL name the same package, so change them together.
     */
    public static final String PRODUCT_APP_PACKAGE = "jp.com.twise.nihonnohyaku";
    public static final String PRODUCT_APP_URL = "https://play.google.com/store/apps/details?id=jp.com.twise.nihonnohyaku";
    /**
     * A fixed 24-character id string; it must match its counterpart exactly, character for
     * character.
     */
    public static final String PLANT_OTHER_ID = "999999999999999999999999";
}
