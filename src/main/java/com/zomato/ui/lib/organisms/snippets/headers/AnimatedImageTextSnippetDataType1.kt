package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/** The data of [ZAnimatedImageTextSnippetType1], a page's animated sticky header. */
class AnimatedImageTextSnippetDataType1 : BaseSnippetData()
