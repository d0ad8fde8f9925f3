package com.application.zomato.phoneverification.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/**
 * Hosts the phone verification page with the opener's extras (number, ISD code, country id and
 * what the verification is for); a verified number closes it with RESULT_OK and the number under
 * [PHONE_NUMBER_BUNDLE_KEY].
 */
class PhoneVerificationActivity : AppCompatActivity(), PhoneVerificationFragment.Listener {

    companion object {
        const val PHONE_NUMBER_BUNDLE_KEY = "PHONE_NUMBER_BUNDLE_KEY"
        const val PHONE_NUMBER_ISD_BUNDLE_KEY = "PHONE_NUMBER_ISD_BUNDLE_KEY"
        const val COUNTRY_ID_BUNDLE_KEY = "COUNTRY_ID_BUNDLE_KEY"
        const val VERIFICATION_TYPE_KEY = "VERIFICATION_TYPE_KEY"

        const val SOURCE_LOGIN = 1
        const val SOURCE_EDIT_PROFILE = 2
        const val SOURCE_DEFAULT = 3

        /** The name tracking gives the page a verification was opened from. */
        @JvmStatic
        fun getSourceName(source: Int): String = when (source) {
            SOURCE_LOGIN -> "login_page"
            SOURCE_EDIT_PROFILE -> "edit_profile_page"
            else -> "phone_verification_page"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, PhoneVerificationFragment().apply { arguments = intent.extras }, "PhoneVerificationFragment")
                .commitNow()
        }
    }

    override fun onPhoneVerified(phoneNumber: String) {
        setResult(RESULT_OK, Intent().putExtra(PHONE_NUMBER_BUNDLE_KEY, phoneNumber))
        finish()
    }
}
