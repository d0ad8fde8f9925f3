package com.zomato.gamification.handcricket.gameplay

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The centre of a hand cricket screen: its buttons and the box showing the room code. */
data class CenterContainer(
    @SerializedName("button_container_1") @Expose val buttonContainer1: ButtonContainer? = null,
    @SerializedName("bottom_button_container") @Expose val bottomButtonContainer: ButtonContainer? = null,
    @SerializedName("code_container") @Expose val codeContainer: CodeContainer? = null,
) : Serializable {

    /** A button slot; [disabled] is set once its enabled button has been used. */
    data class ButtonContainer(
        @SerializedName("enabled_button") @Expose val enabledButton: GameButtonDataType1? = null,
        @SerializedName("disabled") @Expose var disabled: Boolean? = null,
    ) : Serializable

    data class CodeContainer(
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : Serializable
}
