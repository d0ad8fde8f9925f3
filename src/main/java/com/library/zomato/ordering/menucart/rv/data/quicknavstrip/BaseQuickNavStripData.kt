package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A strip of quick links at the top of the menu. */
open class BaseQuickNavStripData : UniversalRvData
