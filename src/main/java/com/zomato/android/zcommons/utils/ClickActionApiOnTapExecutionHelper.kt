/*
 * Three steps make up a tap's request. executeApiCall checks the url, createBody builds the
 * payload, and the enqueued Retrofit callback picks an action that runAction hands to the
 * registered handler. The outcome reaches callback and identifier before that action runs, so they
 * hear it even when no page is left to run it on. executeApi only fixes showProgress to false and
 * leaves identifier and shouldTrackEvents unset.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference
import java.net.URLDecoder

/**
 * Runs an "api_call_on_tap" action: posts to its url (its json body, or else its form params),
 * then runs the reply's success (or failure) action, or the action's own, on the page that
 * asked, through the click handler of the module [tag]. [callback] and [identifier] hear the
 * outcome.
 */
object ClickActionApiOnTapExecutionHelper {

    @JvmStatic
    @JvmOverloads
    fun executeApiCall(
        tag: String?,
        data: ApiCallActionData?,
        callback: NetworkResultCallback<Any?>?,
        showProgress: Boolean,
        activityRef: WeakReference<out Activity?>? = null,
        context: Context? = null,
        identifier: ActionItemCallback? = null,
        shouldTrackEvents: Boolean? = null
    ) {
        val url = data?.url
        // A missing or empty url fails at once through callback only; identifier then hears
        // neither onStarted nor a failure.
        if (url.isNullOrEmpty()) {
            callback?.onFailure(IllegalArgumentException("api call action without a url"))
            return
        }
        // identifier is told the call started before the request is queued, so each later
        // onSuccess or onFailure follows an onStarted.
        identifier?.onStarted()
        // The same tag goes to RetrofitHelper here and to the handler registry in runAction.
        val service = RetrofitHelper.createService(ApiService::class.java, tag)
        service.postApiCall(url, createBody(data), NetworkUtils.getHeaders()).enqueue(object : Callback<ApiCallActionResponse> {
            override fun onResponse(call: Call<ApiCallActionResponse>, response: Response<ApiCallActionResponse>) {
                val body = response.body()
                // Success needs both an HTTP 2xx and a body whose status is not "failed". A null
                // body counts as success, so a 2xx reply with no body runs data.successAction.
                if (response.isSuccessful && body?.status != "failed") {
                    callback?.onSuccess(body)
                    identifier?.onSuccess(body)
                    // The reply's successAction wins over the one the tap carried; data is
                    // non-null here since its url was checked.
                    runAction(tag, body?.successAction ?: data.successAction, activityRef, context)
                } else {
                    // A 2xx reply whose status is "failed" lands here too, with a message built
                    // from response.code() such as "api call failed: 200".
                    callback?.onFailure(IllegalStateException("api call failed: " + response.code()))
                    identifier?.onFailure(body, call.request())
                    runAction(tag, body?.failureAction ?: data.failureAction, activityRef, context)
                }
            }

            // Network or parsing errors leave no reply, so only the tap's own failureAction can
            // run.
            override fun onFailure(call: Call<ApiCallActionResponse>, t: Throwable) {
                callback?.onFailure(t)
                identifier?.onFailure(null, call.request())
                runAction(tag, data.failureAction, activityRef, context)
            }
        })
    }

    /** Same as [executeApiCall], with named arguments. */
    @JvmStatic
    fun executeApi(
        tag: String?,
        apiCallActionData: ApiCallActionData?,
        context: Context?,
        activityRef: WeakReference<out Activity?>?,
        callback: NetworkResultCallback<Any?>?
    ) = executeApiCall(tag, apiCallActionData, callback, false, activityRef, context)

    /** The request body: the json body or payload when there is one, else the form params ("a=1&b=2"). */
    @JvmStatic
    fun createBody(data: ApiCallActionData): RequestBody {
        // postBody wins over apiPayload. An empty string counts as absent, so the next one, or
        // else the form, is used.
        val json = data.postBody?.takeIf { it.isNotEmpty() } ?: data.apiPayload?.takeIf { it.isNotEmpty() }
        if (json != null) return json.toRequestBody("application/json; charset=utf-8".toMediaType())
        val form = FormBody.Builder()
        // For example, "a=1&b=" gives a→1 and b→empty. A piece with no "=" keeps itself as key
        // with an empty value, and the empty pieces from "&&" are skipped.
        data.postParams?.split("&")?.filter { it.isNotEmpty() }?.forEach { pair ->
            val key = pair.substringBefore("=")
            val value = pair.substringAfter("=", "")
            // Keys and values are URL-decoded first because FormBody.add encodes them again; a "+"
            // becomes a space.
            form.add(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
        }
        return form.build()
    }

    private fun runAction(tag: String?, action: ActionItemData?, activityRef: WeakReference<out Activity?>?, context: Context?) {
        action ?: return
        // The referenced activity is preferred, else one is found from context. Nothing runs
        // without an action, a live activity, or a handler registered for tag.
        val activity = activityRef?.get() ?: BaseCommonsClickActionHandler.findActivity(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        ClickActionHandlerRegistry.getHandler(tag)?.handleClickAction(action, activity)
    }
}
