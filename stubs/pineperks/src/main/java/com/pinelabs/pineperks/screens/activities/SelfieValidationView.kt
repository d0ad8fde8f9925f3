package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.pinelabs.pineperks.model.PLKYCResponse

/**
 * Stand-in for the Pine Perks SDK's selfie check view (the SDK is not served). It is an empty
 * frame: no camera is opened and no selfie is validated, so a tap or a start changes nothing.
 */
class SelfieValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** What the check asks for; the stand-in has none. */
    class SelfieValidationConfig

    /** The view's tap handler, as the SDK hands it to the app's click listeners. */
    class SelfieValidationClickHandler(val view: SelfieValidationView)

    fun getSelfieValidationConfig(): SelfieValidationConfig? = null

    companion object {
        @JvmStatic
        fun startSelfieValidation(view: SelfieValidationView, config: SelfieValidationConfig?) = Unit

        @JvmStatic
        fun onViewClicked(view: SelfieValidationView, clicked: View?) = Unit

        /** Checks the selfie at [uri]; the stand-in checks nothing. */
        @JvmStatic
        fun validateSelfie(view: SelfieValidationView, uri: Uri?) = Unit

        /** Hands [response] to the app; the stand-in has no app listener. */
        @JvmStatic
        fun sendKycResponse(view: SelfieValidationView, response: PLKYCResponse) = Unit
    }
}
