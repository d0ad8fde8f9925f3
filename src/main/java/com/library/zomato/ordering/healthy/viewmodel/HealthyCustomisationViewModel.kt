package com.library.zomato.ordering.healthy.viewmodel

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.viewmodels.MenuItemCustomisationViewModel
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5

/** Stand-in: the customisation sheet of a healthy meal's dish, whose [curator] makes its tag rows. */
class HealthyCustomisationViewModel(
    repo: CartRepo?,
    resId: Int,
    helperData: CustomizationHelperData,
    val curator: Curator = Curator(),
) : MenuItemCustomisationViewModel(repo, resId, helperData) {

    /** Makes the sheet's tag rows. */
    class Curator {
        /** One tag row per pill tag, with its data. */
        fun getTags(pillTags: List<TagData>): List<TagLayoutDataType5> = pillTags.map { TagLayoutDataType5(tagData = it) }
    }
}
