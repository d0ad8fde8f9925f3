package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A dish of the menu as the server sends it: its price, state, media, and the option groups it is
 * customised with. A cart line made from it is an [OrderItem].
 */
open class ZMenuItem() : Serializable, Cloneable {

    @SerializedName("id") @Expose var id: String = ""
    @SerializedName("name") @Expose var menuName: String = ""
    @SerializedName("category_id") @Expose var categoryId: String? = null
    @SerializedName("price") @Expose var price: Double = 0.0
    @SerializedName("currency") @Expose var currency: String? = null
    @SerializedName("is_currency_suffix") @Expose var isCurrencySuffix: Boolean = false
    /** "in_stock" or "out_of_stock". */
    @SerializedName("item_state") @Expose var itemState: String? = null
    @SerializedName("media") @Expose var media: List<MenuMediaData>? = null
    @SerializedName("groups") @Expose var groups: ArrayList<ZMenuGroup>? = null
    @SerializedName("customisation_config") @Expose var customisationConfig: CustomisationConfig? = null
    @SerializedName("additional_info") @Expose var additionalInfoData: String? = null
    @SerializedName("disable_interaction_behaviour") @Expose var disableInteractionBehaviour: Boolean? = null
    @SerializedName("customization_snippets") @Expose var customizationSnippets: CustomizationSnippetsData? = null
    /** A healthy meal's dish: its nutrition line and its pill tags. */
    @SerializedName("nutrition") @Expose var nutrition: TextData? = null
    @SerializedName("secondary_pill_tags") @Expose var secondaryPillTags: List<TagData>? = null

    /** How many of this dish the customised copy stands for; 0 on the menu's own item. */
    @Transient var quantity: Int = 0

    /** Set on a copy that carries the customisation of an earlier order line. */
    @Transient var isCustomisationCopied: Boolean = false

    /** A copy of [item] for [quantity] portions, e.g. to re-add a dish from the cart. */
    constructor(item: ZMenuItem?, quantity: Int, isCustomisationCopied: Boolean) : this() {
        if (item != null) {
            id = item.id
            menuName = item.menuName
            categoryId = item.categoryId
            price = item.price
            currency = item.currency
            isCurrencySuffix = item.isCurrencySuffix
            itemState = item.itemState
            media = item.media
            groups = item.groups?.let { ArrayList(it) }
            customisationConfig = item.customisationConfig
            additionalInfoData = item.additionalInfoData
            disableInteractionBehaviour = item.disableInteractionBehaviour
            customizationSnippets = item.customizationSnippets
            nutrition = item.nutrition
            secondaryPillTags = item.secondaryPillTags
            maxQuantity = item.maxQuantity
            isVisible = item.isVisible
        }
        this.quantity = quantity
        this.isCustomisationCopied = isCustomisationCopied
    }

    public override fun clone(): Any = ZMenuItem(this, quantity, isCustomisationCopied)

    /** How many of the dish one cart may hold; null means no limit. */
    @SerializedName("max_quantity") @Expose var maxQuantity: Int? = null

    /** Whether the item is shown to the user. */
    @SerializedName("is_visible") @Expose var isVisible: Boolean? = null

    fun getIsVisible(): Boolean? = isVisible
}
