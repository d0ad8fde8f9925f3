// Stand-in for the login kit's Facebook sign-in (a sign-in service, which gets a plain stand-in):
// it signs nobody in; every login ends at once in the callback's failure.
package com.zomato.loginkit.helpers

import com.zomato.loginkit.LoginActivity
import com.zomato.loginkit.callbacks.LinkAccountCallback

class FacebookAuthHelper(activity: LoginActivity) {

    fun login(callback: LinkAccountCallback) {
        callback.onLoginFailed("Facebook sign-in is not available")
    }
}
