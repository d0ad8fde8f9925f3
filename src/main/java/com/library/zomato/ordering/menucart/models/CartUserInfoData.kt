package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cart row of the user's details (name, phone); the row and its right button each have an action. */
data class CartUserInfoData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : UniversalRvData, Serializable
