package com.library.zomato.ordering.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment

/**
 * Verifies the phone number [phoneNumber] of the country [countryId] for the personal details page
 * (its host): the number comes with the arguments, [verificationMethod] says whether the code comes
 * by SMS or by a call. A number that was already saved ([existingPhoneNumber]) is only verified
 * again in the edit flow ([isEditFlow]). The page's observers show the server's answers.
 */
class CheckPhoneVerificationFragment : BasePhoneVerificationFragment() {

    lateinit var rootLayout: View

    var phoneNumber: String? = null
    var countryId: String? = null
    var verificationMethod: String? = null
    var existingPhoneNumber: String? = null
    var isEditFlow: Boolean = false

    /** Whether a verification request is running: the progress shows meanwhile. */
    var isLoading: Boolean = false
        set(value) {
            field = value
            if (this::rootLayout.isInitialized) {
                rootLayout.findViewById<View>(R.id.progress_bar_container).visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    /** The number and country of a verification by phone call, for the page that requests it. */
    val callVerificationRequest = MutableLiveData<Pair<String?, String?>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootLayout = inflater.inflate(R.layout.fragment_check_phone_verification, container, false)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputView = view.findViewById(R.id.phone_verification_input)
        arguments?.let {
            phoneNumber = it.getString("verfication_phone")
            countryId = it.getString("verification_country_id")
            verificationMethod = it.getString("verification_method")
        }
    }

    fun requestCallVerification(phoneNumber: String?, countryId: String?) {
        verificationMethod = "call"
        isLoading = true
        callVerificationRequest.value = Pair(phoneNumber, countryId)
    }
}
