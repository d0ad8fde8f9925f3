package com.library.zomato.ordering.menucart.models

/** How the menu lays out its tabs (MenuViewModel.menuTabsLayoutUiData). */
class MenuTabsLayoutUiData
