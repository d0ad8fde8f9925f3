package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type29

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Item data that keeps the list row it replaced when a snippet update put it in that row's place. */
interface ImageTextV3ItemData {
    fun setRvItemData(data: UniversalRvData?)
}
