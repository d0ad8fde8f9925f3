package com.application.zomato.pro.common.snippets.assistedBuying

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The plan page's "buy with help" pill: shown unless [shouldShow] is false, it expands after
 * [animationStartTime] ms into the [floatingPillWidget].
 */
class AssistedBuyingData(
    @Expose @SerializedName("should_show") val shouldShow: Boolean? = null,
    @Expose @SerializedName("animation_start_time") val animationStartTime: Long? = null,
    @Expose @SerializedName("floating_pill_widget") val floatingPillWidget: FloatingPillWidget? = null,
    @Expose @SerializedName("animation_hold_time") private val animationHoldTime: Long? = null,
    @Expose @SerializedName("checksum") private val checksum: String? = null,
    @Expose @SerializedName("should_collapse") private val shouldCollapse: Boolean? = null
) : Serializable {

    /** The pill: its icon and border, the colours it expands with, its texts and what a tap does. */
    class FloatingPillWidget(
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
        @Expose @SerializedName("expanded_config") val expandedConfig: ExpandedConfig? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
        @Expose @SerializedName("collapsed_config") private val collapsedConfig: CollapsedConfig? = null
    ) : Serializable {

        @JvmName("iconOf")
        fun getIcon(): IconData? = icon

        @JvmName("expandedConfigOf")
        fun getExpandedConfig(): ExpandedConfig? = expandedConfig

        fun getCollapsedConfig(): CollapsedConfig? = collapsedConfig
    }

    /** The expanded pill's colours: the icon's background and the pill's. */
    class ExpandedConfig(
        @Expose @SerializedName("bg_color1") val bgColor1: ColorData? = null,
        @Expose @SerializedName("bg_color2") val bgColor2: ColorData? = null
    ) : Serializable {

        @JvmName("bgColor1Of")
        fun getBgColor1(): ColorData? = bgColor1
    }

    /** The collapsed pill's colours: its background and its icon's. */
    class CollapsedConfig(
        @Expose @SerializedName("bg_color1") private val bgColor1: ColorData? = null,
        @Expose @SerializedName("icon_color") private val iconColor: ColorData? = null
    ) : Serializable {

        fun getBgColor1(): ColorData? = bgColor1

        fun getIconColor(): ColorData? = iconColor
    }

    @JvmName("shouldShowOf")
    fun getShouldShow(): Boolean? = shouldShow

    @JvmName("floatingPillWidgetOf")
    fun getFloatingPillWidget(): FloatingPillWidget? = floatingPillWidget

    /** How long (ms) the expanded pill stays before it collapses. */
    fun getAnimationHoldTime(): Long? = animationHoldTime

    /** The content's checksum, kept once the pill has been shown for it. */
    fun getChecksum(): String? = checksum

    /** Only true collapses the pill after it has expanded. */
    fun getShouldCollapse(): Boolean? = shouldCollapse
}
