package com.zomato.ui.lib.data.tab

/** The page data of a tab, under the name the tab pages import it by. */
typealias TabData = com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabData
