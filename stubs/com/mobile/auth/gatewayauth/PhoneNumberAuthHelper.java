// Stand-in for the carrier phone-number sign-in SDK, which no registry serves and whose carrier
// service can't be reached from here. This machine has no carrier network: the environment check
// fails with 600008 unless a test has named a carrier with setCarrier; then it answers 600024 and
// the pre-login succeeds. The page draws none of its own controls: getLoginToken inflates the
// app's registered layout and hands it to its delegate, and a test acts for the user and the
// carrier through the listeners this helper holds.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static String carrier;

    private final TokenResultListener tokenResultListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private AuthRegisterXmlConfig xmlConfig;
    private View page;
    private boolean loginLoading;

    private PhoneNumberAuthHelper(TokenResultListener tokenResultListener) {
        this.tokenResultListener = tokenResultListener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    /** For tests: the carrier ("CMCC", "CUCC", "CTCC", ...) whose network is there; null for none. */
    public static void setCarrier(String name) {
        carrier = name;
    }

    public String getCurrentCarrierName() {
        return carrier;
    }

    /** The key is for the carrier's service, which isn't reached from here. */
    public void setAuthSDKInfo(String authKey) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    /** Answers the token listener: 600024 where a carrier network is, else 600008. */
    public void checkEnvAvailable(int serviceType) {
        if (carrier == null) {
            tokenResultListener.onTokenFailed("{\"code\":\"600008\",\"msg\":\"no carrier network\"}");
        } else {
            tokenResultListener.onTokenSuccess("{\"code\":\"600024\",\"msg\":\"available\"}");
        }
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        if (carrier == null) {
            listener.onTokenFailed(null, "{\"code\":\"600008\",\"msg\":\"no carrier network\"}");
        } else {
            listener.onTokenSuccess(carrier);
        }
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    /** Opens the page, with the number lookup under way (its loading shown). */
    public void getLoginToken(Context context, int timeout) {
        FrameLayout parent = new FrameLayout(context);
        if (xmlConfig != null) {
            View view = LayoutInflater.from(context).inflate(xmlConfig.layoutId, parent, false);
            parent.addView(view);
            xmlConfig.delegate.setRootView(parent);
            xmlConfig.delegate.onViewCreated(view);
        }
        page = parent;
        loginLoading = true;
    }

    public void hideLoginLoading() {
        loginLoading = false;
    }

    public void quitLoginPage() {
        page = null;
    }

    public TokenResultListener getTokenResultListener() {
        return tokenResultListener;
    }

    public AuthUIControlClickListener getUIClickListener() {
        return uiClickListener;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    public View getPage() {
        return page;
    }

    public boolean isLoginLoading() {
        return loginLoading;
    }
}
