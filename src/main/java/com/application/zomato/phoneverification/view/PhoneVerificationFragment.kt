/*
 * Runs a two-step phone check through PhoneVerificationViewModel. onViewCreated seeds the view
 * model from the arguments once and keeps its number and code in step with the fields. The view
 * model's LiveData drive the page: mLoaderLiveData sets the loader and button, errorText the error
 * line, and mVerifyingPhone the switch from number entry to code entry. verifiedLiveData triggers
 * handing the number to the host.
 */
package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * Verifies a phone number: the number (given by the opener, or typed) gets a code, and the code
 * typed is checked; a verified number is handed to the host ([Listener]).
 */
class PhoneVerificationFragment : Fragment() {

    /** The host, told of the number once verified. */
    interface Listener {
        fun onPhoneVerified(phoneNumber: String)
    }

    private lateinit var viewModel: PhoneVerificationViewModel

    fun getViewModel(): PhoneVerificationViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_phone_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so it outlives a rotation together with the values set below.
        val vm = ViewModelProvider(this).get(PhoneVerificationViewModel::class.java)
        viewModel = vm
        val args = arguments
        // sourceLiveData is null only before the first seeding, so after a rotation the arguments
        // are not read again and the view model's values stand.
        if (vm.sourceLiveData.value == null) {
            // A missing key and missing arguments both give SOURCE_DEFAULT, which getSourceName
            // names phone_verification_page.
            val source = args?.getInt(PhoneVerificationActivity.VERIFICATION_TYPE_KEY, PhoneVerificationActivity.SOURCE_DEFAULT)
                ?: PhoneVerificationActivity.SOURCE_DEFAULT
            vm.sourceLiveData.value = source
            vm.mPageId = PhoneVerificationActivity.getSourceName(source)
            vm.mIsdCode = args?.getString(PhoneVerificationActivity.PHONE_NUMBER_ISD_BUNDLE_KEY).orEmpty()
            // A missing country id becomes 0.
            vm.mCountryId = args?.getInt(PhoneVerificationActivity.COUNTRY_ID_BUNDLE_KEY) ?: 0
        }
        val phoneField = view.findViewById<EditText>(R.id.phone_number_field)
        val codeContainer = view.findViewById<View>(R.id.code_container)
        val codeField = view.findViewById<EditText>(R.id.code_field)
        val message = view.findViewById<ZTextView>(R.id.message)
        val error = view.findViewById<ZTextView>(R.id.error_text)
        val button = view.findViewById<ZButton>(R.id.action_button)
        val loader = view.findViewById<View>(R.id.loader)

        // Only a first start fills the field from the arguments; after recreation the field's
        // current text is kept.
        if (savedInstanceState == null) phoneField.setText(args?.getString(PhoneVerificationActivity.PHONE_NUMBER_BUNDLE_KEY))
        // Read now so the view model holds the number before any edit.
        vm.mPhoneNumber = phoneField.text.toString().trim()
        // Every edit to either field also clears the error shown.
        phoneField.doAfterTextChanged {
            vm.mPhoneNumber = it.toString().trim()
            vm.errorText.value = null
        }
        codeField.doAfterTextChanged {
            vm.mCode = it.toString().trim()
            vm.errorText.value = null
        }
        button.setOnClickListener { vm.onActionButtonClicked() }

        vm.mLoaderLiveData.observe(viewLifecycleOwner) { loading ->
            loader.visibility = if (loading) View.VISIBLE else View.GONE
            // Disabled while loading, so a tap cannot start a second request.
            button.isEnabled = !loading
        }
        vm.errorText.observe(viewLifecycleOwner) { text ->
            error.text = text
            error.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // A page made again (a turn) is handed the number sent to once more: its toast showed already.
        var replayed = vm.mVerifyingPhone.value != null
        // The first component is the number later handed to the host; the third is the message
        // shown.
        vm.mVerifyingPhone.observe(viewLifecycleOwner) { (_, _, sentMessage) ->
            phoneField.isEnabled = false
            codeContainer.visibility = View.VISIBLE
            message.text = sentMessage
            button.setText(R.string.phone_verification_verify)
            // replayed skips only the first, redelivered value; later values show a toast whenever
            // they carry a message.
            if (!sentMessage.isNullOrEmpty() && !replayed) Toast.makeText(context, sentMessage, Toast.LENGTH_SHORT).show()
            replayed = false
        }
        // The host is the parent fragment if there is one, otherwise the activity; if it is not a
        // Listener, no one is told. The number the code was sent to takes precedence over the
        // typed one.
        vm.verifiedLiveData.observe(viewLifecycleOwner) {
            ((parentFragment ?: activity) as? Listener)?.onPhoneVerified(vm.mVerifyingPhone.value?.first ?: vm.mPhoneNumber)
        }
    }

    /** Where the verification was opened from. */
    val sourceLiveData: MutableLiveData<Int>
        get() = viewModel.sourceLiveData
}
