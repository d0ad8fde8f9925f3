/*
 * A response callback that re-reads an untyped network response as an APICallMultiActionResponse.
 * It does this by round-tripping the response through Gson's JSON tree, then hands the success
 * action to the view model's map click handler. Failures are ignored.
 */
package com.zomato.dining.maps.viewmodel

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.init.AtomicLibInit

class TriggerApiCallCallback(
    val viewModel: DiningMapsViewModelImpl
) : ResponseCallback<Any> {
    override fun onSuccess(response: Any) {
        val type = object : TypeToken<APICallMultiActionResponse?>() {}.getType()
        var responseData: APICallMultiActionResponse? = null
        try {
            val gson = BaseGsonParser.getGson(CommonsInitializer.communicator.getParserConfig())
            // Converting to a tree first lets an already-parsed object be re-bound to the typed
            // class. A non-object response makes asJsonObject throw, and the catch logs it.
            responseData =
                gson.fromJson(
                    gson
                        .toJsonTree(response)
                        .asJsonObject,
                    type
                )
        } catch (e: Exception) {
            AtomicLibInit.logException(e)
        }

        // This runs even when parsing failed, in which case it passes a null action.
        viewModel.handleMapClickActions(
            responseData?.successAction,
            null
        )
    }

    override fun onFailure(e: Throwable?) {
    }
}
