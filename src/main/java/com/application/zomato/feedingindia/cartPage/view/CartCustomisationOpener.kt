package com.application.zomato.feedingindia.cartPage.view

import android.os.Bundle
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

/** Opens the dish customisation sheet of the cart on this page with [bundle] as its arguments, opened from [openedFrom]. */
fun MenuCartActivity.openCartCustomisation(bundle: Bundle, openedFrom: MenuCustomisationOpenedFrom) {
    if (isFinishing || isDestroyed) return
    bundle.putSerializable("opened_from", openedFrom)
    MenuCustomizationFragment().apply { arguments = bundle }
        .show(supportFragmentManager, "MenuCustomizationFragment")
}
