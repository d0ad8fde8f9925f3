/*
 * Sets the recycler container's spacing to sushi_spacing_extra when the value is exactly false.
 * Otherwise it uses menu_grid_layout_height, so null and true take the same branch.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class SearchV14FragmentObserveBillboardDataProvider3(private val fragment: SearchV14Fragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        AtomicViewUtils.setDimenSpacing(
            fragment.recyclerContainer,
            dimen = if (it == false) R.dimen.sushi_spacing_extra else R.dimen.menu_grid_layout_height
        )
    }
}
