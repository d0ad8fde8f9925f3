package com.zomato.loginkit

import androidx.appcompat.app.AppCompatActivity
import com.zomato.loginkit.helpers.FacebookAuthHelper
import com.zomato.loginkit.helpers.GoogleAuthHelper

/** A login page of the login kit; the social sign-in helpers are made on first use and kept here. */
open class LoginActivity : AppCompatActivity() {
    var facebookAuthHelper: FacebookAuthHelper? = null
    var googleAuthHelper: GoogleAuthHelper? = null
}
