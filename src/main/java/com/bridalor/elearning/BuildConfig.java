package com.bridalor.elearning;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.bridalor.elearning";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "9.1";
  public static final String BASE_URL = "https://api.example/";
  public static final int DB_VER = 1;
  public static final String DB_NAME = "els-db";
  public static final String PREF_NAME = "els-pref";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
  public static final String GRANT_TYPE = "ibm_access";
}
