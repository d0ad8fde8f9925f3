package com.zomato.android.zcommons.location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The delivery location card of a cart or sheet: where the order goes ([title], [subtitle]), a
 * button to change it, an optional checkbox row under it and an info row.
 */
class CartLocationData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("left_icon") @Expose var leftIcon: IconData? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null,
    @SerializedName("primary_action") @Expose var primaryaction: ButtonData? = null,
    @SerializedName("bottom_checkbox_container") @Expose var bottomCheckboxContainer: CheckboxContainer? = null,
    @SerializedName("info_container") @Expose var infoContainer: InfoContainer? = null,
    @SerializedName("info_container_v2") @Expose var infoContainerV2: InfoContainer? = null
) : BaseTrackingData(), Serializable {

    /** A checkbox row: its text (whose suffix icon may carry its own action), state and action. */
    class CheckboxContainer(
        @SerializedName("title") @Expose var titleData: TextData? = null,
        @SerializedName("is_checked") @Expose var isChecked: Boolean? = null,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
    ) : Serializable {
        /** The row's top corner radius, in dp as served; a screen may convert it to pixels in place. */
        @SerializedName("top_radius") @Expose var topRadius: Float? = null

        /** Set by the screen showing the row: its title and subtitle take only the width they need. */
        var shouldTitleSubtitleLayoutWrapContent: Boolean? = null

        /** Set by the screen showing the row: the row's spacing. */
        var layoutConfigData: LayoutConfigData? = null
    }

    /** A tappable info row. */
    class InfoContainer(
        @SerializedName("title") @Expose var title: TextData? = null,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null
    ) : Serializable
}
