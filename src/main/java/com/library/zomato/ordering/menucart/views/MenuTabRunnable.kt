/*
 * Runnable that branches on kind. Kind 0 copies a MenuTabFragment's adapter items into its view
 * model's item list, then sends the pending scroll and category events, updates linked dishes and
 * reports the category change. Any other kind writes a tracking line to Crashlytics. target, arg1
 * and arg2 are untyped and cast for each kind, so the caller must pass the matching types or the
 * cast throws.
 */
package com.library.zomato.ordering.menucart.views

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.logging.CrashLogger
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class MenuTabRunnable(
    val target: Any,
    val kind: Int,
    val arg1: Any,
    val arg2: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val menuTabFragment = target as MenuTabFragment
                val adapter = arg1 as UniversalAdapter
                val data = arg2 as MenuCollapsibleItemData
                // Without a view model the run ends at once.
                val vm = menuTabFragment.viewModel ?: return
                val newItems = adapter.items
                val liveData = vm.itemsLiveData
                var errorBlock: Exception? = null
                var targetItemId: String? = null
                try {
                    // The list is refilled in place, so the same object stays in the LiveData and
                    // this step by itself dispatches nothing to observers.
                    liveData.value?.apply {
                        clear()
                        addAll(newItems)
                    }
                    if (vm.shouldTrackItems(data)) {
                        vm.tracker.trackItems("menu", liveData.value, false)
                    }
                    // The pending scroll id is read here but cleared only after it has been sent
                    // as an event.
                    targetItemId = vm.pendingScrollId
                } catch (e: Exception) {
                    errorBlock = e
                }
                try {
                    // An error from the block above is rethrown so that it is logged below and the rest is skipped
                    errorBlock?.let { throw it }

                    val eventLiveData = vm.eventLiveData
                    // The scroll target event goes out first; a pending category id is then set as
                    // a second event right after it.
                    if (targetItemId != null) {
                        eventLiveData.value = SingleEvent(targetItemId)
                        vm.pendingScrollId = null
                    }
                    vm.pendingCategory?.let {
                        eventLiveData.value = SingleEvent(it.id)
                        vm.pendingCategory = null
                    }

                    val linkedDishHelper = vm.menuRepository.linkedDishHelper
                    val curatorModel = vm.menuRepository.curatorModel
                    // The linked-dish helper gets only a weak reference to the view model.
                    val weakReference = WeakReference(vm)
                    // Only an expanded collapsible passes its id; a collapsed one passes null.
                    val expandedId = if (data.expand) data.id else null
                    linkedDishHelper.updateLinkedDishes(liveData, vm.helper, curatorModel, weakReference, expandedId)
                    data.category?.let { vm.onCategoryChanged(it) }
                } catch (e: Exception) {
                    CrashLogger.logException(e)
                }
            }

            else -> {
                // For any kind other than 0, target is the UI type, arg1 the event type and arg2
                // the value to log.
                val eventType = target as UI_TYPE
                val trackingType = arg1 as UI_EVENT_TYPE
                val value = arg2 as String
                val log = String.format("%s | %s | %s", eventType, trackingType, value)
                // The line is built as "<type> | <event> | <value>", but it is logged only when
                // the value is non-empty.
                if (!TextUtils.isEmpty(value)) {
                    FirebaseCrashlytics.getInstance().log(log)
                }
            }
        }
    }
}
