package com.application.zomato.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The FAQ page the server sends: its questions, as snippets. */
class GenericFaqResponse(
    @SerializedName("faqs") @Expose val faqs: List<SnippetResponseData>? = null
) : Serializable
