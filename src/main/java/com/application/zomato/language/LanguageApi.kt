package com.application.zomato.language

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LanguageApi {

    /** The languages the app is offered in for [cityId]. */
    @GET("v2/user/languages")
    fun getLanguages(@Query("city_id") cityId: Int): Call<LanguagesResponse>

    /** The app's strings in language [lang] (vernacular strings), by string name. */
    @GET("v2/user/vernac_strings")
    fun getVernacStrings(@Query("lang") lang: String): Call<VernacStringsResponse>
}
