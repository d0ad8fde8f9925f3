package com.application.zomato.search.events.model

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The section header row above the events. */
data class EventsSectionData(val headerData: TextData?) : UniversalRvData
