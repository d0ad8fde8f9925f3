package com.application.zomato.zpl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Whether the ZPL page shows its loading shimmer: on when a refresh asks for it, off once data is shown. */
class ZPLLoadingViewModel : ViewModel() {

    val shimmerVisible = MutableLiveData(false)

    fun showShimmer() {
        shimmerVisible.value = true
    }

    fun hideShimmer() {
        shimmerVisible.value = false
    }
}
