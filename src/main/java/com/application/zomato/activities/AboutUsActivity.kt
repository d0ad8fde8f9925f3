package com.application.zomato.activities

import androidx.appcompat.app.AppCompatActivity

/** The app's about page; a tap on its header's back arrow leaves it. */
class AboutUsActivity : AppCompatActivity() {

    fun handleClick() {
        onBackPressed()
    }

    fun onViewClicked() = handleClick()
}
