package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A collection row of the bookmark collection sheet: its texts and image, the params sent back
 * when it is picked, whether it is picked and its spacing.
 */
data class BookmarkCollectionSelectionSnippetData(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val imageData: ImageData?,
    val postbackParams: String?,
    var isSelected: Boolean,
    override val spacingConfiguration: SpacingConfiguration?
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder
