package com.library.zomato.ordering.healthy.viewmodel

import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.viewmodels.MenuItemCustomisationViewModel

/** The customisation sheet of a healthy meal's dish, whose curator makes its tag rows. */
class HealthyCustomisationViewModel(
    repo: CartRepo?,
    resId: Int,
    helperData: CustomizationHelperData,
) : MenuItemCustomisationViewModel(repo, resId, helperData)
