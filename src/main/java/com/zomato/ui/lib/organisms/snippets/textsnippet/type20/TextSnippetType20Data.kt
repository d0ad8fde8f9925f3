package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Text snippet type 20: a title and a subtitle (with an optional image) and a tap action. */
class TextSnippetType20Data : ListingSnippetData()
