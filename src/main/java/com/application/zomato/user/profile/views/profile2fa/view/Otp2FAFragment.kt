package com.application.zomato.user.profile.views.profile2fa.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.databinding.FragmentOtp2faBinding
import com.application.zomato.qrScanner.view.DispatchingClickListener

/**
 * Second step of the two-factor flow: the code sent to the new contact is typed and checked.
 */
class Otp2FAFragment : Base2FAFragment() {

    var binding: FragmentOtp2faBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentOtp2faBinding.inflate(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.message.text = viewModel.mVerifyingPhone.value?.third
        binding.verifyButton.setOnClickListener(DispatchingClickListener(this, 3))
        observeProgress(binding.verifyButton, binding.loader, binding.errorText)
        // The step opens with the keyboard up for the code box (first-commit TargetActionRunnable 5).
        view.post(androidx.camera.core.TargetActionRunnable(this, 5))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Checks the code typed against the request the first step made. */
        @JvmStatic
        fun handleClick(fragment: Otp2FAFragment) {
            val code = fragment.binding?.otpEditText?.text?.toString()?.trim() ?: return
            val viewModel = fragment.viewModel
            viewModel.mCode = code
            viewModel.onActionButtonClicked()
        }
    }
}
