/*
 * Wraps the order-for-someone api calls. fetchContacts and addContact first set their LiveData to
 * loading, then enqueue the call with a Poster that posts success or error to that same LiveData.
 * callAction touches no LiveData and only reports a boolean to its lambda. Loading is set with
 * value, so those two methods must be called on the main thread; answers come through postValue,
 * which any thread may use.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.library.zomato.ordering.orderForSomeOne.data.request.AddContactRequestDTO
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Loads the saved contacts into [allContactDetailsLiveData] and the outcome of each add into [addContactLiveData]. */
class OrderForSomeOneRepository(
    private val api: OrderForSomeOneApi = RetrofitHelper.createService(OrderForSomeOneApi::class.java, null)
) {

    /**
     * Both loading and the fetch result land here; OrderForSomeOneViewModelImpl listens to it as a
     * MediatorLiveData source and also reads its current value to find the bottom button.
     */
    val allContactDetailsLiveData = MutableLiveData<Resource<AllContactDetails>>()

    /** Same as [allContactDetailsLiveData]. */
    val allContactsLd: MutableLiveData<Resource<AllContactDetails>>
        get() = allContactDetailsLiveData

    /**
     * Its data is non-null on success, because Poster only posts success when the body is
     * non-null.
     */
    val addContactLiveData = MutableLiveData<Resource<ContactSectionItem?>>()

    fun fetchContacts() {
        // Set with value so the loading state shows at once; Poster's later post replaces it.
        allContactDetailsLiveData.value = Resource.loading()
        api.fetchContacts().enqueue(Poster(allContactDetailsLiveData))
    }

    fun addContact(request: AddContactRequestDTO) {
        addContactLiveData.value = Resource.loading()
        api.addContact(request).enqueue(Poster(addContactLiveData))
    }

    /** Posts [body] with the chosen [contactId] to [url]; [done] is told whether it went through. */
    fun callAction(url: String, postBody: String?, contactId: String?, done: (Boolean) -> Unit) {
        // A blank body, bad json, or json that is not an object all fall back to an empty object:
        // asJsonObject throws on a non-object and runCatching turns that into null, so "[1]"
        // becomes {}.
        val body = postBody?.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
        // Overwrites any contact_id already in the post body; a null contactId is added as a JSON
        // null.
        body.addProperty("contact_id", contactId)
        // A leading slash would make Retrofit resolve the url from the host root instead of the
        // base url's path.
        api.callAction(url.removePrefix("/"), body).enqueue(object : Callback<JsonElement> {
            // Any non-2xx answer counts as failure; the body is never read.
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) = done(response.isSuccessful)
            override fun onFailure(call: Call<JsonElement>, t: Throwable) = done(false)
        })
    }

    /** Posts an answer to [target]: its body on success, else the server's message when it sent one. */
    private class Poster<T>(private val target: MutableLiveData<Resource<T>>) : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            // A 2xx answer with an empty body is also an error; its errorBody is null, so
            // messageOf gets null and yields null.
            target.postValue(
                if (response.isSuccessful && body != null) Resource.success(body)
                else Resource.error(message = messageOf(response.errorBody()?.string()))
            )
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Network failures and cancellations post an error that carries no message.
            target.postValue(Resource.error())
        }

        private fun messageOf(errorBody: String?): String? = runCatching {
            // A body that is not a JSON object, or has no primitive message, gives null instead of
            // throwing; {"message":"Invalid"} gives "Invalid".
            JsonParser.parseString(errorBody).asJsonObject.get("message")?.asString
        }.getOrNull()
    }
}
