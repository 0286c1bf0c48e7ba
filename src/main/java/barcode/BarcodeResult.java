/*
 * Declares the read-only view of one decoded barcode: raw text and bytes, display text, its place
 * in the image as a bounding box and corner points, and typed content from scanner.ScanData such
 * as contact, location, URL, email and calendar data. Every accessor except the two int-returning
 * ones, error correction level and format, is marked nullable, so callers must check each result
 * before use.
 */
package barcode;

import android.graphics.Point;
import android.graphics.Rect;

import annotation.CanBeNull;
import sdk.PublicApi;

@PublicApi
public interface BarcodeResult {
    /**
     * 二维码类型识别结果
     */
    @PublicApi
    @CanBeNull
    scanner.ScanData.ParsedResult getParsedResult();

    /**
     * 二维码解析出的文本
     */
    @PublicApi
    @CanBeNull
    String getRawText();

    /**
     * 如果二维码包含联系人的信息，这里会是对应的联系人信息
     */
    @PublicApi
    @CanBeNull
    scanner.ScanData.ContactInfo getContactInfo();

    /**
     * 如果二维码包含坐标信息，这里会是对应的位置坐标
     */
    @PublicApi
    @CanBeNull
    scanner.ScanData.GeoLocation getGeoLocation();

    /**
     * 二维码的boudingbox
     */
    @PublicApi
    @CanBeNull
    Rect getBoundingBox();

    /**
     * 二维码展示的文本
     */
    @PublicApi
    @CanBeNull
    String getDisplayText();

    /**
     * ErrorCorrectionLevel
     */
    @PublicApi
    int getErrorCorrectionLevel();

    /**
     * 二维码的格式
     */
    @PublicApi
    int getFormat();

    /**
     * 如果二维码包含url信息，这里是对应的URL
     */
    @PublicApi
    @CanBeNull
    scanner.ScanData.UrlInfo getUrl();

    /**
     * 如果二维码包含邮箱信息，这里是对应的邮箱地址
     */
    @PublicApi
    @CanBeNull
    scanner.ScanData.EmailInfo getEmailInfo();


    /**
     * 如果二维码包含日历事件，这里是事件的信息
     */
    @PublicApi
    @CanBeNull
    scanner.ScanData.CalendarInfo getCalendarEvent();


    /**
     * 二维码解析出的二进制数据
     */
    @PublicApi
    @CanBeNull
    byte[] getRawBytes();


    /**
     * 二维码的定位点
     */
    @PublicApi
    @CanBeNull
    Point[] getCornerPoints();


    @PublicApi
    @CanBeNull
    scanner.ScanData.ExtendedInfo getExtendedInfo();


    @PublicApi
    @CanBeNull
    scanner.ScanData.DriverInfo getDriverInfo();


    @PublicApi
    @CanBeNull
    scanner.ScanData.VinInfo getVinInfo();

}
