package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How a tooltip is shown: at once or after its anchor settles, where it sits against the anchor,
 * whether it spans the width, and whether a touch outside dismisses it.
 */
class ToolTipConfigData(
    @SerializedName("should_load_instantly") @Expose var shouldLoadInstantly: Boolean? = null,
    @SerializedName("alignment") @Expose var alignment: Alignment? = null,
    @SerializedName("is_full_width") @Expose var isFullWidth: Boolean? = null,
    @SerializedName("dismiss_on_outside_touch") @Expose var dismissOnOutsideTouch: Boolean? = null
) : Serializable {

    enum class Alignment {
        @SerializedName("top") TOP,
        @SerializedName("bottom") BOTTOM,
        @SerializedName("start") START,
        @SerializedName("end") END
    }
}
