package com.zomato.ui.lib.organisms.snippets.accordion.type1

import java.io.Serializable

/** One entry of an accordion's timeline: the [item] it shows (a button, a text, ...). */
data class TimelineItem(
    val item: Any? = null
) : Serializable
