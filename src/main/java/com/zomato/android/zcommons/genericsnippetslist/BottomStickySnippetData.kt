package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The snippet stuck to the bottom of a page (the delivery location of a cart...): an icon or
 * image on the left and a button on the right.
 */
class BottomStickySnippetData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("left_icon") @Expose var leftIcon: IconData? = null,
    @SerializedName("left_image") @Expose var leftImage: ImageData? = null,
    @SerializedName("right_button") @Expose var rightButton: ButtonData? = null
) : BaseTrackingData() {

    /** A one-choice filter row (radio pills) stuck at the bottom: the options under [parentId]. */
    class FilterRadioSnippetData(
        @SerializedName("parent_id") @Expose var parentId: String? = null,
        @SerializedName("items") @Expose var items: List<FilterObject.FilterItem>? = null
    ) : Serializable
}
