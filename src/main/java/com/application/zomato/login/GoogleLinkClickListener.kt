/*
 * On click, records the link-account choice for Google, then starts Google login with a callback
 * that links the account named by the response's identifier hash.
 */
package com.application.zomato.login

import android.view.View
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.callbacks.LinkAccountCallback
import com.zomato.loginkit.helpers.GoogleAuthHelper

class GoogleLinkClickListener(val activity: ZomatoActivity, val response: LoginOTPVerificationUserDetailResponse) : View.OnClickListener {

    override fun onClick(view: View?) {
        LoginAnalytics.trackEvent("link_account_user_selection", "app_login", "", "google", "", "", "")
        val identifierHash = response.identifierHash
        val loginActivity: LoginActivity = activity
        // The helper is created lazily and kept on the activity for reuse by later clicks.
        if (loginActivity.googleAuthHelper == null) {
            loginActivity.googleAuthHelper = GoogleAuthHelper(loginActivity)
        }
        loginActivity.googleAuthHelper?.login(LinkAccountCallback(loginActivity, identifierHash))
    }
}
