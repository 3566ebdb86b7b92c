package bz.techlog.nichino.farmer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nichino.ai.diagnosis";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "product";
  public static final int VERSION_CODE = 28;
  public static final String VERSION_NAME = "3.0";
  public static final String BASE_URL = "https://app.example";
}
