/*
 * Retrofit declarations for the offers page: a GET that lists the offers for a restaurant and cart
 * amount, and a form-encoded POST that applies a code with the same restaurant and amount. Both
 * are suspend calls that return the raw Response, so callers check the HTTP status and read the
 * body themselves. The reply classes are Gson models whose fields are all nullable and default to
 * null, so a key missing from the reply leaves its field null.
 */
package com.library.zomato.ordering.newpromos.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The offers page's calls: the offers a cart can use, and applying one to it. */
interface PromoFlowApi {

    @GET("v2/promos")
    suspend fun getPromos(@Query("res_id") resId: Int, @Query("amount") amount: Double): Response<PromosResponse>

    /**
     * Sends res_id, code and amount as form fields in the request body, not as query parameters.
     */
    @FormUrlEncoded
    @POST("v2/promos/apply")
    suspend fun applyPromo(
        @Field("res_id") resId: Int,
        @Field("code") code: String,
        @Field("amount") amount: Double
    ): Response<ApplyPromoResponse>
}

data class PromoHeaderData(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
)

data class PromosResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("header") val header: PromoHeaderData? = null,
    @Expose @SerializedName("show_search_bar") val showSearchBar: Boolean? = null,
    @Expose @SerializedName("promos") val promos: List<Voucher>? = null
)

data class ApplyPromoResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("code") val code: String? = null
)
