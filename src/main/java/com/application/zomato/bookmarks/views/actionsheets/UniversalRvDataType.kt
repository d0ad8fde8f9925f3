package com.application.zomato.bookmarks.views.actionsheets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row's kind when two lists are compared row by row: the adapter picks a row's renderer by its class. */
internal val UniversalRvData.type: Class<*>
    get() = javaClass
