package com.application.zomato.search.events.model

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The horizontal strip of event collections above the events. */
class EventCtlHorizontalRvData(ctls: List<UniversalRvData>) : HorizontalListRvData(ctls)
