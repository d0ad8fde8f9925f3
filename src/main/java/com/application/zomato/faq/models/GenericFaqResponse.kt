package com.application.zomato.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The FAQ page the server sends: its questions, as snippets, and the page's title and bottom button. */
class GenericFaqResponse(
    @SerializedName("faqs") @Expose val faqs: List<SnippetResponseData>? = null,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("results") @Expose val results: List<com.application.zomato.faq.helpers.GenericFaqListDeserializer.TypeData?>? = null
) : Serializable
