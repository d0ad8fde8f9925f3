package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One tab of the tab strip (a horizontal list) of the item customisation page; [tabId] is the id of
 * the section row the tab stands for.
 */
class MenuCustomisationTabRvData(val tabId: String? = null) : UniversalRvData
