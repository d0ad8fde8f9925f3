package com.application.zomato.login

import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.loginkit.oauth.LoginHelper
import com.zomato.loginkit.oauth.OauthApi

/** The app's one login helper, talking to the app's server. */
object LoginHelperProvider {

    private val helper: LoginHelper by lazy {
        LoginHelper(CommonsKitHelper.createService(OauthApi::class.java))
    }

    @JvmStatic
    fun getLoginHelper(): LoginHelper = helper
}
