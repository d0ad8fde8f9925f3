package com.zomato.android.zcommons.genericformbottomsheet

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The server side of a form sheet: its content, and the submit of its filled fields. */
interface GenericFormBottomSheetApi {
    @POST
    fun fetchForm(@Url url: String, @Body body: RequestBody): Call<GenericFormBottomSheetData>

    @POST
    fun submitForm(@Url url: String, @Body body: RequestBody): Call<GenericFormBottomSheetData.SubmitResponseData>
}
