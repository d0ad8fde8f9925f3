package com.zomato.ui.lib.organisms.snippets.imagetext.type19

/** Where the page dots of a carousel gallery stand: over the pages or below them. */
@Suppress("EnumEntryName")
enum class IndicatorPosition { inside, outside }
