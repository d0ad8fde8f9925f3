package com.zomato.android.zcommons.otpBottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A sheet asking for an OTP: title, subtitle, the OTP field and a resend button that stays off
 * while the resend countdown runs (its text showing the seconds left).
 */
open class BaseOTPBottomSheet : BaseBottomSheetProviderFragment() {

    var bottomSheetData: OtpBottomSheetData? = null
    lateinit var resendOTPButton: ZButton
    lateinit var otpEditText: EditText

    /** Put before the seconds left on the resend button. */
    val resendTimerPrefix: String
        get() = bottomSheetData?.otpSnippetData?.resendTimerPrefix ?: DEFAULT_TIMER_PREFIX

    private val timerViewModel by lazy { ViewModelProvider(this)[OtpViewModel::class.java] }

    fun getOtpViewModel(): OtpViewModel = timerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bottomSheetData = arguments?.getSerializable(KEY_DATA) as? OtpBottomSheetData
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val title = ZTextView(context).also { AtomicViewUtils.setTextData(it, bottomSheetData?.title) }
        val subtitle = ZTextView(context).also { AtomicViewUtils.setTextData(it, bottomSheetData?.subtitle) }
        otpEditText = EditText(context)
        resendOTPButton = ZButton(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(subtitle)
            addView(otpEditText)
            addView(resendOTPButton)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timerViewModel.timerLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 24))
        resendOTPButton.setOnClickListener(ViewClickDispatcher(this, 16))
        if (savedInstanceState == null) startResendTimer()
    }

    /** Starts the resend countdown of the sheet's data. */
    fun startResendTimer() {
        timerViewModel.startTimer(bottomSheetData?.otpSnippetData?.resendTimerSeconds ?: 0)
    }

    companion object {
        private const val KEY_DATA = "otp_bottom_sheet_data"
        const val DEFAULT_TIMER_PREFIX = "Resend OTP in"

        @JvmStatic
        fun newInstance(data: OtpBottomSheetData) = BaseOTPBottomSheet().apply {
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }

        /** Shows [text] on [button] as a button of [type] and [size], on or off as [enabled]. */
        @JvmStatic
        fun setResendButtonText(button: ZButton, enabled: Boolean, type: String, size: String, text: String) {
            button.setButtonData(ButtonData().apply {
                this.text = text
                this.type = type
                this.size = size
            })
            button.setButtonState(enabled)
        }
    }
}
