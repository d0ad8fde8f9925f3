package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData

/** The menu-and-cart page's repository: the cart it holds, published to the page. */
interface MenuCartRepository {
    val cartLiveData: MutableLiveData<*>?
}
