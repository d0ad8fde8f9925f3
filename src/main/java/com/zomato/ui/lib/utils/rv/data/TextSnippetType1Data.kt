package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A text snippet of type 1, of which only its title is read. */
class TextSnippetType1Data(@SerializedName("title") @Expose val titleData: TextData? = null) : Serializable
