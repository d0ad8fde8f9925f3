package com.zomato.loginkit.callbacks

import android.widget.Toast
import com.zomato.loginkit.LoginActivity

/**
 * Hears a social sign-in started to link the account of [identifierHash] to it; a sign-in that
 * does not complete is told to the user on [activity].
 */
class LinkAccountCallback(val activity: LoginActivity, val identifierHash: String?) {

    fun onLoginFailed(message: String?) {
        if (activity.isFinishing || activity.isDestroyed || message.isNullOrBlank()) return
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
