/*
 * Renders V3ImageTextSnippetDataType32 rows by passing that data class and the optional
 * interaction to the shared ListingSnippetVR, adding nothing of its own.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

class V3ImageTextViewRendererType32(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<V3ImageTextSnippetDataType32>(V3ImageTextSnippetDataType32::class.java, interaction)
