/*
 * Declares the suspending POST that sends calling-app data and returns consent-page data.
 */
package com.application.zomato.loginConsent

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginConsentApi {

    @POST("/gw/login-with-zomato/get-consent")
    suspend fun getConsent(@Body data: CallingAppData): LoginConsentPageData

}
