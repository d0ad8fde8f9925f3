package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.textfield.TextFieldData

/** A row of the bookmark collection page that asks for a text (e.g. the name of a new collection). */
class NextPageBookmarkInputTextItem(
    @SerializedName("text_input_field") @Expose val textInputField: TextFieldData? = null
) : NextPageBookmarkItem()
