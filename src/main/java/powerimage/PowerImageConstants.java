package powerimage;

/**
 * 常量配置
 */
public final class PowerImageConstants {

    /**
     * 是否为Debug模式
     */
    public static final boolean DEBUG = false;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.taobao.power_image";
}
