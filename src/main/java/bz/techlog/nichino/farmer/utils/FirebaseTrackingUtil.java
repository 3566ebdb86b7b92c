/*
 * Sends Firebase Analytics events built from string parameters. Each method fills a Bundle under
 * fixed keys, fetches the FirebaseAnalytics instance for the given activity and logs one event.
 * The drug_detail and drug_url events each have two overloads that log the same event name; one
 * adds the Region and RegionID keys, so each event arrives both with and without those two
 * parameters. Keys and event names are literal strings, so a renamed one is reported separately
 * from data sent under the old name.
 */
package bz.techlog.nichino.farmer.utils;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTrackingUtil {

    /**
     * Reports the current screen with screenClass suffixed by the calling thread's CPU time in
     * milliseconds. For example, class "Home" after 1234 ms of thread time arrives as "Home1234",
     * so successive calls normally send different class values.
     */
    public static void trackingScreen(Activity activity, String screenName, String screenClass) {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass + SystemClock.currentThreadTimeMillis());
    }

    /**
     * Logs drug_detail without region information; the eight-argument overload sends the same
     * event with Region and RegionID.
     */
    public static void trackingEventProductDetailInfo(Activity activity, String drugId, String drugName, String userId, String prefectures, String occupation) {
        Bundle bundle = new Bundle();
        bundle.putString("DrugID", drugId);
        bundle.putString("DrugName", drugName);
        bundle.putString("UserID", userId);
        bundle.putString("Prefectures", prefectures);
        bundle.putString("Occupation", occupation);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("drug_detail", bundle);
    }

    public static void trackingEventProductDetailInfo(Activity activity, String drugId, String drugName, String userId, String prefectures, String occupation, String region, String regionId) {
        Bundle bundle = new Bundle();
        bundle.putString("DrugID", drugId);
        bundle.putString("DrugName", drugName);
        bundle.putString("UserID", userId);
        bundle.putString("Prefectures", prefectures);
        bundle.putString("Occupation", occupation);
        bundle.putString("Region", region);
        bundle.putString("RegionID", regionId);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("drug_detail", bundle);
    }

    /**
     * Logs drug_url with the opened URL plus the drug, user and region keys. The seven-argument
     * overload sends the same event without the region keys.
     */
    public static void trackingEventProductDetailUrl(Activity activity, String url, String drugId, String drugName, String userId, String prefectures, String occupation, String region, String regionId) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("DrugID", drugId);
        bundle.putString("DrugName", drugName);
        bundle.putString("UserID", userId);
        bundle.putString("Prefectures", prefectures);
        bundle.putString("Occupation", occupation);
        bundle.putString("Region", region);
        bundle.putString("RegionID", regionId);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("drug_url", bundle);
    }

    public static void trackingEventProductDetailUrl(Activity activity, String url, String drugId, String drugName, String userId, String prefectures, String occupation) {
        Bundle bundle = new Bundle();
        bundle.putString("URL", url);
        bundle.putString("DrugID", drugId);
        bundle.putString("DrugName", drugName);
        bundle.putString("UserID", userId);
        bundle.putString("Prefectures", prefectures);
        bundle.putString("Occupation", occupation);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("drug_url", bundle);
    }

    /**
     * Logs store_detail linking a store id to the drug being viewed, with the same user and region
     * keys as the drug events.
     */
    public static void trackingEventStoreDetail(Activity activity, String storeId, String drugId, String drugName, String userId, String prefectures, String occupation, String region, String regionId) {
        Bundle bundle = new Bundle();
        bundle.putString("StoreID", storeId);
        bundle.putString("DrugID", drugId);
        bundle.putString("DrugName", drugName);
        bundle.putString("UserID", userId);
        bundle.putString("Prefectures", prefectures);
        bundle.putString("Occupation", occupation);
        bundle.putString("Region", region);
        bundle.putString("RegionID", regionId);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("store_detail", bundle);
    }

    /**
     * Logs ads_click with the ad id and the user and region keys, but with no drug keys.
     */
    public static void trackingEventAdsClick(Activity activity, String adId, String userId, String prefectures, String occupation, String region, String regionId) {
        Bundle bundle = new Bundle();
        bundle.putString("AdID", adId);
        bundle.putString("UserID", userId);
        bundle.putString("Prefectures", prefectures);
        bundle.putString("Occupation", occupation);
        bundle.putString("Region", region);
        bundle.putString("RegionID", regionId);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent("ads_click", bundle);
    }

    /**
     * Logs the predefined SCREEN_VIEW event with only the fragment's simple class name as the
     * screen class. The activity is used only to obtain the FirebaseAnalytics instance.
     */
    public static void trackingScreenFragment(Activity activity, Fragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment.getClass().getSimpleName());
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }
}
