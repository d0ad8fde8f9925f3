package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The page of a referral scratch card: it shows [ReferralScratchCardFragment] for the intent's "request_params". */
class ReferralScratchCardDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ReferralScratchCardFragment.newInstance(intent.getStringExtra("request_params")))
                .commit()
        }
    }
}
