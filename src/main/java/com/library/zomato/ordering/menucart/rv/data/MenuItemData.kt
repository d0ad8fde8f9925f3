package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A dish row of the menu: what the row shows of the dish and how many of it are in the cart
 * ([count]). Rows of the other dish layouts extend it.
 */
open class MenuItemData(
    var id: String = "",
    var name: String? = null,
    var desc: String? = null,
    var imageUrl: String? = null,
    var price: Double = 0.0,
    var currency: String? = null,
    var isCurrencySuffix: Boolean = false,
    var categoryId: String? = null
) : UniversalRvData {

    /** The dish name, under the name the dish of the menu response ([ZMenuItem]) gives it. */
    val menuName: String? get() = name

    var count: Int = 0

    /** What sharing the dish's AR view posts. */
    var sharingMetaData: MenuItemSharingMetaData? = null

    /** Whether the row is a linked dish, put in by the menu's linked dish helper. */
    var isLinkedDish: Boolean = false

    /** The dish's price before its discount, when it has one. */
    var originalPrice: Double? = null
    var primarySlugTagData: TagData? = null
    var discountTag: TextData? = null

    /** Set on the first dish of a freshly loaded menu so it plays the loading shine once. */
    private var toShowShimmer: Boolean = false
    private var socialOnBoardingAnimation: AnimationData? = null

    fun setToShowShimmer(show: Boolean) {
        toShowShimmer = show
    }

    fun getToShowShimmer(): Boolean = toShowShimmer

    fun setSocialOnBoardingAnimation(animation: AnimationData?) {
        socialOnBoardingAnimation = animation
    }

    fun getSocialOnBoardingAnimation(): AnimationData? = socialOnBoardingAnimation

    override fun equals(other: Any?): Boolean = other is MenuItemData && other.javaClass == javaClass && other.id == id

    override fun hashCode(): Int = id.hashCode()

    /** Whether the dish row shows its image expanded. */
    var imageExpanded: Boolean = false

    /** The dish's place in the recommendation list it is shown in. */
    var positionInRecommendationList: Int = 0

    /** Whether the dish's description is shown in full. */
    var isDescriptionExpanded: Boolean = false

    /** The customisation last picked for the dish, shown in place of its description. */
    var lastCustomization: String? = null

    /** The dish this one is recommended with. */
    var parentMenuItemData: MenuItemData? = null

    /** The button under the dish in its snippet row. */
    var bottomButton: ButtonData? = null
}

/** A dish's sharing data: the body posted to share its AR view. */
class MenuItemSharingMetaData(val arSharePostBody: String? = null)
