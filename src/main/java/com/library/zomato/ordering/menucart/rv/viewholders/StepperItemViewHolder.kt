package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.order.menucustomization.models.BaseCustomisationModel
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The row of one option of a stepper customisation group; its taps go to [StepperActions]. No file
 * builds or binds this row (no file shows its views), so only [StepperActions] is used.
 */
class StepperItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** What the option row's stepper and image ask for. */
    interface StepperActions {
        fun onAddLimited(baseModel: BaseCustomisationModel, type: StepperAdditionLimitType?, limit: Int?)
        fun onRemoveRequested(baseModel: BaseCustomisationModel)
        fun onAddRequested(baseModel: BaseCustomisationModel)
        fun onImageClicked(imageData: ImageData?, baseModel: BaseCustomisationModel?)
    }
}
