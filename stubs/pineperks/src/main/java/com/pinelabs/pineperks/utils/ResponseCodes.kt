package com.pinelabs.pineperks.utils

/** Stand-in for the Pine Perks SDK's KYC answer codes (the SDK is not served). */
enum class ResponseCodes(val value: Int) {
    SELFIE_VALIDATION_ERROR(1)
}

/** Stand-in for the Pine Perks SDK's KYC answer messages. */
enum class ResponseMessage {
    SELFIE_VALIDATION_ERROR
}
