package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list row of a [ZButtonItemData]; it may carry the tracking of the button it was made from. */
class ZButtonItemRendererData(val zButtonItemData: ZButtonItemData?) : BaseTrackingData(), UniversalRvData
