package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.repo.MenuCustomisationRepository
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

/** The view model of a menu dish's customisation sheet, over the restaurant's cart ([repo]). */
abstract class MenuCustomisationViewModel(val repo: CartRepo?) : ViewModel(), MenuCustomisationBaseViewModel {
    abstract fun getOrderType(): OrderType?

    /** The dish as customised so far. */
    fun getMenuItem(): ZMenuItem? = currentItem

    /** The sheet's data side, which takes the dishes picked on the customisation page. */
    val repository = MenuCustomisationRepository()

    /** The dish row the sheet was opened from. */
    var menuItemData: MenuItemData? = null
}
