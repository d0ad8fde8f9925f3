package com.library.zomato.ordering.menucart.rv.data.customisation

/** Why one more option of a stepper group may not be added (see MenuCartUIHelper.getStepperAdditionLimit). */
enum class StepperAdditionLimitType {
    /** The group already holds its [com.library.zomato.ordering.data.ZMenuGroup.max] options. */
    GROUP_MAX
}
