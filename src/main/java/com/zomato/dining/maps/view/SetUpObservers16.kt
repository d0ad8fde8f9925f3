package com.zomato.dining.maps.view

import android.view.View
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/**
 * Observes the data of the horizontal pill filter view.
 *
 * When the [HorizontalListRvData] of the provided `Pair` has items,
 * this function configures and sets the data for the `pillView` and ensures it is visible.
 * A "night" [ColorData] is used to set the background color of the pill data,
 * and the pill view then scrolls to its first item.
 * When there are no items, the pill view is hidden.
 *
 * @param dataPair A [Pair] whose second element is the [HorizontalListRvData]
 * to populate the pill view.
 */
internal class SetUpObservers16(private val fragment: DiningMapsFragment) : (Pair<ColorData, HorizontalListRvData>?) -> Unit{

    override fun invoke(dataPair: Pair<ColorData, HorizontalListRvData>?) {
        val data = dataPair?.second?.horizontalListItems

        // A null pair, a null list and an empty list all hide the view.
        if (ListUtils.isNullOrEmpty(data)) {
            fragment.pillView?.visibility = View.GONE
        } else {
            // When the second element is not a HorizontalPillRvData, setData receives null while
            // the view is still made visible.
            fragment.pillView?.setData(
                (dataPair?.second as? HorizontalPillRvData)?.apply {
                    this.setBackgroundColor(
                        fragment.context?.let {
                            // A null context passes null as the background colour.
                            AtomicViewUtils.getColor(
                                it,
                                ColorData("night", "100", null, null, null, 0.0)
                            )
                        }
                    )
                }.also {
                    // Scrolling to position 0 resets the pill list to its start on every update.
                    it?.setScrollToPosition(HorizontalListVR.HorizontalVRPayload.ScrollToPosition(0, true))
                }
            )

            fragment.pillView?.visibility = View.VISIBLE
        }
    }
}
