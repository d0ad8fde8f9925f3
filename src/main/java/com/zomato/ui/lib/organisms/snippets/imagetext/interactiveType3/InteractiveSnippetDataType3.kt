package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Interactive snippet type 3: an image with a title and subtitle, and a radio dropdown to pick one option from. */
class InteractiveSnippetDataType3 : ListingSnippetData() {
    @Expose @SerializedName("radio_dropdown") val radioDropdownObject: ZDropdownLayoutData? = null
}
