package com.calvizo.calvizoCommonsKit.base.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A change a view model asks of its page's list: the given item was removed from it. */
class AdapterEventData(val removedItem: UniversalRvData)
