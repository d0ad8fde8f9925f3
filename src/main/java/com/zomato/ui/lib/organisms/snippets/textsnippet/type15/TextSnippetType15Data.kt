package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "text_snippet_type_15": an image, a title, a subtitle and a tap. */
class TextSnippetType15Data : ListingSnippetData()
