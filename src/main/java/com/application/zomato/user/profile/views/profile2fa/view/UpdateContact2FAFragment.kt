package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.databinding.FragmentUpdateContact2faBinding
import com.application.zomato.feedingindia.cartPage.view.SwitchClickListener

/**
 * First step of the two-factor flow: the new contact is typed, and continuing asks the server to
 * send a code to it.
 */
class UpdateContact2FAFragment : Base2FAFragment() {

    var binding: FragmentUpdateContact2faBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUpdateContact2faBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // A new phone number opens the phone keypad, its box named.
        if (activity?.intent?.getStringExtra(Profile2FAActivity.EXTRA_ENTITY_TYPE) == "phone") {
            binding.inputField.setInputType(InputType.TYPE_CLASS_PHONE)
            binding.inputField.editText.setHint(com.application.zomato.R.string.login_phone_hint)
        }
        binding.continueButton.setOnClickListener(SwitchClickListener(this, 6))
        observeProgress(binding.continueButton, binding.loader, binding.errorText)
        // The step opens with the keyboard up for its box (first-commit PostedViewTaskRunnable 6).
        view.post(androidx.camera.core.PostedViewTaskRunnable(this, 6))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Sends a code to the contact typed; an empty field sends nothing. */
        @JvmStatic
        fun onContinueClicked(fragment: UpdateContact2FAFragment) {
            val input = fragment.binding?.inputField ?: return
            val viewModel = fragment.viewModel
            viewModel.mPhoneNumber = input.inputText.trim()
            viewModel.onActionButtonClicked()
        }
    }
}
