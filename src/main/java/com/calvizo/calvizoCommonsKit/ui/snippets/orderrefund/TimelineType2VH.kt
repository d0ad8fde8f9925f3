package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineType2VH as UiLibTimelineType2VH

/** The order refund timeline shows its rows with the ui library's timeline holder. */
typealias TimelineType2VH = UiLibTimelineType2VH

/** The holder's [UiLibTimelineType2VH.interaction], as the refund page's click listener calls it. */
val TimelineType2VH.listener: UiLibTimelineType2VH.Interaction?
    get() = interaction
