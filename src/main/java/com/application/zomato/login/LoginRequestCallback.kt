package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails

/** Hears a login request: started, the logged-in details, or an error (message, code, type). */
interface LoginRequestCallback {
    fun onStart()
    fun onLoginSuccess(loginDetails: LoginDetails)
    fun onError(message: String?, code: Any?, type: String?)
}
