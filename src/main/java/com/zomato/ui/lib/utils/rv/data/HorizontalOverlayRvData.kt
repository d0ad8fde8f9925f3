package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

/**
 * A horizontal row that scrolls over a background of its own ([layoutData]); HorizontalOverlayVR
 * draws it. Its inner rows are [BGLayoutType4Data.items].
 */
class HorizontalOverlayRvData(val layoutData: BGLayoutType4Data) : HorizontalListRvData(layoutData.items)
