package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** Tips snippet type 1: the tip row of a cart, with the box that saves the tip for later orders. */
class ZTipsSnippetDataType1(
    @Expose @SerializedName("save_tip_checkbox") val savedCheckBox: SaveTipCheckBox? = null
) : BaseSnippetData() {

    /** The box that keeps the picked tip for later orders; the user ticks it. */
    class SaveTipCheckBox(
        @Expose @SerializedName("is_checked") private var checked: Boolean? = null
    ) : Serializable {

        val isChecked: Boolean? get() = checked

        fun setChecked(value: Boolean) {
            checked = value
        }
    }
}
