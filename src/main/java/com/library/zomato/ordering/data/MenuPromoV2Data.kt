package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A promo card of a promo rail (v2): title, subtitle, what a tap opens and the promo whose images take turns on the
 * card; the menu's spacing rule tells it apart by type.
 */
open class MenuPromoV2Data(
    @SerializedName("promo") @Expose val promo: Promo? = null
) : UniversalRvData, Serializable {
    @SerializedName("title") @Expose var title: TextData? = null
    @SerializedName("subtitle") @Expose var subtitle: TextData? = null
    @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null

    /** The promo of the card; its [imageContainer]'s images take turns on the card. */
    class Promo(
        @SerializedName("image_container") @Expose val imageContainer: ImageContainer? = null
    ) : Serializable

    /** A promo's images, the one shown ([animationCurrentImagePosition]) and the steps played so far. */
    class ImageContainer(
        @SerializedName("images") @Expose val images: List<ImageData>? = null,
        @SerializedName("animation_current_image_position") @Expose var animationCurrentImagePosition: Int = 0,
        @SerializedName("animation_played_current_count") @Expose var animationPlayedCurrentCount: Int = 0
    ) : Serializable
}
