package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Fetches the content of a generic bottom sheet from the URL its api data names. */
interface GenericBottomSheetApi {
    @POST
    fun fetchBottomSheet(@Url url: String, @Body body: RequestBody): Call<GenericBottomSheetData>
}
