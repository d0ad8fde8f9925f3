package com.google.android.exoplayer2.drm

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import java.io.Serializable

/** Runs one of two posted actions; [a] selects the action. */
class b_2(
    @JvmField val a: Int,
    @JvmField val d: Serializable?,
    @JvmField val b: Any,
    @JvmField val c: Any?
):Runnable{
    /**
     * Branch 0 reports a DRM session error, with d as the exception; every other value of
     * a runs the bottom-sheet update.
     */
    override fun run() {
        when (a) {
            0 -> {
                val eventDispatcher = b as DrmSessionEventListener.EventDispatcher
                val drmSessionEventListener =
                    c as DrmSessionEventListener
                drmSessionEventListener.onDrmSessionManagerError(
                    eventDispatcher.windowIndex,
                    eventDispatcher.mediaPeriodId,
                    d as Exception
                )
            }
            else -> {
                val genericFormBottomSheet: GenericFormBottomSheet =
                    b as GenericFormBottomSheet
                // A null position fails at the non-null assertion below, and only once every guard
                // on the way has passed.
                val position = c as Int?
                val data = d as UpdateSnippetActionData?
                val fragment: Fragment? = if (genericFormBottomSheet.isAdded) genericFormBottomSheet else null
                // The update runs only while the sheet is added and its activity is neither
                // finishing nor destroyed.
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val recyclerView: RecyclerView = genericFormBottomSheet.recyclerView
                        // The adapter is updated only when this check on the recycler view returns
                        // false; when it is true, the update is dropped.
                        if (!recyclerView.isComputingLayout()) {
                            val adapter = genericFormBottomSheet.adapter
                            adapter?.updateItem(position!!, data)
                        }
                    }
                }
            }
        }
    }
}
