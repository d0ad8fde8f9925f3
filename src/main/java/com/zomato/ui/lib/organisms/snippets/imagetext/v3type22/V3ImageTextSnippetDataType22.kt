package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** Image text snippet v3 type 22: a title with an icon at its end whose tap runs the icon's action, and a button. */
class V3ImageTextSnippetDataType22(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null
) : BaseSnippetData()
