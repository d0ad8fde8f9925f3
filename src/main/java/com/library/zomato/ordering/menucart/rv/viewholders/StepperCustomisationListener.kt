/*
 * Adapts one stepper row's actions to a StepperInteraction for a given menu item and customisation
 * group, and forwards each action to the interaction's listener. Add requests are first checked
 * against the group's addition limit. When a limit applies, the request becomes a limited-add
 * event instead.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperCustomisationGroupData
import com.library.zomato.ordering.order.menucustomization.models.BaseCustomisationModel
import com.zomato.ui.atomiclib.data.image.ImageData

class StepperCustomisationListener(
    val menuItem: ZMenuItem,
    val customisationGroup: StepperCustomisationGroupData,
    val interaction: StepperInteraction,
) : StepperItemViewHolder.StepperActions {

    override fun onAddLimited(
        baseModel: BaseCustomisationModel,
        type: StepperAdditionLimitType?,
        limit: Int?,
    ) {
        // When the interaction has no listener, this call and every other forward here do nothing.
        interaction.listener?.onAddLimited(baseModel, type, limit)
    }

    override fun onRemoveRequested(baseModel: BaseCustomisationModel) {
        interaction.listener?.onRemoveRequested(baseModel)
    }

    override fun onAddRequested(baseModel: BaseCustomisationModel) {
        // The limit is computed on every add request from the group's zMenuGroup and the menu
        // item, not cached.
        val (type, limit) = MenuCartUIHelper.getStepperAdditionLimit(customisationGroup.zMenuGroup, menuItem)
        // A null type means no limit applies. Any non-null type blocks the add, and the type and
        // limit are reported through onAddLimited instead.
        if (type == null) {
            interaction.listener?.onAddRequested(baseModel)
        } else {
            onAddLimited(baseModel, type, limit)
        }
    }

    override fun onImageClicked(imageData: ImageData?, baseModel: BaseCustomisationModel?) {
        // The listener receives only the image; baseModel is dropped.
        interaction.listener?.onImageClicked(imageData)
    }
}
