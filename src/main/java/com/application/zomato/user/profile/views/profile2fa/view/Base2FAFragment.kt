package com.application.zomato.user.profile.views.profile2fa.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A step of the two-factor flow: both steps share the activity's verification view model, and
 * show its loader (disabling their button meanwhile) and its error.
 */
abstract class Base2FAFragment : Fragment() {

    val viewModel: PhoneVerificationViewModel
        get() = Profile2FAActivity.viewModel(requireActivity())

    protected fun observeProgress(button: ZButton, loader: View, error: ZTextView) {
        viewModel.mLoaderLiveData.observe(viewLifecycleOwner) { loading ->
            loader.visibility = if (loading) View.VISIBLE else View.GONE
            button.isEnabled = !loading
        }
        viewModel.errorText.observe(viewLifecycleOwner) { text ->
            error.text = text
            error.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
