package com.application.zomato.nitro.findFriends

import com.zomato.ui.android.nitro.tablecell.ZListItemData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData

/** A plain list-item row of the find-friends page, of row type [type]. */
class ZListItemRvData(val data: ZListItemData, type: Int) : CustomRecyclerViewData(type)
