package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A customisation group row of the first template with an image. */
class MenuCustomisationGroupTemplateWithImage1Data : UniversalRvData
