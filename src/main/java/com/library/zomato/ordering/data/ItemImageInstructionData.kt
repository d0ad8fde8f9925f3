package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * An instruction row that asks for an image: drawn from [defaultState] while no image is picked
 * ([isDefault]), else from [finalState] with the picked image and its preview.
 */
class ItemImageInstructionData(
    var isDefault: Boolean = true,
    val defaultState: UiState? = null,
    val finalState: UiState? = null,
    var errorMessage: ZTextData? = null
) : UniversalRvData {

    class UiState(
        val titleData: ZTextData? = null,
        val leftIconData: IconData? = null,
        val rightIconData: IconData? = null,
        val clickAction: ActionItemData? = null,
        val userSelectedImageData: ImageData? = null,
        val userSelectedTitle: ZTextData? = null,
        val previewImageData: ImageData? = null,
        val previewImageTitle: ZTextData? = null,
        val bgColorData: ColorData? = null,
        val border: Border? = null
    )
}
