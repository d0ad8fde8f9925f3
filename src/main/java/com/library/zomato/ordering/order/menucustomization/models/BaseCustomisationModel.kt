package com.library.zomato.ordering.order.menucustomization.models

import java.io.Serializable

/**
 * An option row of a dish's customisation page, as the row's stepper hands it to
 * [com.library.zomato.ordering.menucart.rv.viewholders.StepperItemViewHolder.StepperActions] on add, remove and image taps.
 */
open class BaseCustomisationModel : Serializable
