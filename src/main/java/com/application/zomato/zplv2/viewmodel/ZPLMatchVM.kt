package com.application.zomato.zplv2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.zplv2.data.ZPLMatchAPIResponse

/** A ZPL match page: the match loaded last ([matchResponse]); [shouldRender] tells the page to redraw it. */
class ZPLMatchVM : ViewModel() {

    val matchResponse = MutableLiveData<ZPLMatchAPIResponse?>()
    var shouldRender = false
        private set

    fun setMatchResponse(response: ZPLMatchAPIResponse?, shouldRender: Boolean) {
        this.shouldRender = shouldRender
        matchResponse.value = response
    }
}
