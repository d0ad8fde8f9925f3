package com.zomato.ui.atomiclib.data.text

/** A list row that is only a text (e.g. a section header), with the space above it in px. */
data class ZTextRvData(
    val zTextData: ZTextData?,
    val isSectionHeader: Boolean = false,
    val spacingTop: Int = 0
)
