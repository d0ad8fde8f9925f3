package com.library.zomato.ordering.menucart.views

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.viewmodels.ChooseSidesViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR

/**
 * The sides offered with a dish: their list ([sidesAdapter]), whose dishes follow the cart; the menu
 * button reads next once a side is picked and skip before.
 */
class ChooseSidesFragment : Fragment() {

    var sidesAdapter: UniversalAdapter? = null
    var sidesViewModel: ChooseSidesViewModel? = null

    /** The dish [id] inside the horizontal row [data] at [position] gets [payload]. */
    fun updateHorizontalRvItem(data: HorizontalRvData, id: String?, payload: Any, position: Int) {
        data.horizontalListItems?.forEachIndexed { childIndex, child ->
            if (MenuCartHelper.getMenuItemData(child)?.id == id) {
                sidesAdapter?.updateItem(position, HorizontalListVR.HorizontalVRPayload.ChildItemPayload(childIndex, payload))
            }
        }
    }

    /** Some side, in the list or inside one of its horizontal rows, is in the cart. */
    fun hasSelectedItems(): Boolean = sidesAdapter?.items.orEmpty().any { row ->
        val dishes = if (row is HorizontalRvData) row.horizontalListItems.orEmpty() else listOf(row)
        dishes.any { (MenuCartHelper.getMenuItemData(it)?.count ?: 0) > 0 }
    }
}
