package com.zomato.ui.android.shimmer

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData

/** A shimmer card row shown while the content it stands for loads. */
class ShimmerCardData(overlayData: NitroOverlayData) : UniversalOverlayData(overlayData)
