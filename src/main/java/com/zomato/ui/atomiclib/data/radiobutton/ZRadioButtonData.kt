package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A radio row of a form: the option it stands for and whether it is the picked one. */
class ZRadioButtonData(
    @SerializedName("data") @Expose val radioButtonData: RadioButtonData? = null,
    @SerializedName("selected") @Expose var selected: Boolean = false
) : UniversalRvData, Serializable {

    /** One option: its id (sent with the form), label and what picking it does. */
    data class RadioButtonData(
        @SerializedName("id") @Expose val id: String? = null,
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
    ) : Serializable
}
