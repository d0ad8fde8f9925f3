package com.application.zomato.tabbed.home.genericfragment

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** What a [GenericRvFragment] shows: the sub tab's snippets and its page image. */
data class GenericRvFragmentInputData(
    val snippets: List<SnippetResponseData>? = null,
    val pageImage: ImageData? = null
) : Serializable
