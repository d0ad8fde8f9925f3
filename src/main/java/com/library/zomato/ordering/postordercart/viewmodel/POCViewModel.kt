package com.library.zomato.ordering.postordercart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The post-order cart's state: the button picked last and the click action its page runs next. */
class POCViewModel : ViewModel() {
    val selectedButton = MutableLiveData<ButtonData?>()
    val clickAction = MutableLiveData<ActionItemData?>()

    fun setSelectedButton(data: ButtonData?) {
        selectedButton.value = data
    }

    fun handleClickAction(action: ActionItemData?, source: String?) {
        clickAction.value = action
    }
}
