/*
 * Runs one of two deferred actions with two untyped arguments: forwarding a DRM session manager
 * error to a listener, or updating one item in a form bottom sheet's list. Kind 0 selects the DRM
 * path, where target is the event dispatcher, firstArg the listener and secondArg the exception.
 * Any other kind treats firstArg as the item position and secondArg as the update data.
 */
package com.google.android.exoplayer2.drm

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import java.io.Serializable

/** Runs one of two posted actions; [kind] selects the action. */
class TargetTwoArgumentRunnable(
    @JvmField val kind: Int,
    @JvmField val secondArg: Serializable?,
    @JvmField val target: Any,
    @JvmField val firstArg: Any?
):Runnable{
    /**
     * Branch 0 reports a DRM session error, with secondArg as the exception; every other value of
     * kind runs the bottom-sheet update.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // The dispatcher supplies the window index and media period id that go with the
                // error.
                val eventDispatcher = target as DrmSessionEventListener.EventDispatcher
                val drmSessionEventListener =
                    firstArg as DrmSessionEventListener
                drmSessionEventListener.onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    secondArg as Exception
                )
            }
            else -> {
                val genericFormBottomSheet: GenericFormBottomSheet =
                    target as GenericFormBottomSheet
                val position = firstArg as Int?
                val data = secondArg as UpdateSnippetActionData?
                val fragment: Fragment? = if (genericFormBottomSheet.isAdded) genericFormBottomSheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val recyclerView: RecyclerView = genericFormBottomSheet.recyclerView
                        // Changing adapter items while RecyclerView is computing layout is not
                        // allowed, so in that case the update is skipped and not retried.
                        if (!recyclerView.isComputingLayout()) {
                            val adapter = genericFormBottomSheet.adapter
                            // The position must be non-null whenever the adapter exists, or the !!
                            // throws.
                            adapter?.updateItem(position!!, data)
                        }
                    }
                }
            }
        }
    }
}
