package com.application.zomato.login

/** Hears a skip-login request: started, a guest token, or an error (message, code, type). */
interface SkipLoginCallback {
    fun onStart()
    fun onSkipLoginSuccess(token: String)
    fun onError(message: String?, code: Any?, type: String?)
}
