package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One change an accordion makes to a list, from row [position]: [dataList] put in ([AccordionState.ADD]),
 * [count] rows taken out ([AccordionState.REMOVE]) or the row replaced by [updateItemData]
 * ([AccordionState.UPDATE]).
 */
data class MenuAccordionUpdateData(
    val state: AccordionState,
    val position: Int,
    val dataList: List<UniversalRvData>? = null,
    val count: Int? = null,
    val updateItemData: UniversalRvData? = null,
)
