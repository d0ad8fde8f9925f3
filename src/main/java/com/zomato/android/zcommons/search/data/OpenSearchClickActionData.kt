package com.zomato.android.zcommons.search.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Data of a click action that opens search, with the text the search box shows first. */
class OpenSearchClickActionData(
    @SerializedName("placeholder") @Expose var placeHolder: TextData? = null
) : Serializable
