/*
 * Renders MultiLineTextSnippetType12Data items with the shared listing snippet renderer, passing
 * null as its second argument.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetVR

class MultiLineTextSnippetType12VR : ListingSnippetVR<MultiLineTextSnippetType12Data>(MultiLineTextSnippetType12Data::class.java, null)
