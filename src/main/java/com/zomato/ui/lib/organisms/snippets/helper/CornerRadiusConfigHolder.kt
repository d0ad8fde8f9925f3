package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData

/**
 * Snippet data with rounded card corners: one [cornerRadius] (dp) for all corners, or top and
 * bottom radii in [cornerRadiusModel].
 */
interface CornerRadiusConfigHolder {
    var cornerRadius: Int?
    var cornerRadiusModel: CornerRadiusData?
}
