package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * Crystal snippet type 6: a title and subtitle with a tag on the right, what a tap does, a button and a message at
 * its bottom and an icon at its right with a highlight until tapped.
 */
data class CrystalSnippetDataType6(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("right_tag") val rightTag: TagData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_message_container") val bottomMessageContainer: BottomMessageContainer? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconDataWithHighlight? = null
) : BaseSnippetData() {

    /** A message under the snippet and what a tap on it does. */
    class BottomMessageContainer(
        @Expose @SerializedName("title") val titleData: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
    ) : java.io.Serializable
}
