package com.pinelabs.pineperks.model

import com.pinelabs.pineperks.utils.SDKErrors

/** Stand-in for the Pine Perks SDK's KYC answer (the SDK is not served): a code, a message and an error. */
class PLKYCResponse {
    private var responseCode: Int? = null
    private var responseMessage: String? = null
    private var sdkError: SDKErrors? = null

    fun setResponseCode(code: Int) {
        responseCode = code
    }

    fun setResponseMessage(message: String) {
        responseMessage = message
    }

    fun setSdkError(error: SDKErrors) {
        sdkError = error
    }
}
