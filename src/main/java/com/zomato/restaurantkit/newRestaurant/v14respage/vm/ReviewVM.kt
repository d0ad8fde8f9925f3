package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.interfaces.ReviewClickListener
import com.zomato.zdatakit.restaurantModals.Review
import java.lang.ref.WeakReference

/**
 * View model of a review row on the restaurant page: the row's data ([reviewRvData]) and the
 * listener told when the review is tapped, held weakly so the row does not keep its screen alive.
 */
class ReviewVM(listener: ReviewClickListener?) {

    /** A review row of the restaurant page's list. */
    class ReviewRvData(val review: Review?) : UniversalRvData

    var reviewRvData: ReviewRvData? = null

    val listenerRef: WeakReference<ReviewClickListener> = WeakReference(listener)
}
