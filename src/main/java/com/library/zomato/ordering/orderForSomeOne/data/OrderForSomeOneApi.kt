package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The order-for-someone page's calls (paths are this build's own). */
interface OrderForSomeOneApi {

    @GET("order/contacts")
    fun fetchContacts(): Call<AllContactDetails>

    /** Adds the contact, or edits it when the request has an id; answers the saved contact. */
    @POST("order/contacts/add")
    fun addContact(@Body request: AddContactRequestDTO): Call<ContactSectionItem>

    /** A button's api call, sent with the chosen contact. */
    @POST
    fun callAction(@Url url: String, @Body body: JsonObject): Call<JsonElement>
}
