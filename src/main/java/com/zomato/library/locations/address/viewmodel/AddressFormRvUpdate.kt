package com.zomato.library.locations.address.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A change of the address form's rows: the new rows ([items]) and which positions changed ([itemUpdates]). */
class AddressFormRvUpdate(val items: List<UniversalRvData>, val itemUpdates: List<ItemUpdate>) {
    /** One changed row; it is also the payload its row is notified with. */
    class ItemUpdate(val position: Int)
}
