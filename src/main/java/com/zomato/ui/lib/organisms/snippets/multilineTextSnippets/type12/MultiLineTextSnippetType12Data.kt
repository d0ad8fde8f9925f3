package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "multiline_text_snippet_type_12": an image, a title, a subtitle and a tap. */
class MultiLineTextSnippetType12Data : ListingSnippetData()
