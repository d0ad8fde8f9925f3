package com.zomato.android.zcommons.data.apiaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * An api call whose button has states: the button takes the state [successState] names while the
 * call of [apiData] runs, and the call's completion listener moves it on from there.
 */
data class ApiActionDataWithState(
    @SerializedName("success_state") @Expose val successState: String? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null
) : Serializable
