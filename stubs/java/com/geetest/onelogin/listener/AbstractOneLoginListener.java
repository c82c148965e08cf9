/* Stand-in for Geetest OneLogin's AbstractOneLoginListener (sign-in service, not served; see README). */
package com.geetest.onelogin.listener;

import org.json.JSONObject;

/** Callbacks of the one-key sign-in: the result JSON and the auth page's buttons. */
public abstract class AbstractOneLoginListener {

    /** status 200 with process_id/token/authcode (requestToken) or number (preGetToken); else errorCode/errorMsg. */
    public abstract void onResult(JSONObject result);

    public void onSwitchButtonClick() {
    }

    public void onBackButtonClick() {
    }

    public void onLoginButtonClick() {
    }

    public void onLoginLoading() {
    }
}
