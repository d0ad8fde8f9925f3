/*
 * Applies recommendation changes to a menu list by inserting or removing rows after an anchor
 * position. On the main thread it then schedules a delayed smooth scroll through
 * DeferredScrollAction and, for the V1 card type, a fallback vertical scroll.
 */
package com.library.zomato.ordering.menucart.recommendation

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.menucart.helpers.MenuCartSmoothScroller
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class MenuFOWRecommendationUiHelper {
    val mainHandler : Handler = Handler(Looper.getMainLooper())
    /**
     * Held weakly so this helper does not keep the listener alive; once it is cleared, callbacks
     * are skipped.
     */
    var listener : WeakReference<RecommendationListener>? = null


    fun applyScrollData(itemsAdapter : UniversalAdapter?,
                        rv : RecyclerView?,
                        data : RecommendedItemScrollData,
                        cartHelper : MenuCartSmoothScroller?) {
        if(data.isAdded) { //add case
            if(data.items == null) return
            // Rows go in right after data.position, so position 4 inserts from index 5; a null
            // item list returns early above.
            itemsAdapter?.addItems(data.position+1,data.items)
            if(data.shouldScroll) {
                mainHandler.postDelayed(DeferredScrollAction(this, rv, data, cartHelper, itemsAdapter, 0), 450)
            }
            if (data.forCardType == ForCardType.FOR_TYPE_V1) {
                mainHandler.postDelayed({rv?.smoothScrollBy(0 , data.fallBackScrollY)}, 550)
            }
        } else {//remove case
            itemsAdapter?.removeItems(data.position+1,data.noOfItemsToRemove)
        }
    }
}
