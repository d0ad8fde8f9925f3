package com.google.android.exoplayer2.source.rtsp

import android.os.Handler
import android.view.View
import android.view.Window
import androidx.camera.camera2.internal.s1
import androidx.camera.camera2.internal.u2
import androidx.camera.core.v
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.recommendation.DeferredScrollAction
import com.library.zomato.ordering.menucart.tours.DeliveryInstructionTourHelper
import com.library.zomato.ordering.menucart.tours.OfseTourHelper
import com.library.zomato.ordering.menucart.tours.OtofTourHelper
import com.library.zomato.ordering.menucart.tours.PriorityDeliveryTourHelper
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import com.zomato.ui.lib.organisms.snippets.tour.TourType
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Ref

/** Runs one of several posted actions on [b] with the arguments [c] and [d]; [a] selects the action. */
class c_2(@JvmField val b: Any, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?):Runnable {
    override fun run() {
        // Each branch casts b, c and d to its own types, so a run whose arguments do not match its
        // kind throws when it runs.
        when (a) {
            0 -> {
                val holder : d_2 =
                    b as d_2
                val value: String? = c as String?
                val response: b_2 = d as b_2
                val messageListener = (holder.c as s1).a as l_2.c_2
                messageListener.c = value
                val callback = response.m()
                val client = messageListener.`this$0`
                // The callback is registered under the response's key only when the response has
                // one; the client is advanced either way.
                if (callback != null) {
                    val session =
                        client.d
                    val key = response.c()
                    session.j.c.put(key, callback)
                    client.v = true
                }
                client.m()
            }
            1 -> {
                val callable:java.util.concurrent.Callable<*> =
                    b as Callable<*>
                val executor:java.util.concurrent.Executor = c as Executor
                val source:com.google.android.gms.tasks.TaskCompletionSource<*> =
                    d as TaskCompletionSource<*>
                try {
                    // A failure from the callable, or a result that is not a Task, sends the
                    // exception to source, so the task always gets a result.
                    val task:com.google.android.gms.tasks.Task<*> = callable.call() as Task<*>
                    val listener = v(source,7)
                    task.i(executor, listener)
                }
                catch(e:java.lang.Exception) {
                    source.a(e)
                }
            }
            2 -> {

                val batchId:Int
                val h = b as com.google.firebase.firestore.core.h_2
                val mutations:List<com.google.firebase.firestore.model.mutation.f_2> = c as List<com.google.firebase.firestore.model.mutation.f_2>
                val source:com.google.android.gms.tasks.TaskCompletionSource<*> =
                    d as TaskCompletionSource<*>
                val syncEngine = h.f
                syncEngine.g("writeMutations")
                val localStore = syncEngine.a_5
                val timestamp = Timestamp(Date())
                // The keys of every mutation in the batch are gathered into a set, so a key
                // touched more than once appears only once.
                val keys = HashSet<Any?>()
                for (mutation in mutations) {
                    keys.add(mutation.a)
                }
                val writeTask = u2(localStore, keys, mutations, timestamp)
                // The mutations are written locally first; the batch id that comes back is the key
                // the completion source is stored under.
                val localWriteResult = localStore.a.j("Locally write mutations", writeTask) as com.google.firebase.firestore.local.e_2
                batchId = localWriteResult.a
                val callbacksByUser = syncEngine.j as HashMap<Any?, Any?>
                // Callbacks are grouped by the key syncEngine.m; the inner map is created the
                // first time that key writes.
                var callbacks = callbacksByUser[syncEngine.m] as MutableMap<Any?, Any?>?
                if (callbacks == null) {
                    callbacks = HashMap()
                    callbacksByUser[syncEngine.m] = callbacks
                }
                callbacks[batchId] = source
                syncEngine.h(localWriteResult.b,null)
                syncEngine.b.b()
            }
            3-> {
                val t = c as String?
                val state = d as ApplicationProcessState?
                GaugeManager.d(b as GaugeManager, t,state)
            }
            else -> {
                val baseCartFragment = b as BaseCartFragment
                val data = c as TourData
                val window = d as Window
                val context = baseCartFragment.getHostActivity()
                if (context != null && !context.isFinishing) {
                    // With no LinearLayoutManager both visible positions become -1, so the snippet
                    // counts as off screen.
                    val lastVisibleItem: Int =
                        (baseCartFragment.getRecyclerView().layoutManager as? LinearLayoutManager)
                            ?.k1() ?: -1
                    val firstVisibleItem: Int =
                        (baseCartFragment.getRecyclerView().layoutManager as? LinearLayoutManager)
                            ?.i1() ?: -1
                    // Gives -1 when no item matches the tour type; then nothing scrolls and only
                    // the delayed retry below is posted.
                    val snippetPosition: Int =
                        baseCartFragment.getCartAdapter().items.indexOfFirst {
                            (data?.id == TourType.OFSE_TOUR && it is CartUserInfoData) ||
                                    (data?.id == TourType.OTOF_TOUR && it is CartOnTimeOrFreeData) ||
                                    (data?.id == TourType.PRIORITY_DELIVERY_TOUR && it is CartOnTimeOrFreeData) ||
                                    (data?.id == TourType.DELIVERY_INSTRUCTION_TOUR && it is CartDeliveryInstructionData)
                        }
                    val snippetView = Ref.ObjectRef<View>()
                    if (firstVisibleItem != -1 && snippetPosition >= firstVisibleItem && lastVisibleItem != -1 && snippetPosition <= lastVisibleItem) {
                        // getChildAt takes an index among the attached children, but the index
                        // used here is an adapter position.
                        snippetView.element = baseCartFragment.getRecyclerView().getChildAt(snippetPosition)
                        if (snippetView.element != null) {
                            when (data?.id) {
                                TourType.OFSE_TOUR -> {
                                    OfseTourHelper.showTour(context, snippetView.element, window, data)
                                }
                                TourType.OTOF_TOUR -> {
                                    OtofTourHelper.showTour(context, snippetView.element, window, data)
                                }
                                TourType.PRIORITY_DELIVERY_TOUR -> {
                                    PriorityDeliveryTourHelper.showTour(
                                        context,
                                        snippetView.element,
                                        window,
                                        data
                                    )
                                }
                                TourType.DELIVERY_INSTRUCTION_TOUR -> {
                                    DeliveryInstructionTourHelper.showTour(
                                        context,
                                        snippetView.element,
                                        window,
                                        data
                                    )
                                }
                            }
                            // Once the tour is shown, the return keeps the retry below from being
                            // scheduled.
                            return
                        }
                    } else if (snippetPosition >= 0 && snippetPosition < baseCartFragment.getCartAdapter()
                            .d()
                    ) {
                        // Scroll the snippet into view; the tour is retried after the delay below
                        baseCartFragment.getSmoothScroller().a = snippetPosition
                        baseCartFragment.getRecyclerView().layoutManager?.V0(baseCartFragment.getSmoothScroller())
                    }
                    // Both off-screen cases lead here: a retry after 400 ms, so the smooth scroll
                    // has time to bring the snippet on screen.
                    Handler().postDelayed(
                        DeferredScrollAction(
                            baseCartFragment,
                            snippetView,
                            data,
                            context,
                            window,
                            1
                        ),
                        400
                    )
                    return
                }
            }
        }
    }
}
