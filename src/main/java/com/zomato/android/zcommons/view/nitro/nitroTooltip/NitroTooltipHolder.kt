package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View

/** Keeps the view a page shows as its inline tooltip. */
class NitroTooltipHolder(val tooltipView: View)
