package com.application.zomato.language.sideProfile.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * What the server sends for a form page: an action to run as the page loads ("dismiss_page"
 * closes it) and the form itself.
 */
class GenericFormResponse(
    @SerializedName("page_load_action") @Expose val pageLoadAction: ActionItemData? = null,
    @SerializedName("response") @Expose val response: GenericFormData? = null
) : Serializable

/**
 * A form page: its [header] (title and image), the snippets of its fields ([items], with the
 * server's [filterInfo]), an optional consent [checkboxData] and the [bottomButton] that submits it.
 */
class GenericFormData(
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("results") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("filter_info") @Expose val filterInfo: Any? = null,
    @SerializedName("checkbox") @Expose val checkboxData: CheckBoxModel? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: BottomButton? = null
) : Serializable {

    class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("image") @Expose val image: ImageData? = null
    ) : Serializable

    class BottomButton(
        @SerializedName("button") @Expose val buttonData: ButtonData? = null
    ) : Serializable
}
