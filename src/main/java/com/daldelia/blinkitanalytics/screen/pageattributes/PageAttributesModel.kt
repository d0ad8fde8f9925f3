package com.daldelia.blinkitanalytics.screen.pageattributes

/** One shown page as analytics sees it: its id, its page meta and the entry it was opened from. */
data class PageAttributesModel(
    val pageId: String,
    val pageMeta: Map<String, Any?>,
    val pageEntryName: String?
)
