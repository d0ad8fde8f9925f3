package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2

/** A refund timeline step is the ui library's timeline type 2 data, which [TimelineType2VH] shows. */
typealias RefundTimelineData = TimelineDataType2
