package com.zomato.ui.lib.organisms.snippets.viewpager.base

import java.io.Serializable

/** The data of a view pager snippet: its pages' [items], one page each. */
open class BaseViewPagerSnippetData(
    val items: List<*>? = null
) : Serializable
