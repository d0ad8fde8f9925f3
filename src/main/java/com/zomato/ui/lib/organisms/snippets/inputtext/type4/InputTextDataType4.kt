/*
 * Models type-4 input text data as nested containers that Gson fills and that are Serializable.
 * Every level is nullable, so a reader reaches middleContainer.inputData.titleData or
 * bottomContainer.bottomClickAction through safe calls and gets null when any key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Input text type 4's data: the prefilled input in [middleContainer] and the action of [bottomContainer]. */
data class InputTextDataType4(
    @Expose @SerializedName("middle_container") val middleContainer: MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null
) : Serializable {

    data class MiddleContainer(
        @Expose @SerializedName("input_data") val inputData: InputData? = null
    ) : Serializable

    data class InputData(
        @Expose @SerializedName("title") val titleData: TextData? = null
    ) : Serializable

    /**
     * Like its parent, it is Serializable: Java serialization of the whole object needs each
     * nested value to be serializable too.
     */
    data class BottomContainer(
        @Expose @SerializedName("click_action") val bottomClickAction: ActionItemData? = null
    ) : Serializable
}
