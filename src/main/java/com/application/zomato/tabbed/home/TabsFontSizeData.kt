package com.application.zomato.tabbed.home

import com.zomato.ui.atomiclib.data.text.TextSizeData

/** The fonts of the bottom tab titles, selected and not, as the home data gives them. */
data class TabsFontSizeData(
    val selectedFontSizeData: TextSizeData?,
    val unselectedFontSizeData: TextSizeData?
)
