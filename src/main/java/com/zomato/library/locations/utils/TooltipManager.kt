package com.zomato.library.locations.utils

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zomato.crystal.util.TooltipUtils
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.utils.TooltipPopupHelper
import com.zomato.ui.lib.utils.ViewTrackerHolder
import java.lang.ref.WeakReference

/**
 * Shows a server tooltip ([ZTooltipDataContainer]) once: a tooltip already shown in this run of
 * the app is not due again. Tooltips are told apart by their identifier, else by their title.
 */
object TooltipManager {
    private val shownKeys = HashSet<String>()

    private fun keyOf(container: ZTooltipDataContainer): String? =
        container.identifier ?: container.tooltipData?.data?.title?.text

    /** True when [container] carries a tooltip that was not shown yet. */
    @JvmStatic
    fun shouldShowTooltip(container: ZTooltipDataContainer?): Boolean {
        container?.tooltipData ?: return false
        return keyOf(container) !in shownKeys
    }

    @JvmStatic
    fun showTooltip(
        activity: Activity,
        type: String?,
        anchor: View?,
        tooltipDataContainer: ZTooltipDataContainer,
        tooltipCallback: TooltipPopupHelper.PopupActionListener,
        tooltipHandler: LifecycleOwner,
    ) = showTooltip(activity, type, anchor, tooltipDataContainer, tooltipCallback, {}, tooltipHandler)

    /**
     * Shows [tooltipDataContainer]'s title next to [anchor] (the view whose id is [type]) in its
     * colour and as its direction says, and marks it shown, then runs [onShown]; the tooltip
     * closes with [tooltipHandler]'s lifecycle. Nothing happens without an anchor.
     */
    @JvmStatic
    fun showTooltip(
        activity: Activity,
        type: String?,
        anchor: View?,
        tooltipDataContainer: ZTooltipDataContainer,
        tooltipCallback: TooltipPopupHelper.PopupActionListener,
        onShown: () -> Unit,
        tooltipHandler: LifecycleOwner,
    ) {
        anchor ?: return
        keyOf(tooltipDataContainer)?.let { shownKeys.add(it) }
        val data = tooltipDataContainer.tooltipData?.data
        val actionData = TooltipActionData(data?.title).apply {
            viewId = type
            direction = data?.direction
            bgColor = data?.bgColor
        }
        TooltipUtils.showTooltip(actionData, anchor, WeakReference(activity), tooltipHandler, tooltipCallback)
        onShown()
    }

    /** Closes a tooltip shown before ([tooltip] is what its listener was given on creation). */
    @JvmStatic
    fun dismiss(tooltip: ViewTrackerHolder?) {
        tooltip?.dismiss()
    }
}
