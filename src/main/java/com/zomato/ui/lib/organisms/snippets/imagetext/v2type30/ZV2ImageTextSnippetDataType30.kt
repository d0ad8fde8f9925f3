package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

/**
 * What image text snippet v2 type 30 shows: its image and its title and subtitle in the snippet's
 * text styles, with the tap action and tracking of the server data.
 */
data class ZV2ImageTextSnippetDataType30(
    val imageData: ZImageData?,
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    val clickAction: ActionItemData?
) : BaseSnippetData() {

    companion object {
        private const val TITLE_TYPE = 24
        private const val SUBTITLE_TYPE = 12

        @JvmStatic
        fun convert(data: V2ImageTextSnippetDataType30): ZV2ImageTextSnippetDataType30 =
            ZV2ImageTextSnippetDataType30(
                ZImageData.create(data.imageData),
                ZTextData.create(TITLE_TYPE, data.titleData),
                ZTextData.create(SUBTITLE_TYPE, data.subtitleData),
                data.clickAction
            ).also {
                it.extractAndSaveBaseTrackingData(data)
                it.identificationData = data.identificationData
            }
    }
}
