package com.belvotia.teenstweens;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.belvotia.tweens4_2017";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.1.4";
  public static final String API_ENDPOINT = "https://api.backend.example:8080/webapp/api/";
  public static final String APP_NAME_ID = "Tweens 4";
  public static final boolean ENABLE_MEDIA_VALIDATION = false;
  public static final boolean ENABLE_VALIDATION = false;
  public static final int MIGRATION_VERSION = 1;
}
