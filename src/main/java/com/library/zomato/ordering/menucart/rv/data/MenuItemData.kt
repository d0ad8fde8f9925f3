package com.library.zomato.ordering.menucart.rv.data

import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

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

    /** Whether the row shows the dish image large (a tap on the image toggles it). */
    var imageExpanded: Boolean = false
}
