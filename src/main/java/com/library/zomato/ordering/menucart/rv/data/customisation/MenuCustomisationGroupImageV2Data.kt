package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One choice ([zMenuItem]) of a customisation group shown as an image card. */
data class MenuCustomisationGroupImageV2Data(val zMenuItem: ZMenuItem?) : UniversalRvData
