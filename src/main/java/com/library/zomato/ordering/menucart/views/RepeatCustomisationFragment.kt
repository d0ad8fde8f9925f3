package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import java.io.Serializable

/**
 * The sheet that offers to repeat a dish's last customisation. Its dispatch listener (kind 13) hands it a click
 * that nothing in the tree describes, so [handleClick] does nothing yet.
 */
class RepeatCustomisationFragment : BottomSheetDialogFragment() {
    fun handleClick() = Unit

    /** The sheet's view model; null until the menu hands one over. */
    var viewModel: RepeatCustomisationViewModel? = null

    /** The dish (and its cart line) to repeat, from the sheet's arguments. */
    fun getRepeatData(): RepeatData = arguments?.getSerializable(ARG_REPEAT_DATA) as? RepeatData ?: RepeatData()

    /** No file shows the event the repeat tap sends. */
    fun trackRepeatClicked() = Unit

    class RepeatData(val itemId: String = "", val uuid: String? = null) : Serializable

    /** The sheet's cart as the repeat tap uses it. */
    interface RepeatCartRepo {
        val customizationHelperData: CustomizationHelperData
        fun getCart(): List<OrderItem>?
        fun getSameOrderItemCustomisationInCart(uuid: String?, itemId: String, cart: List<OrderItem>?): OrderItem?
        fun getMenuItem(itemId: String): ZMenuItem?
        fun addMenuItem(item: ZMenuItem, quantity: Int)
        fun addOrderItem(item: OrderItem)
    }

    /** The repeat sheet's events; no file shows what follows [onItemRepeated]. */
    class RepeatCustomisationViewModel(val repo: RepeatCartRepo) {
        val openCustomisationEvent = MutableLiveData<CustomizationHelperData>()
        val customiseItemSelectResult = MutableLiveData<CustomiseItemSelectResultModel>()

        fun onItemRepeated(@Suppress("UNUSED_PARAMETER") item: OrderItem, @Suppress("UNUSED_PARAMETER") menuItem: ZMenuItem?) = Unit
    }

    companion object {
        const val ARG_REPEAT_DATA = "repeat_data"
    }
}
