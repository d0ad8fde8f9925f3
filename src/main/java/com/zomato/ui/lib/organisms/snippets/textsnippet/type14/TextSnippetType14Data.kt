package com.zomato.ui.lib.organisms.snippets.textsnippet.type14

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** A listing snippet of type "text_snippet_type_14": an image, a title, a subtitle and a tap. */
class TextSnippetType14Data : ListingSnippetData()
