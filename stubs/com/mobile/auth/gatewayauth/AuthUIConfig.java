// Stand-in for the phone-number sign-in SDK (see PhoneNumberAuthHelper): the page's settings, kept
// by name (the setter's name without "set") for the page and for tests to read.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /** A one-value setting as given; a two-value one as a List. */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        private Builder set(String name, Object first, Object second) {
            return set(name, Arrays.asList(first, second));
        }

        public Builder setLogBtnText(String text) { return set("LogBtnText", text); }
        public Builder setLogBtnHeight(int height) { return set("LogBtnHeight", height); }
        public Builder setLogBtnTextSizeDp(int size) { return set("LogBtnTextSizeDp", size); }
        public Builder setLogBtnMarginLeftAndRight(int margin) { return set("LogBtnMarginLeftAndRight", margin); }
        public Builder setLogBtnToastHidden(boolean hidden) { return set("LogBtnToastHidden", hidden); }
        public Builder setLogBtnOffsetY(int offset) { return set("LogBtnOffsetY", offset); }
        public Builder setLogBtnTextColor(int color) { return set("LogBtnTextColor", color); }
        public Builder setLogBtnBackgroundDrawable(Drawable drawable) { return set("LogBtnBackgroundDrawable", drawable); }
        public Builder setNavText(String text) { return set("NavText", text); }
        public Builder setNavReturnHidden(boolean hidden) { return set("NavReturnHidden", hidden); }
        public Builder setNavReturnImgDrawable(Drawable drawable) { return set("NavReturnImgDrawable", drawable); }
        public Builder setNavColor(int color) { return set("NavColor", color); }
        public Builder setStatusBarColor(int color) { return set("StatusBarColor", color); }
        public Builder setNumberSizeDp(int size) { return set("NumberSizeDp", size); }
        public Builder setNumFieldOffsetY(int offset) { return set("NumFieldOffsetY", offset); }
        public Builder setNumberColor(int color) { return set("NumberColor", color); }
        public Builder setLogoHidden(boolean hidden) { return set("LogoHidden", hidden); }
        public Builder setLogoHeight(int height) { return set("LogoHeight", height); }
        public Builder setLogoWidth(int width) { return set("LogoWidth", width); }
        public Builder setSloganText(String text) { return set("SloganText", text); }
        public Builder setSloganTextSizeDp(int size) { return set("SloganTextSizeDp", size); }
        public Builder setSloganOffsetY(int offset) { return set("SloganOffsetY", offset); }
        public Builder setSloganTextColor(int color) { return set("SloganTextColor", color); }
        public Builder setSwitchAccText(String text) { return set("SwitchAccText", text); }
        public Builder setSwitchAccTextSizeDp(int size) { return set("SwitchAccTextSizeDp", size); }
        public Builder setSwitchOffsetY(int offset) { return set("SwitchOffsetY", offset); }
        public Builder setSwitchAccTextColor(int color) { return set("SwitchAccTextColor", color); }
        public Builder setCheckboxHidden(boolean hidden) { return set("CheckboxHidden", hidden); }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return set("UncheckedImgDrawable", drawable); }
        public Builder setCheckedImgDrawable(Drawable drawable) { return set("CheckedImgDrawable", drawable); }
        public Builder setUncheckedImgPath(String name) { return set("UncheckedImgPath", name); }
        public Builder setCheckedImgPath(String name) { return set("CheckedImgPath", name); }
        public Builder setVendorPrivacyPrefix(String prefix) { return set("VendorPrivacyPrefix", prefix); }
        public Builder setVendorPrivacySuffix(String suffix) { return set("VendorPrivacySuffix", suffix); }
        public Builder setPrivacyBefore(String text) { return set("PrivacyBefore", text); }
        public Builder setPrivacyTextSize(int size) { return set("PrivacyTextSize", size); }
        public Builder setPrivacyOffsetY(int offset) { return set("PrivacyOffsetY", offset); }
        public Builder setAppPrivacyOne(String title, String url) { return set("AppPrivacyOne", title, url); }
        public Builder setAppPrivacyTwo(String title, String url) { return set("AppPrivacyTwo", title, url); }
        public Builder setAppPrivacyThree(String title, String url) { return set("AppPrivacyThree", title, url); }
        public Builder setAppPrivacyColor(int textColor, int linkColor) { return set("AppPrivacyColor", textColor, linkColor); }
        public Builder setAuthPageActOut(String type, String name) { return set("AuthPageActOut", type, name); }
        public Builder setLightColor(boolean light) { return set("LightColor", light); }
        public Builder setPageBackgroundDrawable(Drawable drawable) { return set("PageBackgroundDrawable", drawable); }
        public Builder setWebNavColor(int color) { return set("WebNavColor", color); }
        public Builder setWebViewStatusBarColor(int color) { return set("WebViewStatusBarColor", color); }
        public Builder setWebNavTextColor(int color) { return set("WebNavTextColor", color); }
        public Builder setScreenOrientation(int orientation) { return set("ScreenOrientation", orientation); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
