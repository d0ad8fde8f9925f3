package com.application.zomato.zpl

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A ZPL (prediction league) landing page: its snippets and the button at its bottom. */
data class ZPLApiData(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button") @Expose val buttonData: ButtonData? = null
) : Serializable
