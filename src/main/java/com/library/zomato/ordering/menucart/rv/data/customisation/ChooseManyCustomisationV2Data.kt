package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A many-choice option group row of the customisation list, second version (no file reads a member). */
class ChooseManyCustomisationV2Data : UniversalRvData
