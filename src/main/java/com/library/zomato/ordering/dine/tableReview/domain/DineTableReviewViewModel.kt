package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.menucart.models.CallServerStates

/** What the table review page asks of its view model. */
interface DineTableReviewViewModel {
    /** The call-the-waiter button changed state. */
    fun handleCallServerStates(state: CallServerStates)
}
