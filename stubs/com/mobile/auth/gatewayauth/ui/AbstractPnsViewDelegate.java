// Stand-in for the phone-number sign-in SDK (see PhoneNumberAuthHelper): binds the app's layout
// once the page has inflated it.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
