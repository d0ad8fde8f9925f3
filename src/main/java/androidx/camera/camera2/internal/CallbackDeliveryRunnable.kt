/*
 * Runs a deferred action chosen by kind: forwarding a nested-scroll event to a CustomBehavior,
 * dismissing a tooltip, or delivering a Retrofit response through a CallbackWrapper. The arguments
 * are cast per kind, so a kind paired with other argument types throws ClassCastException.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.view.View
import com.application.zomato.tabbed.fragment.CustomBehavior
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.commons.network.retrofit.CallbackWrapper
import com.zomato.ui.atomiclib.data.interfaces.TooltipCallback
import java.io.IOException
import retrofit2.Call
import retrofit2.Response

/**
 * Runnable whose work on [target], [executor0] and [task] is selected by [kind].
 */
class CallbackDeliveryRunnable(val target: Any?, val kind: Int, val executor0: Any?, val task: Any?) : Runnable {

    override fun run() {
        when (kind) {
            2 -> CustomBehavior.handleNestedScroll(target as CustomBehavior, executor0 as IntArray, task as View)
            3 -> {
                val context = target as Context?
                val callback = executor0 as TooltipCallback?
                val helper = task as NitroTooltipHelper
                // A finishing or destroyed Activity skips both the callback and the dismiss; a
                // null or non-Activity context falls through.
                if (context is Activity) {
                    if (context.isFinishing || context.isDestroyed) {
                        return
                    }
                }
                if (callback != null) {
                    callback.onTooltipDismissed()
                }
                // A null tooltip skips only the dismiss, and the callback above has still fired.
                val tooltip = helper.tooltip
                if (tooltip != null) {
                    tooltip.dismiss()
                }
            }
            else -> {
                // Every kind other than 2 or 3 takes this branch.
                val wrapper = target as CallbackWrapper<Any?>
                val call = executor0 as Call<Any?>
                val response = task as Response<Any?>
                val isCanceled = call.isCanceled
                val callback = wrapper.callback
                // Cancellation is read at delivery time, so a call cancelled after its response
                // arrived reports an IOException failure.
                if (isCanceled) {
                    callback.onFailure(call, IOException("Cancelled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
        }
    }
}
