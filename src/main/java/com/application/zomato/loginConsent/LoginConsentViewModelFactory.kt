/*
 * Builds the login-consent view model, creating the LoginConsentApi service through
 * CommonsKitHelper and reading the activity's callingAppData at creation time. It ignores
 * modelClass and returns LoginConsentViewModelImpl, unchecked-cast to the requested type.
 */
package com.application.zomato.loginConsent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.library.zomato.commonskit.CommonsKitHelper

class LoginConsentViewModelFactory(val activity: LoginConsentActivity,
                                   val tracker: LoginConsentTracker
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val api = CommonsKitHelper.createService(LoginConsentApi::class.java)
        val data = activity.callingAppData
        return LoginConsentViewModelImpl(api = api, tracker = tracker, callingappData = data) as T
    }

}
