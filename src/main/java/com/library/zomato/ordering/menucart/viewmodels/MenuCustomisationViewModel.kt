package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.CartRepo

/** The view model of a menu dish's customisation sheet, over the restaurant's cart ([repo]). */
abstract class MenuCustomisationViewModel(val repo: CartRepo?) : ViewModel(), MenuCustomisationBaseViewModel {
    abstract fun getOrderType(): OrderType?

    /** The dish as customised so far. */
    fun getMenuItem(): ZMenuItem? = currentItem
}
