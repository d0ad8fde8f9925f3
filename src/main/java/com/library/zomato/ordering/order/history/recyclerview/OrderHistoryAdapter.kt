package com.library.zomato.ordering.order.history.recyclerview

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The rows of the order history list; [listener] hears the order tapped. */
class OrderHistoryAdapter(val items: List<OrderHistoryItemData>, var listener: Listener? = null) {

    interface Listener {
        fun onOrderItemClicked(position: Int, data: OrderHistoryItemData)
    }

    /** Hears an order card tapped at [position] (callers pass 0 as [extra]). */
    interface CardClickHandler {
        fun onCardClicked(position: Int, extra: Int)
    }

    /** The row at [position], null outside the list (a detached holder's -1). */
    fun getItem(position: Int): OrderHistoryItemData? = items.getOrNull(position)
}

/** A past order's row; [ratingNowSnippetData] asks to rate it. */
class OrderHistoryItemData(val ratingNowSnippetData: RatingNowSnippetData? = null)

/** The "rate now" part of an order row, with its button. */
class RatingNowSnippetData(val button: ButtonData? = null)
