package com.zomato.crystal.util

import android.app.Activity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder
import java.lang.ref.WeakReference

/** Shows a "show tooltip" action's tooltip next to its anchor view. */
object TooltipUtils {

    /**
     * Shows [data]'s title in its colour under [anchor] (over it when its direction is south) while
     * [activityRef]'s activity is alive; the tooltip is closed when [lifecycleOwner] is destroyed.
     * [listener] hears it created, shown and dismissed.
     */
    fun showTooltip(
        data: TooltipActionData,
        anchor: View,
        activityRef: WeakReference<out Activity?>,
        lifecycleOwner: LifecycleOwner,
        listener: TooltipPopupHelper.PopupActionListener
    ) {
        val activity = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val tooltip = NitroTooltip(activity, anchor, data.title?.text, null, true, 0, data.direction == ZTooltipDataContainer.Direction.SOUTH,
            AtomicViewUtils.getColorFromData(activity, data.bgColor))
        val closer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = tooltip.dismiss()
        }
        tooltip.onDismissListener = NitroTooltip.OnDismissListener {
            lifecycleOwner.lifecycle.removeObserver(closer)
            listener.onTooltipDismissed()
        }
        listener.onTooltipCreated(object : ViewTrackerHolder {
            override fun isTracking() = tooltip.isShowing
            override fun stopTracking() = tooltip.dismiss()
            override fun dismiss() = tooltip.dismiss()
        })
        lifecycleOwner.lifecycle.addObserver(closer)
        tooltip.show()
        if (tooltip.isShowing) listener.onTooltipShown()
    }
}
