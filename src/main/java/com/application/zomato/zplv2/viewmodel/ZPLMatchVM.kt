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

    /** The params the match was last asked with. */
    var requestParams: HashMap<String, String> = HashMap()
        private set

    /** Asks for the match again with [params]: no match endpoint in this build, so the match held is drawn again. */
    fun getData(params: HashMap<String, String>) {
        requestParams = params
        setMatchResponse(matchResponse.value, true)
    }
}
