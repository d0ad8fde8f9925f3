package com.zomato.loginkit.helpers

import android.content.Intent
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.zomato.loginkit.LoginActivity
import com.application.zomato.R
import com.zomato.loginkit.callbacks.LinkAccountCallback

/**
 * The login kit's Google sign-in through Play services' sign-in client: [login] opens Google's account
 * picker, and the activity hands its result to [onActivityResult]; a sign-in that does not complete is
 * told to the callback.
 */
class GoogleAuthHelper(val activity: LoginActivity) {

    private val signInClient = Identity.getSignInClient(activity)
    private var callback: LinkAccountCallback? = null

    fun login(callback: LinkAccountCallback) {
        this.callback = callback
        val request = GetSignInIntentRequest.builder()
            .setServerClientId(activity.getString(R.string.default_web_client_id))
            .build()
        signInClient.getSignInIntent(request)
            .addOnSuccessListener(activity) { pendingIntent ->
                activity.startIntentSenderForResult(pendingIntent.intentSender, REQUEST_CODE_SIGN_IN, null, 0, 0, 0)
            }
            .addOnFailureListener(activity) { callback.onLoginFailed(it.message) }
    }

    fun onActivityResult(requestCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE_SIGN_IN) return
        try {
            signInClient.getSignInCredentialFromIntent(data)
        } catch (e: ApiException) {
            callback?.onLoginFailed(e.status.statusMessage)
        }
    }

    companion object {
        const val REQUEST_CODE_SIGN_IN = 9001
    }
}
