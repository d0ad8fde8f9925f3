package com.application.zomato.loginConsent

/**
 * What the page's error label shows: isError adds (or updates) the label with errorData's title
 * and subtitle, removeNeeded takes it away.
 */
data class LoginConsentErrorState(
    val isError: Boolean,
    val removeNeeded: Boolean,
    val errorData: ErrorData = ErrorData()
) {
    data class ErrorData(val title: String? = null, val subtitle: String? = null)
}
