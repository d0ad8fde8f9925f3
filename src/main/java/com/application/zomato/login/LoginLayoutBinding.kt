/*
 * Holds the views of login_layout, found once by id when the layout is inflated. They cover the
 * phone-number entry, the OTP entry with its verify, resend and countdown views, and the
 * disclaimer, error and progress views.
 */
package com.application.zomato.login

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The views of the login_layout layout: the phone number and its send button, the OTP part (code,
 * verify, resend with its countdown), the disclaimer, the error and the progress line.
 */
class LoginLayoutBinding private constructor(
    private val rootView: LinearLayout,
    val phoneNumberField: EditText,
    val sendOtpButton: ZButton,
    val otpContainer: View,
    val otpField: EditText,
    val verifyButton: ZButton,
    val resendText: ZTextView,
    val resendButton: ZButton,
    val countdownText: ZTextView,
    val disclaimer: ZTextView,
    val errorText: ZTextView,
    val progressContainer: View,
    val progressText: ZTextView
) : ViewBinding {

    /**
     * The inflated LinearLayout that every other field lies inside.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LoginLayoutBinding {
            // Inflated without a parent, so the caller must attach the root itself.
            val root = inflater.inflate(R.layout.login_layout, null, false)
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return LoginLayoutBinding(
                root as LinearLayout,
                root.findViewById(R.id.phone_number_field),
                root.findViewById(R.id.send_otp_button),
                root.findViewById(R.id.otp_container),
                root.findViewById(R.id.otp_field),
                root.findViewById(R.id.verify_button),
                root.findViewById(R.id.resend_text),
                root.findViewById(R.id.resend_button),
                root.findViewById(R.id.countdown_text),
                root.findViewById(R.id.disclaimer),
                root.findViewById(R.id.error_text),
                root.findViewById(R.id.progress_container),
                root.findViewById(R.id.progress_text)
            )
        }
    }
}
