package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A customisation group row drawn with an accordion; no file gives it members. */
class MenuCustomizationGroupTemplateWithAccordianData : UniversalRvData
