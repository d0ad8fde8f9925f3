package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An explore row of the menu search: its title and what a tap on it does. */
class MenuSearchExploreData(val title: TextData? = null, val clickAction: ActionItemData? = null) : UniversalRvData
