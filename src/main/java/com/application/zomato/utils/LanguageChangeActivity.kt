package com.application.zomato.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The screen shown while the app changes to the language its intent names ([EXTRA_LANGUAGE]); a
 * task posted once the change is applied finishes it.
 */
class LanguageChangeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && intent.hasExtra(EXTRA_LANGUAGE)) {
            LanguageUtils.applyLanguage(this, intent.getStringExtra(EXTRA_LANGUAGE))
        }
    }

    companion object {
        const val EXTRA_LANGUAGE = "language_code"
    }
}
