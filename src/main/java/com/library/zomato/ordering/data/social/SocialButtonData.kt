package com.library.zomato.ordering.data.social

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.icontext.ZIconWithLottieData
import java.io.Serializable

/**
 * A share or bookmark button of a dish: how it looks ([buttonConfig]), where it shows
 * ([visibilityConfig]) and the tutorial shown instead of its first action ([tutorial]).
 */
data class SocialButtonData(
    @Expose @SerializedName("button_config") val buttonConfig: ZIconWithLottieData? = null,
    @Expose @SerializedName("visibility_config") val visibilityConfig: SocialButtonVisibilityConfig? = null,
    @Expose @SerializedName("tutorial") val tutorial: ActionItemData? = null
) : Serializable

data class SocialButtonVisibilityConfig(
    @Expose @SerializedName("show_on_customization_sheet") val showOnCustomizationSheet: Boolean? = null
) : Serializable
