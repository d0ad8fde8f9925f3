package com.zomato.gamification.handcricket.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The lobby's latest page ([currentResponse]) and the actions its buttons ask for ([clickAction]). */
class HCLobbyViewModel : ViewModel() {
    val currentResponse = MutableLiveData<Response>()
    val clickAction = MutableLiveData<ActionItemData>()

    /** Asks for the lobby again: no lobby endpoint in this build, so the page held is drawn again. */
    fun getData() {
        currentResponse.value = currentResponse.value
    }

    fun handleActionItemData(action: ActionItemData?, source: Any?) {
        action?.let { clickAction.value = it }
    }

    class Response(@SerializedName("header_data") @Expose val headerData: HeaderData? = null)

    class HeaderData(
        @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    )
}
