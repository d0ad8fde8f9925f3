/*
 * Gives view models a shared, writable LiveData for search text.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData

interface LocationTextSource {
    fun getSearchText(): MutableLiveData<String?>
}
