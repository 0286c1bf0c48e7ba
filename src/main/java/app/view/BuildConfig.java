package app.view;

/**
 * Stores project configuration variables.
 */
public final class BuildConfig {

    /**
     *   Indicator if current build is "debuggable"
     *   设置 为 发布模式
     */
    public final static boolean DEBUG = false;

    /**
     * Current Application ID.
     */
    public final static String APPLICATION_ID = "com.example.app";

    /**
     * Current type of build. For example "release".
     */
    public final static String BUILD_TYPE = "release";

    /** 释放阶段
     */
    public final static String RELEASE_STAGE = "stable";

    /**
     * Version code of current build.
     */
    public final static int VERSION_CODE = 80;
    /**
     * Version name of current build.
     */
    public final static String VERSION_NAME = "2.2.24";
    /**
     * 渠道
     */
    public final static String CHANNEL = "yyb";

    public final static boolean FEATURE_ENABLED = true;

    public final static boolean FEATURE_DISABLED = false;

    /**
     *空值设置为“空”
     */
    public static final String NULL_VALUE = "null";

}
