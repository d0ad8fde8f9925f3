package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A dish's image instruction row (ItemImageInstructionVH): the upload area as [defaultState] says
 * while [isDefault], then the picked image and its preview as [finalState] says; [errorMessage]
 * under them.
 */
class ItemImageInstructionData(
    var isDefault: Boolean = true,
    var defaultState: UiState? = null,
    var finalState: UiState? = null,
    var errorMessage: ZTextData? = null
) : UniversalRvData {

    class UiState(
        val titleData: ZTextData? = null,
        val leftIconData: ZIconData? = null,
        val rightIconData: ZIconData? = null,
        val userSelectedImageData: ImageData? = null,
        val userSelectedTitle: ZTextData? = null,
        val previewImageData: ImageData? = null,
        val previewImageTitle: ZTextData? = null,
        val clickAction: ActionItemData? = null,
        val bgColorData: ColorData? = null,
        val border: Border? = null
    ) {
        /** [clickAction] under the name the row's click listeners read it by. */
        val clickActionData: ActionItemData? get() = clickAction
    }
}
