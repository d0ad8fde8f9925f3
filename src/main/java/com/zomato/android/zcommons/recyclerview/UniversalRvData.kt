package com.zomato.android.zcommons.recyclerview

/** A row of a snippet list, under the name the commons screens import it by. */
typealias UniversalRvData = com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
