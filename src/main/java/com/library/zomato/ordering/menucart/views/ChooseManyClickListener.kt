/*
 * Forwards checkbox taps from a ChooseManySectionVH to MenuCustomizationFragment.handleClick,
 * always with the CHECKBOX button type so the fragment can tell them from other selection buttons.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationSelectionButtonType
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.viewholders.ChooseManySectionVH

class ChooseManyClickListener(
    val fragment: MenuCustomizationFragment
) : ChooseManySectionVH.SelectionListener {
    override fun onSelectionButtonClicked(group: ZMenuGroup, selectedItemIndex: Int) {
        fragment.handleClick(group, selectedItemIndex, CustomizationSelectionButtonType.CHECKBOX)
    }
}
