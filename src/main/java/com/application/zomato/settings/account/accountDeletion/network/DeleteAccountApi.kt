package com.application.zomato.settings.account.accountDeletion.network

import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DeleteAccountApi {

    /** Deletes the signed-in user's account; the form holds "reason" and "comment". */
    @POST("v2/user/delete_account")
    fun deleteAccount(@Body body: FormBody, @QueryMap params: Map<String, String>): Call<DeleteAccountApiResponse>
}
