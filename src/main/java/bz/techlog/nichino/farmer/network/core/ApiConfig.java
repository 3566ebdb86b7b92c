/*
 * Carries the Context and base URL that ApiClient.init needs, built through ApiConfigBuilder or
 * changed afterwards with setters or the public fields.
 */
package bz.techlog.nichino.farmer.network.core;

import android.content.Context;

public class ApiConfig {
  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public Context context;
  public String baseUrl;

  /**
   * Package-private, so code outside this package creates instances through builder().
   */
  ApiConfig(Context context, String baseUrl) {
    this.context = context;
    this.baseUrl = baseUrl;
  }

  public static ApiConfigBuilder builder() {
    return new ApiConfigBuilder();
  }

  public Context getContext() {
    return this.context;
  }

  public String getBaseUrl() {
    return this.baseUrl;
  }

  public static class ApiConfigBuilder {
    private Context context;
    private String baseUrl;

    ApiConfigBuilder() {
    }

    public ApiConfig.ApiConfigBuilder baseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }

    /**
     * Any field not set on the builder is passed as null; ApiClient.init then fails when Retrofit
     * receives a null base URL.
     */
    public ApiConfig build() {
      return new ApiConfig(context,baseUrl);
    }

    public ApiConfigBuilder context(Context context) {
      this.context = context;
      return this;
    }

    @Override
    public String toString() {
      return "ApiConfig.ApiConfigBuilder(context=" + this.context + ", baseUrl=" + this.baseUrl + ")";
    }
  }
}
