package com.calvizo.calvizoCommonsKit.ui.snippets.searchBar

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The quick-delivery feed's search bar row; a tap runs [actionItemData]. */
data class QdSearchBarData(
    val layoutConfigData: LayoutConfigData? = null,
    val actionItemData: ActionItemData? = null
) : UniversalRvData
