package com.zomato.android.zcommons.aerobar

/**
 * The aero bar rows' side of a tap: [interactionListener] may take a bar's tap for itself
 * ([InteractionListener.handleClick] true) and tracks its buttons' taps.
 */
class AeroBarItemRenderer(var interactionListener: InteractionListener? = null) {

    interface InteractionListener {
        fun handleClick(data: AeroBarData): Boolean
        fun trackCtaClick(data: AeroBarData, element: String)
    }
}
