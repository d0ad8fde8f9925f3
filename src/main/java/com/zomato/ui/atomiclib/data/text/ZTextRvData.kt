package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that is only a text (e.g. a section header), with the space above it in px. */
data class ZTextRvData(
    val zTextData: ZTextData?,
    val isSectionHeader: Boolean = false,
    val spacingTop: Float? = null
) : UniversalRvData
