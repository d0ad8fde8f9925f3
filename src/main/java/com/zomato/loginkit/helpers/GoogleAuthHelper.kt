package com.zomato.loginkit.helpers

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.zomato.loginkit.LoginActivity
import com.application.zomato.R
import com.zomato.loginkit.callbacks.LinkAccountCallback

/**
 * The login kit's Google sign-in through Play services' sign-in client: [login] opens Google's account
 * picker; a picker that cannot be opened is told to the callback.
 */
class GoogleAuthHelper(val activity: LoginActivity) {

    private val signInClient = Identity.getSignInClient(activity)

    fun login(callback: LinkAccountCallback) {
        val request = GetSignInIntentRequest.builder()
            .setServerClientId(activity.getString(R.string.default_web_client_id))
            .build()
        signInClient.getSignInIntent(request)
            .addOnSuccessListener(activity) { pendingIntent ->
                activity.startIntentSenderForResult(pendingIntent.intentSender, REQUEST_CODE_SIGN_IN, null, 0, 0, 0)
            }
            .addOnFailureListener(activity) { callback.onLoginFailed(it.message) }
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 9001
    }
}
