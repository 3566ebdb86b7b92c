/*
 * Builds the app's single Retrofit API service. A lazily created singleton owns an OkHttp client
 * whose interceptor stamps each request with fixed version, app and os headers, plus the user's
 * language and region read from shared preferences. init must run before getService, because init
 * stores the Context the interceptor reads and creates the Retrofit instance and ApiService from
 * the configured base URL. JSON goes through a Gson whose adapters accept loosely typed booleans
 * and integers and which maps camelCase fields to snake_case names.
 */
package bz.techlog.nichino.farmer.network.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import bz.techlog.nichino.farmer.models.LanguageResponse;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.network.ApiService;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

  /**
   * Set only by init and read by the header interceptor on every request, so a request sent before
   * init has no Context to read preferences from.
   */
  private Context context;

  private static final String HEADER_OS = "android";
  private static final String HEADER_UA = "User-Agent";
  private static final String HEADER_NAME = "farmer_oversea";
  private final static String TAG = "ApiClient";

  private ApiService service;

  /**
   * Replaced on every init call; the OkHttpClient it wraps stays the same instance.
   */
  public static Retrofit retrofit;
  private static ApiClient sInstance;

  private static final int TIMEOUT_CONNECTION = 10000;

  /**
   * The level is fixed once, when the okHttpClient field is initialised during singleton
   * construction, so enabling debug logging for the tag later has no effect on this client.
   */
  private HttpLoggingInterceptor logging() {
    return new HttpLoggingInterceptor()
            .setLevel(Log.isLoggable(TAG, Log.DEBUG)
                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
  }

  /**
   * Interceptors run in the order added: logging sits outside the header interceptor, so logged
   * requests show the request before these custom headers are attached. Connect, write and read
   * timeouts are each 120 seconds.
   */
  final OkHttpClient okHttpClient = new OkHttpClient.Builder()
          .connectTimeout(120, TimeUnit.SECONDS)
          .writeTimeout(120,TimeUnit.SECONDS)
          .readTimeout(120,TimeUnit.SECONDS)
          .addInterceptor(logging())
          .addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
              // addHeader appends rather than replaces, so a header of the same name already on
              // the request ends up with two values.
              Request.Builder ongoing = chain.request().newBuilder();
              ongoing.addHeader("version", "3.0");
              ongoing.addHeader("app",HEADER_NAME);
              // Preferences are read per request, so a language or region change applies to the
              // next call without rebuilding the client.
              String languagePreference = SharedPreferencesUtil.getLanguage(context);
              String locationPreference = SharedPreferencesUtil.getRegion(context);
              Log.d("TAG11", "OkHttpClient");
              // The stored language is JSON for a LanguageResponse whose id becomes the header. An
              // empty preference falls back to "en", but any exception from parsing or adding the
              // header leaves the request with no userlanguage header at all.
              if (!languagePreference.isEmpty()) {
                try {
                  Gson gson = new Gson();
                  LanguageResponse language = gson.fromJson(languagePreference, LanguageResponse.class);
                  ongoing.addHeader("userlanguage", language.getLanguageId());
                } catch (Exception e) {
                  Log.d(TAG, "SaveLanguage Error");
                }
              } else {
                ongoing.addHeader("userlanguage", "en");
              }

              // Region has no default: an empty preference or a failed parse sends no userregion
              // header.
              if (!locationPreference.isEmpty()) {
                try {
                  Gson gson = new Gson();
                  RegionResponse region = gson.fromJson(locationPreference, RegionResponse.class);
                  ongoing.addHeader("userregion", region.getRegionId());
                } catch (Exception e) {
                  Log.d(TAG, "SaveLanguage Error");
                }
              }

              ongoing.addHeader("os",HEADER_OS);
              return chain.proceed(ongoing.build());
            }
          }).build();

  private ApiClient() {
  }

  /**
   * Synchronized so concurrent first callers share one instance; construction only builds the
   * OkHttp client, and nothing is usable until init.
   */
  public static synchronized ApiClient getInstance() {
    if (sInstance == null) {
      sInstance = new ApiClient();
    }
    return sInstance;
  }

  /**
   * Returns null until init has run on the singleton.
   */
  public static ApiService getService() {
    return getInstance().service;
  }

  /**
   * Retrofit requires the base URL to end in "/", otherwise build throws IllegalArgumentException.
   * Calling init again swaps retrofit, service and context but keeps the same OkHttp client.
   */
  public void init(ApiConfig config) {

    this.context = config.getContext();

    // Gson looks up adapters by exact type, so each adapter is registered for both the boxed and
    // the primitive type; otherwise plain boolean or int fields would bypass it.
    BooleanAdapter booleanAdapter = new BooleanAdapter();
    IntegerAdapter integerAdapter = new IntegerAdapter();
    Gson gson = new GsonBuilder()
            .registerTypeAdapter(Boolean.class, booleanAdapter)
            .registerTypeAdapter(boolean.class, booleanAdapter)
            .registerTypeAdapter(Integer.class, integerAdapter)
            .registerTypeAdapter(int.class, integerAdapter)
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
    retrofit = new Retrofit.Builder()
            .baseUrl(config.getBaseUrl())
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build();
    service = retrofit.create(ApiService.class);
  }


  /**
   * Produces the system http.agent value, a space, then package/versionName; if the package lookup
   * fails, the version part is empty, leaving the string ending in "/".
   */
  private String createUserAgent() {
    PackageManager packageManager= context.getPackageManager();
    String versionName = "";
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "occurs error when creating user agent!!!");
    }

    String httpAgent = System.getProperty("http.agent");
    return httpAgent + " " + context.getPackageName() + "/" + versionName;
  }
}
