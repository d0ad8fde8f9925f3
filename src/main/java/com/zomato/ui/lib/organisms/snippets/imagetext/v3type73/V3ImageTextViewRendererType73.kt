/*
 * Registers V3ImageTextSnippetDataType73 as the data class the generic ListingSnippetVR renders,
 * and passes the optional interaction through unchanged.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

class V3ImageTextViewRendererType73(interaction: ListingSnippetInteraction?) :
    ListingSnippetVR<V3ImageTextSnippetDataType73>(V3ImageTextSnippetDataType73::class.java, interaction)
