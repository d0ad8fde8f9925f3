package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A single-choice option group row of the customisation list, second version (no file reads a member). */
class ChooseOneCustomisationV2Data : UniversalRvData
