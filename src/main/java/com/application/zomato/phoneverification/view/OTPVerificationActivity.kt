package com.application.zomato.phoneverification.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R

/** Hosts the OTP page of the phone login ([OTPVerificationFragment]) with the extras it was opened with. */
class OTPVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, OTPVerificationFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
