/*
 * A click listener that dispatches on actionType and recasts target, payload and extra differently
 * per branch. Type 0 sends a search bar's trailing-icon tap to the pager fragment at a tab
 * position. Type 1 offers an aero bar click to the renderer's interaction listener, then to a
 * handler. Type 2 resolves a referral scratch card action and stores its tracking payload. Every
 * other type tracks a crystal snippet button and notifies the snippet.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.searchv14.SearchBarTrailingIconListener
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarClickListener as AeroBarItemClickListener
import com.zomato.android.zcommons.aerobar.AeroBarItemRenderer
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View

class TabsClickDispatcher(
    val target: Any?,
    val actionType: Int,
    val payload: Any?,
    val extra: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val data = target as SearchBarData?
                val fragment = payload as TabsFragment
                // A null position becomes -1 below, and that value is passed to getFragmentAt
                // unchanged.
                val position = extra as Int?
    
                // ✅ Track trailing icon tap
                UiKitTracker.trackEvent(data?.trailingIconData, "tap", null, null, null)
    
                // ✅ Get the fragment at the given tab position
                val currentFragment = fragment.pagerAdapter?.getFragmentAt(position ?: -1)
    
                // ✅ Let the tab's fragment handle the trailing icon tap
                val searchFragment = currentFragment as? SearchBarTrailingIconListener
                // If the fragment is missing or is not a SearchBarTrailingIconListener, the tap is
                // ignored, though it has already been tracked.
                if (searchFragment != null) {
                    searchFragment.onTrailingIconClicked(data)
                }
            }

            1 -> {
                val renderer = target as AeroBarItemRenderer
                val bar = payload as AeroBarData
                val handler = extra as AeroBarItemClickListener?

                val footer = renderer.interactionListener
                // The footer listener takes priority: if it returns true, the handler is not
                // called and no tracking happens here.
                var handledByFooter = footer?.handleClick(bar) == true

                // With no handler and no footer claim, the click does nothing.
                if (!handledByFooter && handler != null) {
                    handler.onAeroBarClicked(bar)
                    // The CTA click is tracked through the renderer's listener when one exists,
                    // otherwise through AeroBarTrackingHelper. The general click is tracked in
                    // both cases.
                    renderer.interactionListener?.trackCtaClick(bar, "cta1")
                        ?: AeroBarTrackingHelper.trackCtaClick(bar, "cta1")

                    AeroBarTrackingHelper.trackClick(bar)
                }
            }

            2 -> {
                val fragment = target as ReferralScratchCardFragment
                val trackingData = payload as ButtonData?
                val actionData = extra as ActionItemData?

                val activeFragment = fragment.takeIf { it.isAdded }?.takeIf {
                    // The action runs only for an added fragment whose activity is alive. The
                    // payload storing and click tracking below run even when it is not.
                    it.activity?.isFinishing == false && it.activity?.isDestroyed == false
                }

                activeFragment?.handleActionItem(actionData, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)

                // Only the first tracking entry is read; an empty list yields null.
                val trackingId = trackingData?.trackingDataList?.firstOrNull()?.commonPayload
                // With no tracking entry, toString stores the text "null", not a null value.
                fragment.trackingCommonPayload = trackingId.toString()

                trackingData.let {
                    AtomicLibInit.provider?.getTrackingProvider()
                        ?.let { t -> TrackingProvider.TrackingHelper.trackClick(t, it, null, 14) }
                }
            }
            else -> {
                val button = target as ButtonData
                val holder = payload as CrystalSnippetType2View
                val rv = extra as CrystalSnippetDataType2

                // Tracking happens before the interaction callback, and disableClickTracking only
                // skips the tracking.
                if (!button.disableClickTracking()) {
                    AtomicLibInit.provider?.getTrackingProvider()
                        ?.let { TrackingProvider.TrackingHelper.trackClick(it, button, null, 14) }
                }

                holder.interaction?.onCrystalSnippetType2Clicked(rv)
            }
        }
    }
}
