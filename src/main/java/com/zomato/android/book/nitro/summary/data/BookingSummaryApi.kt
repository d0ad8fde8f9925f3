package com.zomato.android.book.nitro.summary.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface BookingSummaryApi {
    @GET("booking/summary")
    fun getSummary(@Query("order_id") orderId: String?, @Query("source") source: String?): Call<BookingSummaryResponse>
}

/** A table booking's summary: the restaurant and booking snippet shown at the top of the page. */
data class BookingSummaryResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("snippet") @Expose val snippet: ImageTextSnippetDataType13? = null,
)
