package com.zomato.restaurantkit.newRestaurant.v14respage.vm

import androidx.databinding.Bindable
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PaymentPageHeaderItem
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

/** The heading row of a page: [item] until the row's own [PaymentPageHeaderItem] is set. */
class PaymentPageHeaderViewModel(private var item: PaymentPageHeaderItem) : ItemViewModel() {

    @get:Bindable
    val title: String? get() = item.title

    @get:Bindable
    val subtitle: String? get() = item.subtitle

    override fun setItem(item: Any?) {
        (item as? PaymentPageHeaderItem)?.let { this.item = it }
        notifyChange()
    }
}
