package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An option group row of the item customisation page whose options are picked with steppers: [zMenuGroup]. */
data class StepperCustomisationGroupData(val zMenuGroup: ZMenuGroup) : UniversalRvData
