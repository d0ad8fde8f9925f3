package com.zomato.loginkit

import androidx.appcompat.app.AppCompatActivity
import com.zomato.loginkit.helpers.FacebookAuthHelper

/** A login page of the login kit; the Facebook sign-in helper is made on first use and kept here. */
open class LoginActivity : AppCompatActivity() {
    var facebookAuthHelper: FacebookAuthHelper? = null
}
