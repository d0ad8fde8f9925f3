package com.zomato.ui.lib.organisms.snippets.footer

import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer

/** Footer type 2: the brand logo ([logos], a drawable) closing a list. */
data class FooterSnippetType2Data(val logos: Int? = null) : UniversalFooterViewRenderer.FooterData
