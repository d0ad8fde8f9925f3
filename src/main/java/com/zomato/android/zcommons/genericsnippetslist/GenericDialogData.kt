package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * A dialog of server snippets: a header, the snippets, and up to two footer buttons. The list
 * takes at most [dialogHeightRatio] of the screen height.
 */
class GenericDialogData(
    @SerializedName("header") @Expose var header: Header? = null,
    @SerializedName("items") @Expose var items: List<SnippetResponseData>? = null,
    @SerializedName("footer") @Expose var footer: Footer? = null,
    @SerializedName("dialog_height_ratio") @Expose var dialogHeightRatio: Float? = null
) : Serializable {

    class Header(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("subtitle") @Expose var subtitle: TextData? = null
    ) : Serializable

    class Footer(
        @SerializedName("bottom_button") @Expose var bottomButton: ButtonData? = null,
        @SerializedName("bottom_button_2") @Expose var bottomButton2: ButtonData? = null
    ) : Serializable
}
