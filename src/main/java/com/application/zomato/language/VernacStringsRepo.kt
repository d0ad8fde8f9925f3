package com.application.zomato.language

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.CommonsKitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable
import java.util.Locale

class VernacStringsResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("strings") val strings: HashMap<String, String>? = null,
) : Serializable

/** The app's strings in the chosen language as the server gives them (vernacular strings), by string name. */
object VernacStringsRepo {

    /** The language [strings] are in, once some were loaded. */
    @Volatile
    var locale: Locale? = null
        private set

    @Volatile
    var strings: Map<String, String> = emptyMap()
        private set

    /**
     * Loads the strings of [locale]; the ones held stay until the new ones arrive. Strings already
     * held for [locale] are loaded again only when [forceRefresh].
     */
    fun loadStrings(locale: Locale, forceRefresh: Boolean) {
        if (!forceRefresh && locale == this.locale) return
        CommonsKitHelper.createService(LanguageApi::class.java).getVernacStrings(locale.toLanguageTag())
            .enqueue(object : Callback<VernacStringsResponse> {
                override fun onResponse(call: Call<VernacStringsResponse>, response: Response<VernacStringsResponse>) {
                    val body = response.body()?.takeIf { it.status == "success" } ?: return
                    strings = body.strings.orEmpty()
                    this@VernacStringsRepo.locale = locale
                }

                override fun onFailure(call: Call<VernacStringsResponse>, t: Throwable) = Unit
            })
    }
}
