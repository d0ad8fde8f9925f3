package com.zomato.android.zcommons.aerobar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.android.zcommons.tracking.ZCommonsTracker

/**
 * Several aero bars stacked as cards (a saved cart per restaurant), with a "clear all" action: the
 * page's listener clears the carts and answers through a [ClearAllCallback].
 */
class MultiCardAeroBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** One card: a restaurant's saved cart. */
    class CardItem(val resID: String?, val aeroBarData: AeroBarData?)

    /** The cards and the listener that clears them. */
    class MultiCardData(val items: List<CardItem>?, val aeroBarClickListener: ClickListener?)

    interface ClickListener {
        fun onClearAll(resIds: List<String>?, count: Int, callback: ClearAllCallback)
    }

    /** The listener's answer: the carts were cleared (the cards go) or not (they stay). */
    class ClearAllCallback(private val view: MultiCardAeroBarView) {
        fun onCleared() {
            view.updateClearAllState(false)
            view.visibility = GONE
        }

        fun onFailed() = view.updateClearAllState(false)
    }

    /** Reports dismissed cards: which card and from where ([element], e.g. "clear_all"). */
    class Tracker {
        fun trackDismiss(item: CardItem, element: String) {
            ZCommonsTracker.trackEvent("MultiCardAeroBarDismissed", item.resID, element)
        }
    }

    var multiCardData: MultiCardData? = null
    val tracker = Tracker()

    /** True from a "clear all" tap until the listener answers; further taps are ignored meanwhile. */
    var isClearing = false
        private set

    /** Ends the cards' running animations before they are cleared. */
    fun prepareClearAll() {
        for (i in 0 until childCount) getChildAt(i).animate().cancel()
    }

    fun updateClearAllState(clearing: Boolean) {
        isClearing = clearing
        alpha = if (clearing) 0.5f else 1f
    }
}
