/*
 * Shows the OTP entry page and passes its work to OTPVerificationViewModel. onCreate fills the
 * view model's pageData from the arguments. onViewCreated copies each code edit into the view
 * model and sends the button tap to it. The view model's loading and errorText LiveData then drive
 * the loader and the error text.
 */
package com.application.zomato.phoneverification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.databinding.FragmentOtp2faBinding
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.library.zomato.jumbo2.tables.OTPLoginMetrics

/**
 * The OTP page of the phone login: the code's input, its error and the button that checks it,
 * for the number in [ARG_PHONE] (code sent under [ARG_REQUEST_ID]).
 */
class OTPVerificationFragment : Fragment() {

    /**
     * Null until onCreate; getViewModel and its two aliases fail if called before then.
     */
    private var viewModel: OTPVerificationViewModel? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragmentOtp2faBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the same view model after recreation, but pageData is still
        // rewritten from the arguments each time. Missing strings become empty and missing numbers
        // become 0.
        viewModel = ViewModelProvider(this)[OTPVerificationViewModel::class.java].also { vm ->
            arguments?.let {
                vm.pageData = OTPVerificationViewModel.PageData(
                    phone = it.getString(ARG_PHONE).orEmpty(),
                    isdCode = it.getString(ARG_ISD_CODE).orEmpty(),
                    countryId = it.getInt(ARG_COUNTRY_ID),
                    requestId = it.getInt(ARG_REQUEST_ID),
                    source = it.getInt(ARG_SOURCE)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentOtp2faBinding.inflate(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there is no view to wire up.
        val binding = binding ?: return
        val vm = getViewModel()
        // A null Editable is stored as an empty code.
        binding.otpEditText.doAfterTextChanged { vm.code = it?.toString().orEmpty() }
        binding.verifyButton.setOnClickListener {
            vm.onOtpPageButtonClicked(OTPLoginMetrics.PageType.PAGE_TYPE_OTP_PAGE, OTPLoginMetrics.ButtonFormat.BUTTON_FORMAT_BUTTON)
        }
        // Only true shows the loader; false or null hides it.
        vm.loading.observe(viewLifecycleOwner) { binding.loader.visibility = if (it == true) View.VISIBLE else View.GONE }
        vm.errorText.observe(viewLifecycleOwner) { binding.errorText.text = it }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view's binding so it is not kept beyond the life of its view.
        binding = null
    }

    /**
     * requireNotNull throws IllegalArgumentException when this is called before onCreate.
     */
    fun getViewModel(): OTPVerificationViewModel = requireNotNull(viewModel)

    fun requireViewModel(): OTPVerificationViewModel = getViewModel()

    fun getOtpViewModel(): OTPVerificationViewModel = getViewModel()

    companion object {
        const val ARG_PHONE = "phone"
        const val ARG_ISD_CODE = "isd_code"
        const val ARG_COUNTRY_ID = "country_id"
        const val ARG_REQUEST_ID = "request_id"
        const val ARG_SOURCE = "source"
    }
}
