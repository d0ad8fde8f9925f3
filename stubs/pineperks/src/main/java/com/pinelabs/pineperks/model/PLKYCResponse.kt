package com.pinelabs.pineperks.model

import com.pinelabs.pineperks.utils.SDKErrors

/** Stand-in for the Pine Perks SDK's KYC answer (the SDK is not served; nothing reads it back). */
class PLKYCResponse {
    fun setResponseCode(code: Int) = Unit

    fun setResponseMessage(message: String) = Unit

    fun setSdkError(error: SDKErrors) = Unit
}
