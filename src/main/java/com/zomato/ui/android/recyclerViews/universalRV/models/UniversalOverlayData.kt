package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that shows an overlay state (loader, shimmer, no content) in place of content. */
open class UniversalOverlayData(val overlayData: NitroOverlayData) : UniversalRvData
