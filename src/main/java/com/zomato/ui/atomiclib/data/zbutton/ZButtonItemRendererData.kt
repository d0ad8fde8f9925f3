package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The list row of a [ZButtonItemData]. */
class ZButtonItemRendererData(val zButtonItemData: ZButtonItemData?) : UniversalRvData, Serializable
