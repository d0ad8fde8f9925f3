package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The closing band of a list (the item customisation sheet's), filled with [background]. */
class FooterData(val background: ColorData? = null) : UniversalRvData
