// Stand-in for the phone-number sign-in SDK (see PhoneNumberAuthHelper): events of the page's own
// controls, a code and its JSON.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String json);
}
