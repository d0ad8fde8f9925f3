package com.zomato.cartkit.genericOfferWall.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The offer wall's state: [applyButtonData] is whether the apply button can be tapped (a code is
 * typed) and the button's data, whose click action applies the code.
 */
class GenericOfferWallViewModel : ViewModel() {

    val applyButtonData = MutableLiveData<Pair<Boolean, ButtonData?>>()

    fun setApplyButton(data: ButtonData?) {
        applyButtonData.value = Pair(applyButtonData.value?.first ?: false, data)
    }

    fun onCodeChanged(code: CharSequence?) {
        applyButtonData.value = Pair(!code.isNullOrBlank(), applyButtonData.value?.second)
    }
}
