package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** A page of a generic snippets tab: its snippets, its page config, and its bottom button or container. */
class HomeListGenericResponse(
    @SerializedName("results") @Expose var results: List<SnippetResponseData>? = null,
    @SerializedName("page_config") @Expose var pageConfig: SnippetResponseData? = null,
    @SerializedName("bottom_button") @Expose var bottomButton: ButtonData? = null,
    @SerializedName("bottom_container") @Expose var bottomContainer: SnippetResponseData? = null
) : Serializable
