// Stand-in for the phone-number sign-in SDK (see PhoneNumberAuthHelper): its token listener; each
// result is JSON with a "code".
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
