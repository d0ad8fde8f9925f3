/*
 * A click listener whose behaviour is chosen by actionType, with payload, target and extra cast to
 * different types in each branch. Type 0 handles a TabsFragment action item: tooltip actions show
 * a tooltip anchored to a ZSwitch, and other actions go to resolveActionItem with the fragment's
 * activity. Every other type sends a payments popup's positive action to the dialog's listener and
 * then tracks the button click.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.application.zomato.app.uikit.resolveActionItem
import com.zomato.crystal.util.TooltipUtils
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import java.io.Serializable
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1Dialog

class TabActionItemClickListener(
    val actionType: Int,
    val payload: Serializable?,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {        
                // The three casts must match this branch's types, or the click throws.
                val fragment = target as TabsFragment
                val actionItemData = payload as ActionItemData
                val switch = extra as ZSwitch
                val currentFragment = fragment.takeIf { it.isAdded }
                // Nothing happens unless the fragment is added and its activity is neither
                // finishing nor destroyed.
                currentFragment?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { activity ->
                    if (actionItemData.actionType?.startsWith("tooltip", false) == true) {
                        if (switch != null) {
                            actionItemData.actionData?.let {
                                if (it is TooltipActionData) {
                                    TooltipUtils.showTooltip(
                                        it,
                                        switch,
                                        WeakReference(fragment.activity),
                                        fragment.viewLifecycleOwner,
                                        EmptyActionListener()
                                    )
                                }
                            }
                        }
                    } else {
                        resolveActionItem(
                            28,
                            activity,
                            null,
                            actionItemData,
                            null
                        )
                    }
                }
            }
            else -> {
                val dispatcher = target as PaymentsPopupType1Dialog
                val data: AlertData = payload as PaymentsPopupType1Data
                val button = extra as ButtonData
                // The positive action is sent even when the button's tracking is disabled; that
                // flag only gates the tracking call below.
                dispatcher.actionListener.onActionClicked(data.positiveAction)
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.getTrackingProvider()?.let { provider ->
                        TrackingProvider.TrackingHelper.trackClick(provider, button, null, 14)
                    }
                }
            }
        }
    }
}
