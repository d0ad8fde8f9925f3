package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** Multiline text snippet type 4: a title and subtitle with a maskable text at the right ([rightContainer]). */
data class MultilineTextSnippetDataType4(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("right_container") val rightContainer: RightContainerData? = null
) : BaseSnippetData()

/**
 * A text that shows either its masked or its unmasked form, each with the button that switches to
 * the other; [currentState] names the form shown (MultilineTextSnippetType4's state types).
 */
data class RightContainerData(
    @Expose @SerializedName("masked_state") val maskedState: StateData? = null,
    @Expose @SerializedName("unmasked_state") val unMaskedState: StateData? = null,
    @Expose @SerializedName("current_state") var currentState: String? = null
) : Serializable

data class StateData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : Serializable
