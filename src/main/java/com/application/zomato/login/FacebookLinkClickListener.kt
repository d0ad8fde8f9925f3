/*
 * On click, records the link-account choice for Facebook, logs out of Facebook, then starts
 * Facebook login with a callback that links the account identified by the response's identifier
 * hash.
 */
package com.application.zomato.login

import android.view.View
import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.helpers.FacebookHelper
import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.callbacks.LinkAccountCallback
import com.zomato.loginkit.helpers.FacebookAuthHelper

class FacebookLinkClickListener(val activity: ZomatoActivity,
                                val response: LoginOTPVerificationUserDetailResponse) : View.OnClickListener {

    override fun onClick(view: View?) {
        LoginAnalytics.trackEvent("link_account_user_selection", "app_login", "", "facebook", "", "", "")
        FacebookHelper.logout()
        val identifierHash = response.identifierHash
        val loginActivity: LoginActivity = activity
        // The auth helper is created once and stored on the activity, so later clicks reuse it.
        if (loginActivity.facebookAuthHelper == null) {
            loginActivity.facebookAuthHelper = FacebookAuthHelper(loginActivity)
        }
        loginActivity.facebookAuthHelper?.login(LinkAccountCallback(loginActivity, identifierHash))
    }
}
