package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A customisation group row of the first template. */
class MenuCustomisationGroupTemplate1Data : UniversalRvData
