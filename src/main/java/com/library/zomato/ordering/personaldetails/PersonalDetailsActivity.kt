package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/**
 * Asks the user for their name and phone number (the extras it opens with prefill them) and verifies the
 * number; a verified number is handed back to the opening page.
 */
class PersonalDetailsActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_details)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_layout_container, PersonalDetailsFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    /** The number [phoneNumber] of the country [countryId] is verified: it goes back to the opening page. */
    fun onPhoneVerified(phoneNumber: String?, countryId: String?) {
        setResult(Activity.RESULT_OK, Intent().putExtra("phone", phoneNumber).putExtra("country_id", countryId))
        finish()
    }
}
