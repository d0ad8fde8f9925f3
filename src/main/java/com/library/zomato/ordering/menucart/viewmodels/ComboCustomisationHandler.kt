/*
 * Declares what a combo customisation host must offer: refreshing the combo, handling an item add
 * at a grid position, and exposing the combo's rows, a Boolean LiveData, the combo details, a cart
 * helper and a selection check.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.helpers.MenuDataHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface ComboCustomisationHandler {
	fun refreshCombo()
	fun onComboItemAddClicked(menuItem: MenuItemData, gridPosition: Int)
	fun getComboItemsLiveData(): MediatorLiveData<List<UniversalRvData>>
	fun getComboLiveData(): MediatorLiveData<Boolean>
	fun getComboDetails(): ComboDetails?
	fun getCartUIHelper(): MenuDataHelper?
	fun isComboSelected(): Boolean
}
