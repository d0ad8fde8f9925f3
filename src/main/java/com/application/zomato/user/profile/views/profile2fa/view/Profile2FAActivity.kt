package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel

/**
 * Changes a contact of the user's profile (extra [EXTRA_ENTITY_TYPE], e.g. "phone") behind a code
 * sent to the new contact: [UpdateContact2FAFragment] takes the contact, [Otp2FAFragment] the code;
 * once the code is right the page ends with RESULT_OK and the verified contact
 * ([RESULT_INIT_MODEL]).
 */
class Profile2FAActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.profile_2fa_container })
        val viewModel = viewModel(this)
        if (savedInstanceState == null) show(UpdateContact2FAFragment())
        // After process death the code step comes back: so does the number the code was sent to.
        savedInstanceState?.getString(STATE_PHONE)?.takeIf { viewModel.mVerifyingPhone.value == null }?.let {
            viewModel.mPhoneNumber = it
            viewModel.mIsdCode = savedInstanceState.getString(STATE_ISD_CODE).orEmpty()
            viewModel.mCountryId = savedInstanceState.getInt(STATE_COUNTRY_ID)
            viewModel.mVerifyingPhone.value = Triple(it, savedInstanceState.getInt(STATE_REQUEST_ID), savedInstanceState.getString(STATE_MESSAGE))
        }
        viewModel.mVerifyingPhone.observe(this) {
            if (supportFragmentManager.findFragmentById(R.id.profile_2fa_container) !is Otp2FAFragment) show(Otp2FAFragment())
        }
        viewModel.verifiedLiveData.observe(this) {
            val (phone, requestId) = viewModel.mVerifyingPhone.value ?: return@observe
            val model = Otp2FAInitModel(
                intent.getStringExtra(EXTRA_ENTITY_TYPE), phone, viewModel.mIsdCode, viewModel.mCountryId, requestId,
            )
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_INIT_MODEL, model))
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel(this).mVerifyingPhone.value?.let { (phone, requestId, message) ->
            outState.putString(STATE_PHONE, phone)
            outState.putInt(STATE_REQUEST_ID, requestId)
            outState.putString(STATE_MESSAGE, message)
            outState.putString(STATE_ISD_CODE, viewModel(this).mIsdCode)
            outState.putInt(STATE_COUNTRY_ID, viewModel(this).mCountryId)
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.profile_2fa_container, fragment).commit()
    }

    companion object {
        const val EXTRA_ENTITY_TYPE = "entity_type"
        const val RESULT_INIT_MODEL = "otp_2fa_init_model"
        private const val STATE_PHONE = "verifying_phone"
        private const val STATE_REQUEST_ID = "verifying_request_id"
        private const val STATE_MESSAGE = "verifying_message"
        private const val STATE_ISD_CODE = "verifying_isd_code"
        private const val STATE_COUNTRY_ID = "verifying_country_id"

        /**
         * The verification both steps share. Made by a plain factory: the saved-state factory's
         * re-query of an existing view model calls ViewModel.getTag, which the lifecycle library
         * served here no longer has.
         */
        fun viewModel(activity: FragmentActivity): PhoneVerificationViewModel =
            ViewModelProvider(activity.viewModelStore, ViewModelProvider.NewInstanceFactory())
                .get(PhoneVerificationViewModel::class.java)
    }
}
