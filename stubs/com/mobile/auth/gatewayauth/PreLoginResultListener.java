// Stand-in for the phone-number sign-in SDK (see PhoneNumberAuthHelper): the pre-login's outcome.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String result);
}
