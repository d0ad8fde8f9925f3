package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.snippets.SnippetConfig

/** Row data that carries the server's snippet config (corner radii, highlight, border...). */
interface SnippetConfigData {
    val snippetConfig: SnippetConfig?
}
