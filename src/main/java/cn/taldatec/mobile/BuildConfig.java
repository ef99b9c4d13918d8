package cn.taldatec.mobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.taldatec.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbaoApp";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
