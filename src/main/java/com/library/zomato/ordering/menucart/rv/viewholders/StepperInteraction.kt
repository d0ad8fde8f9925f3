package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.order.menucustomization.models.BaseCustomisationModel
import com.zomato.ui.atomiclib.data.image.ImageData

/** Where the stepper rows of a customisation group send their actions: the page's [listener], when set. */
class StepperInteraction(var listener: Listener? = null) {

    /** The customisation page's side of the stepper rows. */
    interface Listener {
        fun onAddLimited(baseModel: BaseCustomisationModel, type: StepperAdditionLimitType?, limit: Int?)
        fun onRemoveRequested(baseModel: BaseCustomisationModel)
        fun onAddRequested(baseModel: BaseCustomisationModel)
        fun onImageClicked(imageData: ImageData?)
    }
}
