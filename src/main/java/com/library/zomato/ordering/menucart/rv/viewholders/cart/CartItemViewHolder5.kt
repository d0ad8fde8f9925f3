/*
 * Renders one cart row from a CartOrderItemData and routes the row's taps and stepper presses to a
 * CartItemInteraction. The constructor looks up every child view once. bind then sets visibility,
 * text, images, margins and price spans on those views, and keeps the bound data in
 * currentCartItemData so that click handlers registered in init and onAttachToWindow read the
 * latest row. Several views are written more than once during bind; for example, the gold and
 * super-add-on steps rewrite the total price text, so the last write decides what the row shows.
 * bind runs its body inside a try block: an exception skips the remaining view updates and is sent
 * as a tracking event, and the secondary and additional tags are still set afterwards.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.CartItemDescriptionData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ValueableOffer
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartSubtotalHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.android.separators.ZSeparator
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import com.zomato.ui.lib.organisms.snippets.helper.TagViewHelper
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.zimageloader.ZImageLoader

/**
 * Every callback goes through the nullable interaction, so with a null interaction taps and
 * stepper presses change nothing outside the row. colorConfig supplies optional background, name,
 * price and description colors; a null config leaves the layout's own colors. showCustomizeIcon
 * sets whether the edit icon is shown, and whether a cake message box stays visible when it has no
 * message.
 */
open class CartItemViewHolder5 constructor(
    itemView: View,
    val interaction: CartItemInteraction?,
    private val colorConfig: MenuItemColorConfig? = null,
    private val showCustomizeIcon: Boolean = false
) : RecyclerView.ViewHolder(itemView), AttachAwareView {

    /**
     * Main-thread handler used only to start the thumbs-up Lottie 100 ms after bind. Its pending
     * callbacks are cleared just before a new delayed play can be posted, so a quick rebind does
     * not run an older post.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** The [interaction], under the name the click handlers read. */
    val listener: CartItemInteraction?
        get() = interaction

    /** The bound row, under the name the click handlers read. */
    val itemData: CartOrderItemData?
        get() = currentCartItemData

    /**
     * Each view is nullable because findViewById returns null when the inflated layout lacks the
     * id. Every use below is null-safe, so a layout without one of these views just skips that
     * part of the binding.
     */
    private val dishName: ZTextView?
    private val subResText: ZTextView?
    private val descriptionText: ZTruncatedTextView?
    private val instructionContainer: LinearLayout?
    private val tagsContainer: FlexboxLayout?
    private val imageView: ImageView?
    private val thumbnailImage: ZRoundedImageView?
    private val finalPriceText: ZTextView?
    private val totalPriceText: ZTextView?
    private val costContainer: ConstraintLayout?
    private val stepper: ZStepper?
    private val vegNonVegIcon: ImageView?
    private val topVegNonVegIcon: ZRoundedImageView?
    private val offerTag: ZTag?
    private val superAddOnTag: ZTag?
    private val offerLottie: ZLottieAnimationView?
    private val customizableText: ZTextView?
    private val offerDescriptionText: ZTextView?
    private val discountText: ZTextView?
    private val orderInstructionText: ZTextView?
    private val cartDescriptionText: ZTextView?
    private val customMessageContainer: LinearLayout?
    private val customEditIcon: ZIconFontTextView?
    private val customEditMessageText: ZTextView?
    private val customEditMessageButton: ZTextView?
    private val customizableButton: ZButton?
    private val imageInstructionView: ZRoundedImageView?
    private val imageInstructionOverlay: View?
    private val changeDishButton: ZButton?
    private val infoText: ZTextView?
    private val highlightView: View?
    private val infoContainer: LinearLayout?
    private val healthyContainer: LinearLayout?
    private val subtitle1: ZTextView?
    private val subtitle1Separator: ZSeparator?
    val thumbsupLottie: ZLottieAnimationView?
    private val thumbsupImage: ZRoundedImageView?
    private val secondaryInfoTagView: ZImageTagView?
    private val additionalTagsBox: FlexboxLayout?
    private var currentCartItemData: CartOrderItemData? = null

    /**
     * Reset from the data at the start of every bind. When true, itemPosition reports 0, and
     * onAttachToWindow may report a super add-on view.
     */
    var isEmulatingRailItem: Boolean = false

    /**
     * Screen width minus the page side spacing on both edges, computed once per holder. For
     * example, a 1080 px screen with 32 px side spacing gives 1016 px. It is the width passed when
     * building the resized URL for the expanded image.
     */
    private val contentWidth = ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side) * 2
    /**
     * Passed together with contentWidth to ZUtil.getResizedImageUrl for the expanded image, so the
     * requested image matches the space it fills.
     */
    private val expandedImageSize = ResourceUtils.getDimensionPixelSize(R.dimen.expanded_image_cart_item)

    // Items shown as a rail report position 0
    val itemPosition: Int
        get() = if (isEmulatingRailItem) 0 else adapterPosition

    /**
     * Views are looked up once here and reused on every bind. The three click listeners read
     * currentCartItemData when the tap happens, not when they are set, so they follow each rebind
     * without being registered again. Before the first bind they do nothing, because orderItem
     * resolves to null.
     */
    init {
        itemView.findViewById<ConstraintLayout>(R.id.root_container)
        dishName = itemView.findViewById(R.id.dish_name)
        subResText = itemView.findViewById(R.id.dish_sub_res)
        descriptionText = itemView.findViewById(R.id.dish_desc)
        instructionContainer = itemView.findViewById(R.id.instruction_message_container)
        tagsContainer = itemView.findViewById(R.id.textTagsContainer)
        imageView = itemView.findViewById(R.id.image_view)
        thumbnailImage = itemView.findViewById(R.id.thumbnail_image)
        itemView.findViewById<ZTextView>(R.id.dish_original_price)
        finalPriceText = itemView.findViewById(R.id.dish_final_price)
        totalPriceText = itemView.findViewById(R.id.total_price)
        costContainer = itemView.findViewById(R.id.cost_container)
        stepper = itemView.findViewById(R.id.dish_stepper)
        vegNonVegIcon = itemView.findViewById(R.id.veg_non_veg_icon)
        topVegNonVegIcon = itemView.findViewById(R.id.top_veg_non_veg_icon)
        offerTag = itemView.findViewById(R.id.offer_tag)
        superAddOnTag = itemView.findViewById(R.id.super_add_on)
        offerLottie = itemView.findViewById(R.id.offer_lottie)
        customizableText = itemView.findViewById(R.id.customizable_text)
        offerDescriptionText = itemView.findViewById(R.id.offer_description)
        discountText = itemView.findViewById(R.id.discount)
        orderInstructionText = itemView.findViewById(R.id.order_instruction)
        cartDescriptionText = itemView.findViewById(R.id.item_cart_description)
        customMessageContainer = itemView.findViewById(R.id.cust_message_container)
        customEditIcon = itemView.findViewById(R.id.cust_edit_message_icon)
        customEditMessageText = itemView.findViewById(R.id.cust_edit_message)
        customEditMessageButton = itemView.findViewById(R.id.cust_edit_message_button)
        customizableButton = itemView.findViewById(R.id.customizable_btn)
        imageInstructionView = itemView.findViewById(R.id.image_instruction_view)
        imageInstructionOverlay = itemView.findViewById(R.id.image_instruction_overlay)
        changeDishButton = itemView.findViewById(R.id.change_dish_button)
        infoText = itemView.findViewById(R.id.info_text)
        highlightView = itemView.findViewById(R.id.highlight)
        infoContainer = itemView.findViewById(R.id.info_container)
        healthyContainer = itemView.findViewById(R.id.healthy_container)
        subtitle1 = itemView.findViewById(R.id.subtitle1)
        subtitle1Separator = itemView.findViewById(R.id.subtitle1_separator)
        thumbsupLottie = itemView.findViewById(R.id.thumbsup_lottie)
        thumbsupImage = itemView.findViewById(R.id.thumbsup_image)
        secondaryInfoTagView = itemView.findViewById(R.id.cart_secondary_info_tag_view)
        additionalTagsBox = itemView.findViewById(R.id.tagsFlexBox)

        // The thumbnail and the expanded image both report onImageClick with the current item and
        // itemPosition. Whichever of the two images is visible, a tap gives the same callback.
        thumbnailImage?.setOnClickListener {
            currentCartItemData?.orderItem?.let { interaction?.onImageClick(it, itemPosition) }
        }
        // A tap anywhere else on the row reports updateSelectedOrderItems, not an image click.
        itemView.setOnClickListener {
            currentCartItemData?.orderItem?.let { interaction?.updateSelectedOrderItems(it, itemPosition) }
        }
        imageView?.setOnClickListener {
            currentCartItemData?.orderItem?.let { interaction?.onImageClick(it, itemPosition) }
        }
    }

    /**
     * Applies one row's data to every child view. Steps follow a fixed order because some views
     * are written more than once. totalPriceText visibility is set from shouldShowTotalPrice and
     * later overwritten from showTotalPrice. Its text is set by the offer branches, may be
     * replaced by the gold branch, and may be blanked for a zero-quantity super add-on. The
     * healthy container's visibility is worked out last, from the visibility its three children
     * ended up with.
     */
    fun bind(cartOrderItemData: CartOrderItemData) {
        try {
            // Set before anything else, so every itemPosition read during this bind and by later
            // taps uses the new rail state.
            isEmulatingRailItem = cartOrderItemData.isEmulatingRailItem == true
            currentCartItemData = cartOrderItemData

            // INVISIBLE rather than GONE keeps the label's space in the layout when customisation
            // is off, or when the super add-on came from the cart, so neighbouring views do not
            // shift between rows.
            if (cartOrderItemData.orderItem.isSuperAddonAddedFromCart || !cartOrderItemData.orderItem.isEnableCustomisationOnCart) {
                customizableText?.visibility = View.INVISIBLE
            } else {
                customizableText?.visibility = View.VISIBLE
            }

            // With no dietary URL, the icon is INVISIBLE when some other row in the cart has an
            // icon, which keeps this row's name lined up with theirs. When no row has one, it is
            // GONE and takes no space.
            if (TextUtils.isEmpty(cartOrderItemData.orderItem.resultantDietaryTagImageUrl)) {
                vegNonVegIcon?.visibility = if (cartOrderItemData.atleastOneOrderItemHasIcon) View.INVISIBLE else View.GONE
            } else {
                ZImageLoader.loadImage(vegNonVegIcon, null, cartOrderItemData.orderItem.resultantDietaryTagImageUrl, null)
                vegNonVegIcon?.visibility = View.VISIBLE
            }

            // The top dietary image is used only when the row asks for it with
            // shouldShowTopDietaryImage == true. bindTopDietaryImage then hides the regular veg
            // icon, which overrides the VISIBLE set just above.
            val dietaryImage = cartOrderItemData.orderItem.resultantDietaryTopTagImage?.takeIf { cartOrderItemData.shouldShowTopDietaryImage == true }
            if (dietaryImage != null)
                bindTopDietaryImage(dietaryImage, cartOrderItemData)
            else topVegNonVegIcon?.visibility = View.GONE


            // Picks one of three image modes. Expanded needs an item URL plus showImage and
            // useExpandedImage. Thumbnail needs showImage without useExpandedImage. Every other
            // case shows no image, including expanded mode with an empty URL. Each mode also sets
            // the veg icon's left and top margins.
            if (!TextUtils.isEmpty(cartOrderItemData.orderItem.imageUrl) && cartOrderItemData.showImage && cartOrderItemData.useExpandedImage) {
                val imageUrl = cartOrderItemData.orderItem.imageUrl
                val foodImageUrl = ZUtil.getResizedImageUrl(expandedImageSize, contentWidth, imageUrl)
                ZImageLoader.loadImage(imageView, null, foodImageUrl, null)
                imageView?.visibility = View.VISIBLE
                thumbnailImage?.visibility = View.GONE
                vegNonVegIcon?.let {
                    // This cast, and the matching casts in the other modes, require the veg icon's
                    // parent to be a ConstraintLayout. A different parent throws inside the try,
                    // and the rest of the bind is skipped.
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.leftMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_5)
                    it.layoutParams = layoutParams
                }
            } else if (cartOrderItemData.showImage && !cartOrderItemData.useExpandedImage) {
                // URL priority: the item's own image first, then the placeholder image's URL, then
                // null. A null result falls into the run block below, which hides both images just
                // like the no-image mode.
                val presetImageUrl = when {
                    !TextUtils.isEmpty(cartOrderItemData.orderItem.imageUrl) -> cartOrderItemData.orderItem.imageUrl
                    cartOrderItemData.placeholderImageData?.url?.isNotEmpty() == true -> cartOrderItemData.placeholderImageData!!.url
                    else -> null
                }

                // The thumbnail URL is resized to a size_44 square before loading, and the
                // expanded image view is hidden so only one image shows.
                presetImageUrl?.let { url ->
                    ZImageLoader.loadImage(thumbnailImage, null, ZUtil.getResizedImageUrl(ResourceUtils.getDimensionPixelOffset(R.dimen.size_44), ResourceUtils.getDimensionPixelOffset(R.dimen.size_44), url), null)
                    imageView?.visibility = View.GONE
                    thumbnailImage?.visibility = View.VISIBLE
                    vegNonVegIcon?.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.leftMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_28)
                        layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                        it.layoutParams = layoutParams
                    }
                } ?: run {
                    imageView?.visibility = View.GONE
                    thumbnailImage?.visibility = View.GONE
                    vegNonVegIcon?.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.leftMargin = 0
                        layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_5)
                        it.layoutParams = layoutParams
                    }
                }
            } else {
                imageView?.visibility = View.GONE
                thumbnailImage?.visibility = View.GONE
                vegNonVegIcon?.let {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.leftMargin = 0
                    layoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_5)
                    it.layoutParams = layoutParams
                }
            }

            // A null or empty tag list hides the container. Otherwise TagViewHelper.addTags fills
            // it with the row's tags.
            cartOrderItemData.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
                tagsContainer?.let {
                    it.visibility = View.VISIBLE
                    TagViewHelper.addTags(it, tags, 2)
                }
            } ?: run {
                tagsContainer?.visibility = View.GONE
            }

            // When the data gives no title font size, text view type 33 is used. A given size is
            // truncated to Int before use.
            dishName?.setTextViewType(cartOrderItemData.titleFontSize?.toInt() ?: 33)
            dishName?.text = cartOrderItemData.orderItem.item_name
            (dishName?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // goneStartMargin is the start margin ConstraintLayout applies when the view the
                // name is anchored to is GONE. It keeps the current start margin when any row has
                // a dietary icon, so names stay aligned, and is zero otherwise.
                goneStartMargin = if (cartOrderItemData.atleastOneOrderItemHasIcon) marginStart else ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0)
                dishName?.layoutParams = this
            }

            // subResInfo itself may be null. Either a null subResInfo or a null cartDisplayInfo
            // hides the sub-restaurant line.
            cartOrderItemData.orderItem.subResInfo.apply {
                this?.cartDisplayInfo?.let {
                    subResText?.visibility = View.VISIBLE
                    subResText?.text = it
                } ?: run {
                    subResText?.visibility = View.GONE
                }
            }

            // The description text comes from MenuCartHelper.getItemDescription. A blank result,
            // including one made only of whitespace, hides the view.
            val sb = StringBuilder(MenuCartHelper.getItemDescription(cartOrderItemData.orderItem))
            val shouldShowDescription = !sb.isBlank()
            descriptionText?.let {
                if (shouldShowDescription) {
                    it.visibility = View.VISIBLE
                    // Expandable rows get the full text through setExpandableText. Other rows get
                    // fixed text data with end truncation in sushi_grey_600.
                    if (cartOrderItemData.shouldExpandDesc) {
                        it.setExpandableText(sb)
                    } else {
                        AtomicViewUtils.setTextData(it, ZTextData.create(21, null, sb.toString(), null, null, null, null, 0, R.color.sushi_grey_600, null, 0, 0, null, null, 0, 0, 0, 0, 3, null, TextUtils.TruncateAt.END, null, null, null, 64487162))
                    }
                } else it.visibility = View.GONE
            }

            // getInstructionsData returns the plain instruction text and the list of image
            // instructions as a Pair. Its two parts are unpacked on the next lines.
            val instructionsContainerVisibility: Pair<String, List<InstructionData.ImageInstruction>?> = MenuCartUIHelper.getInstructionsData(cartOrderItemData.orderItem.item_instructions)
            val instructionText: String = instructionsContainerVisibility.component1()
            val imageInstructions: List<InstructionData.ImageInstruction>? = instructionsContainerVisibility.component2()
            // Only the first image instruction marked selected counts. Its user-selected image URL
            // decides whether the image instruction is shown.
            val userSelectedImage: String? = imageInstructions?.firstOrNull { it.isSelected }?.userSelectedImage?.url

            // An empty instruction string hides the container. Otherwise its old children are
            // removed before the new instruction view is added, so rebinding a recycled row does
            // not stack instruction views.
            val shouldHideInstructionsContainer = instructionText.isEmpty()
            instructionContainer?.apply {
                if (!shouldHideInstructionsContainer) {
                    removeAllViews()
                    visibility = View.VISIBLE
                    addView(MenuCartUIHelper.getInstructionView(itemView.context, instructionText))
                } else this.visibility = View.GONE
            }

            // With no selected image URL, both the image and its overlay are hidden.
            val shouldHideImageInstructions = userSelectedImage.isNullOrEmpty()
            val imageData = ImageData(userSelectedImage)
            if (shouldHideImageInstructions) {
                imageInstructionView?.visibility = View.GONE
                imageInstructionOverlay?.visibility = View.GONE
            } else {
                imageInstructionView?.let {
                    AtomicViewUtils.setImageData(it, imageData)
                    it.setOnClickListener { interaction?.onImageInstructionClicked(imageData) }
                }
                // The rounded overlay is shown only if the image view is visible after
                // setImageData, so the overlay never appears without its image.
                if (imageInstructionView?.visibility == View.VISIBLE) {
                    imageInstructionOverlay?.visibility = View.VISIBLE
                    AtomicViewUtils.applyRoundedCorners(AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_micro), 0, imageInstructionOverlay)
                } else imageInstructionOverlay?.visibility = View.GONE
            }

            // The edit button shows when either shouldShowCustomized or shouldShowEditButton is
            // true. A null shouldShowEditButton counts as false. Its tap always passes false for
            // shouldScrollToSuperAddon.
            customizableButton?.apply {
                visibility = if (cartOrderItemData.shouldShowCustomized || cartOrderItemData.shouldShowEditButton == true) {
                    View.VISIBLE
                } else View.GONE
                text = ResourceUtils.getString(R.string.edit_text).capitalize()
                setCompoundDrawableTintList(ColorStateList.valueOf(ResourceUtils.getColorFromAttr(R.attr.themeColor500)))
                setOnClickListener {
                    interaction?.onClickEditCustomizations(cartOrderItemData.orderItem, itemPosition, false)
                }
            }

            // freebieOffer is non-null only when the row allows a change-dish button and the
            // item's offer is a FreebieOffer.
            val freebieOffer = (if (cartOrderItemData.shouldShowChangeDishButton) {
                cartOrderItemData.orderItem.offerData
            } else null) as? FreebieOffer

            changeDishButton?.apply {
                // The change-dish button appears only after at least one free item has been added
                // and the offer supplies button data. Its tap forwards that button's clickAction.
                val offerChangeButton = freebieOffer?.takeIf { it.addedFreeItemQuantity > 0 }?.offerChangeButton
                if (offerChangeButton != null) {
                    visibility = View.VISIBLE
                    text = offerChangeButton.text
                    setOnClickListener { interaction?.onClickChangeFreeDishButton(offerChangeButton.clickAction) }
                } else visibility = View.GONE
            }

            totalPriceText?.apply {
                // This visibility is later overwritten from showTotalPrice once the total text has
                // been set, so that later flag is the one that decides.
                visibility = if (cartOrderItemData.shouldShowTotalPrice) {
                    View.VISIBLE
                } else View.GONE
            }

            stepper?.apply {
                visibility = if (cartOrderItemData.shouldShowStepper) View.VISIBLE else View.GONE
            }

            // The helper's stepper color config is applied first and the fixed black and theme
            // colors are set after it, so setColors is the last color call made here.
            stepper?.let {
                MenuCartUIHelper.applyStepperColorConfig(itemView.context, it, colorConfig?.stepperColorConfig)
                it.setColors(ResourceUtils.getColor(R.color.sushi_black), ResourceUtils.getColorFromAttr(R.attr.themeColor500), null, ResourceUtils.getColorFromAttr(R.attr.themeColor500), ResourceUtils.getColorFromAttr(R.attr.themeColor050))

                it.setZStepperSizeType(2)
                // The stepper's active state comes straight from the row's stepperState on every
                // bind.
                it.setActiveState(cartOrderItemData.stepperState)
            }

            // The stepper's count is set from the item's current quantity on every bind. This
            // overwrites any value left by a tap on an earlier bind.
            stepper?.updateCount(cartOrderItemData.orderItem.quantity, false)

            // A cap is set only for a positive maxQuantity. With 0, this bind sets no maximum on
            // the stepper.
            if (cartOrderItemData.orderItem.maxQuantity > 0)
                stepper?.setMaxCount(cartOrderItemData.orderItem.maxQuantity)

            // A new listener replaces the old one on every bind. It captures this bind's
            // cartOrderItemData for quantities and limits, and reads currentCartItemData for the
            // disabled flag and the fail report.
            stepper?.setStepperInterface(object : ZStepper.StepperInterface {
                // When the stepper is not disabled, the visible count drops by one with animation
                // before the interaction is told. The item is marked as a manual quantity change
                // first. With a disabled stepper or a null interaction, nothing happens.
                override fun onDecrement() {
                    interaction?.let {
                        val isDisabled = currentCartItemData?.orderItem?.isStepperDisabled == true
                        if (!isDisabled) {
                            stepper?.setCountAnimated(stepper.count - 1, 1, true)
                            cartOrderItemData.orderItem.setIsManualItemQuantityChange(true)
                            it.onItemQuantityReduced(cartOrderItemData.orderItem, itemPosition)
                        }
                    }
                }

                // The failure is always reported with source "item". The max-quantity dialog is
                // added only when a positive cap is already reached; for example, quantity 5 with
                // maxQuantity 5 shows the max_cart_limit message formatted with 5.
                override fun onIncrementFail() {
                    interaction?.onIncrementFail(currentCartItemData?.orderItem, "item")
                    if (cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.maxQuantity && cartOrderItemData.orderItem.maxQuantity > 0) {
                        interaction?.onMaxQuantityAdded(ResourceUtils.getString(R.string.oops), String.format(ResourceUtils.getString(R.string.max_cart_limit), cartOrderItemData.orderItem.maxQuantity))
                    }
                }

                // Checks run in this order: disabled stepper, item cap, global cart cap,
                // customisation sheet, then canItemBeAdded. Hitting the item cap shows the dialog
                // and returns, so addButtonTapped is skipped only in that case. Every other path,
                // including the disabled and global-fail paths, ends by calling addButtonTapped.
                override fun onIncrement() {
                    interaction?.let { moiInteraction ->
                        if (currentCartItemData?.orderItem?.isStepperDisabled != true) {
                            if (cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.maxQuantity && cartOrderItemData.orderItem.maxQuantity > 0) {
                                moiInteraction.onMaxQuantityAdded(ResourceUtils.getString(R.string.oops), String.format(ResourceUtils.getString(R.string.max_cart_limit), cartOrderItemData.orderItem.maxQuantity))
                                return
                            }
                            if (moiInteraction.isCartMaxCountReached()) moiInteraction.onIncrementFail(currentCartItemData?.orderItem, "global")
                            else {
                                // A customisable item whose row asks for the repeat-customisation
                                // sheet goes to onCustomizeAdd instead of adding a unit directly.
                                if (cartOrderItemData.orderItem.isEnableCustomisationOnCart && cartOrderItemData.shouldOpenRepeatCustomisationSheetOnCart == true) {
                                    moiInteraction.onCustomizeAdd(cartOrderItemData.orderItem, itemPosition)
                                } else if (moiInteraction.canItemBeAdded(cartOrderItemData.orderItem)) {
                                    // Only non-customisable items bump the visible count here. A
                                    // customisable item's count is left as it is, and
                                    // onItemQuantityAdded is still called for both.
                                    if (!cartOrderItemData.orderItem.isEnableCustomisationOnCart) stepper?.setCountAnimated(stepper.count + 1, 1, true)
                                    moiInteraction.onItemQuantityAdded(cartOrderItemData.orderItem, itemPosition)
                                }
                            }
                        }


                        moiInteraction.addButtonTapped(cartOrderItemData.orderItem, cartOrderItemData.shouldShowCustomized)
                    }
                }
            })

            // Cake items show a custom-message box built from the instruction whose identifier
            // equals customisationMessageIdentifier. With no matching instruction, the box is
            // hidden. Non-cake items always hide it.
            val isCakeItem = currentCartItemData?.orderItem?.isCakeItem ?: false
            if (isCakeItem) {
                customEditMessageButton?.visibility = View.GONE

                currentCartItemData?.orderItem?.instructions?.find {
                    it.instructionIdentifier ==
                            currentCartItemData?.orderItem?.customisationMessageIdentifier
                }?.let {
                    customMessageContainer?.visibility = View.VISIBLE
                    // When the matched instruction has a message, the message text is shown with a
                    // pencil icon. Without one, the text is hidden and a button shows
                    // secondaryCustomisationMessageTitle (an empty string when that is null) with
                    // a plus icon.
                    it.message?.let { msg ->
                        customEditMessageText?.let { customEditMessageText ->
                            AtomicViewUtils.setTextData(customEditMessageText, ZTextData.create(32, null, msg, null, null, null, null, 0, R.color.sushi_grey_900, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108602)
                            )
                        }
                        customEditIcon?.text = ResourceUtils.getString(R.string.icon_font_pencil_edit)
                    } ?: run {
                        customEditMessageText?.visibility = View.GONE
                        customEditMessageButton?.text = currentCartItemData?.orderItem?.secondaryCustomisationMessageTitle ?: ""
                        customEditMessageButton?.visibility = View.VISIBLE
                        customEditIcon?.text = ResourceUtils.getString(R.string.icon_font_plus_circle)

                    }

                    customMessageContainer?.let { container ->
                        val backgroundColor = ResourceUtils.getColor(R.color.sushi_grey_100)

                        AtomicViewUtils.setRoundedRectBackground(ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius), ResourceUtils.getDimensionPixelOffset(R.dimen.corner_radius), backgroundColor, container)
                    }
                    // This overrides the VISIBLE set when the instruction matched. The box is
                    // hidden only when there is no message and showCustomizeIcon is false.
                    customMessageContainer?.visibility = if (it.message == null && !showCustomizeIcon) View.GONE else View.VISIBLE

                    // Tapping the box opens the customisation editor for the current item, with
                    // shouldScrollToSuperAddon false.
                    currentCartItemData?.orderItem?.let { orderItem ->
                        customMessageContainer?.setOnClickListener {
                            interaction?.onClickEditCustomizations(orderItem, itemPosition, false)
                        }
                    }
                } ?: run {
                    customMessageContainer?.visibility = View.GONE
                }

            } else {
                customMessageContainer?.visibility = View.GONE
            }

            // Set after the cake block for every row, so the edit icon follows showCustomizeIcon
            // alone, whatever the message branch chose for the icon's text.
            customEditIcon?.visibility = if (showCustomizeIcon) View.VISIBLE else View.GONE

            // Unit and total price values are worked out once, taking goldApplied into account.
            // The unit price and total price branches below all read from them.
            val priceInfoData = MenuCartSubtotalHelper.getPriceInfo(cartOrderItemData.orderItem, cartOrderItemData.goldApplied)
            val offerData = cartOrderItemData.orderItem.offerData
            // True when the unit discount is exactly 0.0, so the negation in the next condition
            // means the unit discount is non-zero.
            val hasUnitDiscount = priceInfoData.unitDiscountValue == 0.0

            // With a non-zero unit discount, a ValueableOffer and no gold, the unit price shows
            // originalUnitPriceValue as plain text. Otherwise it shows the final unit price,
            // struck against the MRP when shouldShowMrpPrice allows it.
            if (!hasUnitDiscount && offerData is ValueableOffer && !cartOrderItemData.goldApplied) {
                val unitText = ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.originalUnitPriceValue, cartOrderItemData.currencySuffix)
                finalPriceText?.apply {
                    text = unitText
                }
            } else {
                if (MenuCartUIHelper.shouldShowMrpPrice(cartOrderItemData.savedCartId, mrpPrice = cartOrderItemData.orderItem.mrpPrice))
                    finalPriceText?.apply {
                        text = MenuCartUIHelper.getStrikeThroughPriceText(
                            ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.finalUnitPriceValue, cartOrderItemData.currencySuffix),
                            ZUtil.getPriceString(cartOrderItemData.currency, cartOrderItemData.orderItem.mrpPrice, cartOrderItemData.currencySuffix),
                            null,
                            R.color.sushi_grey_700,
                            AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor),
                            AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.strikeOffColor)
                        )
                    }
                else finalPriceText?.text = ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.finalUnitPriceValue, cartOrderItemData.currencySuffix)
            }
            // Only an explicit true hides the unit price. Null and false both leave it visible.
            if (cartOrderItemData.hidePriceItem == true) {
                finalPriceText?.visibility = View.GONE
            } else
                finalPriceText?.visibility = View.VISIBLE

            // The first block runs unless the total discount is non-zero and the offer is a
            // FreebieOffer; that case goes to the final else. Inside, branches are tried in order:
            // zero-price freebie, non-Bxgy discount, Bxgy discount, and finally MRP or plain
            // price. The two discount branches run only when goldApplied is false.
            if (priceInfoData.totalDiscountValue == 0.0 || offerData !is FreebieOffer) {
                if (priceInfoData.totalDiscountValue == 0.0 && priceInfoData.totalPriceValue == 0.0 && offerData is FreebieOffer && offerData.currentStep != null) {
                    // The struck price is the unit cost times the current step's quantity limit,
                    // with a missing limit counting as 0. For example, unit_cost 120 and
                    // quantityLimit 2 show "free" over 240.
                    val zeroUnitPrice = cartOrderItemData.orderItem.unit_cost * (offerData.currentStep?.quantityLimit ?: 0)
                    val updatedText = MenuCartUIHelper.getStrikeThroughPriceText(
                        ResourceUtils.getString(R.string.free),
                        ZUtil.getPriceString(cartOrderItemData.currency, zeroUnitPrice, cartOrderItemData.currencySuffix),
                        R.color.sushi_blue_500,
                        R.color.sushi_grey_700
                    )
                    totalPriceText?.setText(updatedText, TextView.BufferType.SPANNABLE)
                } else if (priceInfoData.totalDiscountValue != 0.0 && offerData !is BxgyOffer && cartOrderItemData.goldApplied == false) {
                    val totalPriceTextSpanned = MenuCartUIHelper.getStrikeThroughPriceText(
                        ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.totalPriceValue, cartOrderItemData.currencySuffix),
                        ZUtil.getPriceString(cartOrderItemData.currency, cartOrderItemData.orderItem.total_cost, cartOrderItemData.currencySuffix),
                        null,
                        R.color.sushi_grey_700,
                        AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor),
                        AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.strikeOffColor)
                    )
                    totalPriceText?.setText(totalPriceTextSpanned, TextView.BufferType.SPANNABLE)
                } else if (priceInfoData.totalDiscountValue != 0.0 && offerData is BxgyOffer && cartOrderItemData.goldApplied == false) {
                    // "Free" shows only when the free count equals the quantity. With itemsFree 2,
                    // quantity 2 shows "free" in blue over total_cost, and quantity 3 shows the
                    // discounted total in the configured price color.
                    val isAllItemAreFreeForSpecifiedQuantity = offerData.itemsFree == cartOrderItemData.orderItem.quantity
                    val finalPrice = if (isAllItemAreFreeForSpecifiedQuantity) ResourceUtils.getString(R.string.free) else ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.totalPriceValue, cartOrderItemData.currencySuffix)
                    val updatedText = MenuCartUIHelper.getStrikeThroughPriceText(
                        finalPrice,
                        ZUtil.getPriceString(cartOrderItemData.currency, cartOrderItemData.orderItem.total_cost, cartOrderItemData.currencySuffix),
                        if (isAllItemAreFreeForSpecifiedQuantity) R.color.sushi_blue_500 else null,
                        R.color.sushi_grey_700,
                        if (!isAllItemAreFreeForSpecifiedQuantity) AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor) else null,
                        AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.strikeOffColor)
                    )
                    totalPriceText?.setText(updatedText, TextView.BufferType.SPANNABLE)
                } else {
                    // When no discount branch applies, the total is struck against totalMrpPrice
                    // if the MRP check passes. Otherwise it is plain text, recolored only when the
                    // price color resolves.
                    if (MenuCartUIHelper.shouldShowMrpPrice(cartOrderItemData.savedCartId, mrpPrice = cartOrderItemData.orderItem.mrpPrice)) {
                        val updatedText = MenuCartUIHelper.getStrikeThroughPriceText(
                            ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.totalPriceValue, cartOrderItemData.currencySuffix),
                            ZUtil.getPriceString(cartOrderItemData.currency, cartOrderItemData.orderItem.totalMrpPrice, cartOrderItemData.currencySuffix),
                            null,
                            R.color.sushi_grey_700,
                            AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor),
                            AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.strikeOffColor)
                        )
                        totalPriceText?.setText(updatedText, TextView.BufferType.SPANNABLE)
                    } else {
                        totalPriceText?.text = ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.totalPriceValue, cartOrderItemData.currencySuffix)
                        AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor)?.toInt()?.let {
                            totalPriceText?.setTextColor(it)
                        }
                    }
                }
            } else {
                // A non-zero discount on a FreebieOffer: "free" in blue when no unit is paid for
                // (paidItemQuantity 0), otherwise the discounted total. Both are struck against
                // total_cost.
                val totalText = if (offerData.paidItemQuantity == 0) ResourceUtils.getString(R.string.free) else ZUtil.getPriceString(cartOrderItemData.currency, priceInfoData.totalPriceValue, cartOrderItemData.currencySuffix)
                val updatedText = MenuCartUIHelper.getStrikeThroughPriceText(
                    totalText,
                    ZUtil.getPriceString(cartOrderItemData.currency, cartOrderItemData.orderItem.total_cost, cartOrderItemData.currencySuffix),
                    if (offerData.paidItemQuantity == 0) R.color.sushi_blue_500 else null,
                    R.color.sushi_grey_700
                )

                totalPriceText?.setText(updatedText, TextView.BufferType.SPANNABLE)
            }

            // This later write replaces the visibility set from shouldShowTotalPrice earlier in
            // bind.
            totalPriceText?.apply {
                visibility = if (cartOrderItemData.showTotalPrice) View.VISIBLE else View.GONE
            }

            // Shows the offer's display title. With no offer, the title passed is null. Visibility
            // depends only on showOfferText.
            discountText?.let {
                AtomicViewUtils.setTextData(it, ZTextData.create(42, offerData?.displayTitle, null, null, null, null, null, 0, R.color.sushi_blue_500, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604))
            }
            discountText?.visibility = if (cartOrderItemData.showOfferText) View.VISIBLE else View.GONE
            val goldApplied = cartOrderItemData.goldApplied
            // With gold applied, the offer tag shows gold branding (the ui_kit_pro string when
            // none is given) only if gold is applicable and lowers the cost. In that case the
            // total text is replaced with the gold price struck against total_cost; for example,
            // 300 after gold 255 shows 255 over 300, and a gold cost of 0.0 shows "free". In every
            // gold case the description shows goldOfferText in pink, and the Lottie and super
            // add-on tag are hidden.
            if (goldApplied) {
                val orderItem = cartOrderItemData.orderItem
                if (orderItem.isGoldApplicable && orderItem.costAfterApplyingGold < orderItem.total_cost) {
                    offerTag?.let {
                        it.text = cartOrderItemData.goldBrandingText ?: ResourceUtils.getString(R.string.ui_kit_pro)
                        it.setTagType(0)
                        it.setTagSize(4)
                        it.setAllCaps(true)
                        it.setTagColor(ResourceUtils.getColor(R.color.sushi_pink_400))
                        it.setBorderColor(ResourceUtils.getColor(R.color.sushi_pink_400))
                        it.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
                        it.visibility = View.VISIBLE
                    }

                    val priceDisplay = ZUtil.getPriceString(cartOrderItemData.currency, orderItem.total_cost, cartOrderItemData.currencySuffix)
                    val effectiveText = ZUtil.getPriceString(cartOrderItemData.currency, orderItem.costAfterApplyingGold, cartOrderItemData.currencySuffix)
                    val hasEffectiveCost = orderItem.costAfterApplyingGold != 0.0
                    val effectivePriceValue = if (hasEffectiveCost) effectiveText else ResourceUtils.getString(R.string.free)


                    val updatedText = MenuCartUIHelper.getStrikeThroughPriceText(
                        effectivePriceValue,
                        priceDisplay,
                        R.color.sushi_grey_700,
                        null,
                        if (hasEffectiveCost) AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.textColor) else null,
                        AtomicViewUtils.getColorFromData(itemView.context, colorConfig?.priceColorConfig?.strikeOffColor)
                    )
                    totalPriceText?.setText(updatedText, TextView.BufferType.SPANNABLE)


                } else {
                    offerTag?.visibility = View.GONE
                }

                offerDescriptionText?.visibility = View.VISIBLE
                offerDescriptionText?.setTextColor(ResourceUtils.getColor(R.color.sushi_pink_500))
                offerDescriptionText?.let { AtomicViewUtils.setTextFromData(it, cartOrderItemData.goldOfferText) }
                offerLottie?.visibility = View.GONE
                superAddOnTag?.visibility = View.GONE
            } else if (offerData is FreebieOffer) {
                offerTag?.visibility = View.GONE
                superAddOnTag?.visibility = View.GONE
                offerLottie?.visibility = View.GONE
                val freeItemQuantity = cartOrderItemData.orderItem.quantity
                val freeItemData = getFreeItemText(freeItemQuantity, offerData.itemCartDescriptions, offerData.addedFreeItemQuantity, offerData.currentStep?.quantityLimit, false)

                if (freeItemData.text.isNullOrEmpty() || offerData.currentStep == null) {
                    offerDescriptionText?.visibility = View.GONE
                } else {
                    offerDescriptionText?.let {
                        AtomicViewUtils.setTextData(it, ZTextData.create(12, freeItemData, null, null, null, null, null, 0, R.color.sushi_blue_500, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604))
                    }
                }
            } else {
                // A Bxgy offer that has a display title builds its description with
                // getFreeItemText, using the offer's own limit and auto-add flag. Other offers, or
                // a Bxgy offer without a title, go to the tag and bottom-text branch below.
                val displayTitleText = offerData?.displayTitle?.text
                if (displayTitleText != null && offerData is BxgyOffer) {
                    offerTag?.visibility = View.GONE
                    var freeItemData = getFreeItemText(
                        cartOrderItemData.orderItem.quantity,
                        offerData.itemCartDescriptions,
                        offerData.itemsFree,
                        offerData.itemLimit,
                        offerData.hasAutoAddedItems
                    )
                    // When no description matched, the offer carries no descriptions and some
                    // items are free, a generic line is built instead. itemsFree 1 uses the
                    // singular string, and 3 formats the plural string with 3.
                    if (freeItemData.text.isNullOrEmpty() && CollectionUtils.isEmpty(offerData.itemCartDescriptions) && offerData.itemsFree != 0) {
                        val freeText = if (offerData.itemsFree == 1) ResourceUtils.getString(R.string.bxgy_one_item_free)
                        else ResourceUtils.getFormattedString(R.string.bxgy_x_items_free, offerData.itemsFree)
                        freeItemData = TextData(freeText)
                    }
                    if (!freeItemData.text.isNullOrEmpty() && offerData.itemsFree > 0) {
                        offerDescriptionText?.visibility = View.VISIBLE
                        offerDescriptionText?.let {
                            AtomicViewUtils.setTextData(it, ZTextData.create(21, freeItemData, null, null, null, null, null, 0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604))
                        }
                        // The Lottie is reset to its start, then played only when the free items
                        // changed and it has not played yet. Otherwise it jumps to its last frame.
                        // lottiePlayed is then set, so later rebinds of the same offer show the
                        // last frame instead of replaying.
                        offerLottie?.visibility = View.VISIBLE
                        offerLottie?.progress = 0f
                        if (offerData.freeItemsChanged && !offerData.lottiePlayed) {
                            offerLottie?.play()
                        } else {
                            offerLottie?.progress = 1f
                        }
                        offerData.lottiePlayed = true
                    } else {
                        offerDescriptionText?.visibility = View.GONE
                        offerLottie?.visibility = View.GONE
                    }
                    superAddOnTag?.visibility = View.GONE
                } else {
                    // The item's own super add-on tag comes first. Without it, the first runtime
                    // tag is shown in the same view. With neither, both tags are hidden. The offer
                    // tag is hidden in all three cases.
                    if (cartOrderItemData.orderItem.superAddOnTag?.tagText?.text?.isNotEmpty() == true) {
                        offerTag?.visibility = View.GONE
                        superAddOnTag?.visibility = View.VISIBLE
                        superAddOnTag?.setZTagData(ZTagData.create(cartOrderItemData.orderItem.superAddOnTag, 0, 0, 0, 0, 0, null, null, 1022))
                    } else {
                        if (!cartOrderItemData.runtimeTags.isNullOrEmpty()) {
                            offerTag?.visibility = View.GONE
                            superAddOnTag?.visibility = View.VISIBLE
                            val tags = cartOrderItemData.runtimeTags?.getOrNull(0)
                            superAddOnTag?.setTagData(tags, 0, null, 0, null, 30)
                        } else {
                            offerTag?.visibility = View.GONE
                            superAddOnTag?.visibility = View.GONE
                        }
                    }

                    // For a free dish, the added text shows once the quantity reaches the free
                    // quantity; for example, a free quantity of 1 and a quantity of 1 show
                    // addedBottomTextText, and a quantity of 0 shows notAddedBottomTextText. A
                    // promo item with a positive quantity shows the promo's offer text.
                    if ("free_dish" == cartOrderItemData.orderItem.itemType && cartOrderItemData.orderItem.quantityCalculatedFree > 0) {
                        offerDescriptionText?.visibility = View.VISIBLE
                        if (cartOrderItemData.orderItem.quantity >= cartOrderItemData.orderItem.quantityCalculatedFree) {
                            offerDescriptionText?.text = cartOrderItemData.orderItem.addedBottomTextText
                        } else offerDescriptionText?.text = cartOrderItemData.orderItem.notAddedBottomTextText
                    } else if (cartOrderItemData.orderItem.promoOrderItem != null && cartOrderItemData.orderItem.quantity > 0) {
                        offerDescriptionText?.visibility = View.VISIBLE
                        AtomicViewUtils.setTextData(offerDescriptionText, ZTextData.create(12, cartOrderItemData.orderItem.promoOrderItem?.offerText, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108860))
                    } else {
                        val layoutParams = offerDescriptionText?.layoutParams
                        // Bottom text next to a super add-on tag gets a micro start margin. Every
                        // other case resets the margin to 0 and hides the text, so a recycled row
                        // does not keep the margin from an earlier bind.
                        if (cartOrderItemData.orderItem.superAddOnTag?.tagText?.text?.isNotEmpty() == true && cartOrderItemData.orderItem.addedBottomTextText?.isNotEmpty() == true) {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            offerDescriptionText?.layoutParams = layoutParams
                            offerDescriptionText?.visibility = View.VISIBLE
                            offerDescriptionText?.text = cartOrderItemData.orderItem.addedBottomTextText
                            offerDescriptionText?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_700))
                        } else {
                            (layoutParams as? ConstraintLayout.LayoutParams)?.marginStart = 0
                            offerDescriptionText?.layoutParams = layoutParams
                            offerDescriptionText?.visibility = View.GONE
                        }
                    }

                    // Offers outside the gold, freebie and Bxgy paths never show the offer Lottie.
                    offerLottie?.visibility = View.GONE
                }
            }


            // The icon is looked up on each bind rather than kept in a field. It is shown or
            // hidden together with the instruction text, which gets a rounded grey_100 background.
            val instructionValue = cartOrderItemData.orderItem.instruction?.instruction
            if (instructionValue != null) {
                orderInstructionText?.visibility = View.VISIBLE
                val orderInstructionIcon = itemView.findViewById<ZIconFontTextView>(R.id.icon_order_instruction)
                orderInstructionIcon?.visibility = View.VISIBLE
                AtomicViewUtils.setTextData(orderInstructionText, ZTextData.create(12, null, CollectionUtils.formatText(instructionValue), null, null, null, null, android.R.attr.textColorSecondary, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108730))
                ViewUtils.setRoundedBackground(ResourceUtils.getDimension(R.dimen.dimen_10), ResourceUtils.getColor(R.color.sushi_grey_100), orderInstructionText)
            } else {
                orderInstructionText?.visibility = View.GONE
                val orderInstructionIcon = itemView.findViewById<ZIconFontTextView>(R.id.icon_order_instruction)
                orderInstructionIcon?.visibility = View.GONE
            }


            // An inventory-change message shows its highlight bar and text. Each color that does
            // not resolve falls back to black.
            val infoMessage = cartOrderItemData.inventoryChangedOrderItem?.infoMessage
            if (infoMessage != null) {
                infoContainer?.visibility = View.VISIBLE
                highlightView?.setBackgroundColor(AtomicViewUtils.getColorFromData(itemView.context, infoMessage.highlightColor) ?: ResourceUtils.getColor(R.color.sushi_black))
                val updatedText = ZTextData.create(22, infoMessage.title, null, null, null, null, null, 0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604)
                AtomicViewUtils.setTextData(infoText, updatedText)
                infoText?.setBackgroundColor(AtomicViewUtils.getColorFromData(itemView.context, infoMessage.bgColor) ?: ResourceUtils.getColor(R.color.sushi_black))
            } else {
                infoContainer?.visibility = View.GONE
            }


            // Runs after every price write in bind, so a super add-on with quantity zero always
            // ends with an empty total, whatever the offer branches set.
            if (cartOrderItemData.isSuperAdOnAndQuantityZero == true && cartOrderItemData.orderItem.quantity == 0) {
                totalPriceText?.text = ""
            }

            // An empty or null cart description hides its view.
            if (!TextUtils.isEmpty(cartOrderItemData.orderItem.cartDescription)) {
                cartDescriptionText?.visibility = View.VISIBLE
                cartDescriptionText?.let {
                    AtomicViewUtils.setTextData(it, ZTextData.create(22, null, cartOrderItemData.orderItem.cartDescription, null, null, null, null, 0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108602))
                }
            } else {
                cartDescriptionText?.visibility = View.GONE
            }

            // Runs after the texts above are set, so its colors are the last ones written to the
            // name, unit price, description and background.
            applyColorConfig()
            // subtitle1 is set from the row's data, or hidden when that data is absent.
            AtomicViewUtils.setTextDataOrHide(subtitle1, cartOrderItemData.subtitle1, 0, false, null, null, 30)
            subtitle1Separator?.visibility = if (cartOrderItemData.shouldShowSeperator) View.VISIBLE else View.GONE

            // An end image with an animation URL uses the Lottie view. Its height is size_30 and
            // its width is height times heightRatio (1 when missing); a 90 px height and a ratio
            // of 1.5 give 135 px. The repeat count is the given count minus one, so 3 gives 2
            // extra repeats, and a missing count gives 0.
            val endImage = cartOrderItemData.endImage
            if (endImage != null && !endImage.animationData?.url.isNullOrEmpty()) {
                thumbsupImage?.visibility = View.GONE
                thumbsupLottie?.visibility = View.VISIBLE
                thumbsupLottie?.setAnimationFromUrl(endImage.animationData?.url)
                thumbsupLottie?.setRepeatCount(endImage.animationData?.repeatCount?.toInt()?.minus(1) ?: 0)
                thumbsupLottie?.let { lottie ->
                    val lp = lottie.layoutParams
                    if (lp != null) {
                        lp.height = ResourceUtils.getDimensionPixelSize(R.dimen.size_30)
                        val ratio: Float = endImage.animationData?.heightRatio ?: 1f
                        lp.width = (lp.height * ratio).toInt()
                    }
                    lottie.layoutParams = lp
                }
                handler.removeCallbacksAndMessages(null)
                // When playback is requested, the play is posted with a 100 ms delay and the
                // interaction is told at once, before the animation starts. The flag is then
                // cleared, so later rebinds jump to the last frame instead of replaying.
                if (cartOrderItemData.shouldPlaySubtitle1Lottie) {
                    handler.postDelayed({
                        thumbsupLottie?.play()
                    }, 100)
                    interaction?.setThumbsupAnimationComplete()
                } else {
                    thumbsupLottie?.progress = 1f
                }
                cartOrderItemData.shouldPlaySubtitle1Lottie = false
            } else if (endImage != null) {
                thumbsupLottie?.visibility = View.GONE
                thumbsupImage?.visibility = View.VISIBLE
                thumbsupImage?.let { image ->
                    ActivityUtils2.setImageAspectSize(image, endImage, 1f, R.dimen.size_30)
                }

                thumbsupImage?.let { image ->
                    AtomicViewUtils.setImageDataOrHide(image, endImage, null, null, 30)
                }
            } else {
                thumbsupLottie?.visibility = View.GONE
                thumbsupImage?.visibility = View.GONE
            }

            // The healthy container is shown when at least one of its three children ended up
            // visible, so it relies on the steps above having run first.
            val isContainer1Visible = subtitle1?.visibility == View.VISIBLE
            val isContainer2Visible = thumbsupImage?.visibility == View.VISIBLE
            val isContainer3Visible = thumbsupLottie?.visibility == View.VISIBLE

            if (isContainer1Visible || isContainer2Visible || isContainer3Visible) {
                healthyContainer?.setVisibility(View.VISIBLE)
            } else {
                healthyContainer?.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            // Any exception in the steps above lands here. Its message (an empty string if null)
            // is sent as a SPAN_EXCEPTION event tagged CART_ON_BIND, and the steps after the throw
            // are skipped for this bind.
            TableEventTracker.builder().apply {
                eventName("SPAN_EXCEPTION")
                var1("CART_ON_BIND")
                var2(e.message ?: "")
                send()
            }
        }
        // These two calls sit outside the try, so the tags are set even after a failed bind, and
        // an exception thrown here is not caught by this method.
        MenuCartUIHelper.setSecondaryInfoTags(secondaryInfoTagView, cartOrderItemData.secondaryInfoDataList)

        MenuCartUIHelper.setAdditionalTags(additionalTagsBox, cartOrderItemData.additionalTags)
    }

    /**
     * Loads the item's top dietary image into the top icon. When the image data gives both width
     * and height, the icon's width is its aspectRatio times the dimen_12 size; with aspectRatio 2
     * and dimen_12 at 36 px the width is 72 px. Otherwise the width wraps its content. It always
     * shows the top icon and hides the regular veg icon.
     */
    fun bindTopDietaryImage(imageData: ImageData, cartOrderItemData: CartOrderItemData) {
        topVegNonVegIcon?.let {
            AtomicViewUtils.loadImageData(it, cartOrderItemData.orderItem.resultantDietaryTopTagImage, null)
        }
        if (imageData.width != null && imageData.height != null) {
            topVegNonVegIcon?.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = (it.aspectRatio * ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)).toInt()
                it.layoutParams = layoutParams
            }
        } else {
            topVegNonVegIcon?.let {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                it.layoutParams = layoutParams
            }
        }
        topVegNonVegIcon?.visibility = View.VISIBLE

        vegNonVegIcon?.visibility = View.GONE
    }


    /**
     * Each color is applied only when the config is present and that color resolves. Any that does
     * not resolve leaves the view's current color, including colors set earlier in bind.
     */
    fun applyColorConfig() {
        colorConfig?.apply {
            itemView.context?.let {
                AtomicViewUtils.getColorFromData(it, bgColor)?.toInt()?.let { res ->
                    itemView.setBackgroundColor(res)
                }
            }

            itemView.context?.let {
                AtomicViewUtils.getColorFromData(it, nameTextColor)?.toInt()?.let { res ->
                    dishName?.setTextColor(res)
                }
            }

            itemView.context?.let {
                AtomicViewUtils.getColorFromData(it, priceColorConfig?.textColor)?.toInt()?.let { res ->
                    finalPriceText?.setTextColor(res)
                }
            }

            itemView.context?.let {
                AtomicViewUtils.getColorFromData(it, descriptionTextColor)?.toInt()?.let { res ->
                    descriptionText?.setTextColor(res)
                }
            }
        }
    }
    /**
     * Reports a view only for super add-on items shown as a rail. In that case itemPosition is 0.
     * Before the first bind there is no item and nothing is reported.
     */
    override fun onAttachToWindow() {
        currentCartItemData?.orderItem?.apply {
            if (isSuperAddOn && isEmulatingRailItem)
                interaction?.onSuperAddonItemViewed(this, itemPosition)
        }
    }

    override fun onDetachFromWindow() {
    }

    companion object {
        const val DEFAULT_INT: Int = 0

        /**
         * Picks one description by checking cases in order: auto-added singular, auto-added
         * plural, all units free, one free, several free, or eligible only. The first entry in the
         * list whose type matches, ignoring case, is used. Placeholders are filled with the
         * remaining free count (itemLimit, null as 0, minus the added count) and the added count.
         * For example, quantity 2, added 1 and limit 3 without auto-add use a free_item_added or
         * singular entry, with 2 remaining and 1 added.
         */
        fun getFreeItemText(quantity: Int, itemCartDescriptions: List<CartItemDescriptionData>?, addedFreeItemQuantity: Int, itemLimit: Int?, hasAutoAddedItems: Boolean): TextData {
            var freeItemText: TextData? = null
            if (hasAutoAddedItems && quantity > 0 && addedFreeItemQuantity == 1) {
                freeItemText = itemCartDescriptions?.firstOrNull {
                    it.type?.equals("auto_add_free_item_added_singular", true) == true && it.type != null }?.text
            } else if (hasAutoAddedItems && quantity > 0 && addedFreeItemQuantity > 1) {
                freeItemText = itemCartDescriptions?.firstOrNull { it.type != null && it.type.equals("auto_add_free_item_added_plural", true) }?.text
            } else if (quantity > 0 && addedFreeItemQuantity == quantity) {
                freeItemText = itemCartDescriptions?.firstOrNull { it.type != null && it.type.equals("item_added_all_free", true) }?.text
            } else if (addedFreeItemQuantity == 1) {
                freeItemText = itemCartDescriptions?.firstOrNull { it.type != null && (it.type.equals("free_item_added", true) || it.type.equals("free_item_added_singular", true)) }?.text
            } else if (addedFreeItemQuantity > 1) {
                freeItemText = itemCartDescriptions?.firstOrNull { it.type != null && (it.type.equals("free_item_added", true) || it.type.equals("free_item_added_plural", true)) }?.text
            } else {
                freeItemText = itemCartDescriptions?.firstOrNull { it.type != null && it.type.equals("free_item_eligible", true) }?.text
            }

            // When no entry matched, or the matched entry has no text, the returned TextData has
            // null text and null style fields. Callers check for empty text and hide the view.
            return TextData(
                freeItemText?.text?.let {
                    ListUtils2.replacePlaceholders(it, hashMapOf(
                        "to_get_free_item_count" to ((itemLimit
                            ?: 0) - addedFreeItemQuantity).toString(),
                        "free_item_added_count" to addedFreeItemQuantity.toString()))
                },
                freeItemText?.color,
                freeItemText?.font,
                freeItemText?.prefixIcon,
                freeItemText?.suffixIcon,
                bgColorHex = freeItemText?.bgColorHex
            )
        }

    }

    /**
     * Callbacks from the row to its owner. Positions passed here are itemPosition, which is 0 for
     * rail rows.
     */
    interface CartItemInteraction {

        fun onItemQuantityAdded(orderItem: OrderItem, position: Int)

        fun onStepperCountChanged(count: Int)

        fun onItemQuantityReduced(orderItem: OrderItem, position: Int)

        fun onCustomizeAdd(orderItem: OrderItem, position: Int)

        fun onMaxQuantityAdded(title: String, message: String)

        fun onImageClick(orderItem: OrderItem, position: Int)

        fun updateSelectedOrderItems(orderItem: OrderItem, position: Int)

        /**
         * Every call from this holder passes false for shouldScrollToSuperAddon.
         */
        fun onClickEditCustomizations(orderItem: OrderItem, position: Int, shouldScrollToSuperAddon: Boolean)

        /**
         * Receives the ImageData built from the selected image instruction's URL.
         */
        fun onImageInstructionClicked(data: ImageData?)

        /**
         * Called as soon as the delayed thumbs-up play is posted, not when the animation finishes.
         */
        fun setThumbsupAnimationComplete()

        fun onClickChangeFreeDishButton(data: ActionItemData?)

        fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int)

        /**
         * source is "item" when the stepper itself refuses an increment and "global" when the
         * cart-wide maximum is reached.
         */
        fun onIncrementFail(orderItem: OrderItem?, source: String)

        fun addButtonTapped(orderItem: OrderItem, customizable: Boolean)

        /**
         * Checked in onIncrement only after the disabled, item-cap, cart-cap and repeat-sheet
         * checks have all passed. A false result adds nothing and leaves the count unchanged.
         */
        fun canItemBeAdded(orderItem: OrderItem): Boolean

        /**
         * Checked before each increment that passes the item cap. A true result reports
         * onIncrementFail with source "global" instead of adding.
         */
        fun isCartMaxCountReached() : Boolean
    }

    /** The cart item bound, null before the first bind. */
    val cartOrderItemData: CartOrderItemData? get() = currentCartItemData
    /**
     * Same value as cartOrderItemData, under another name.
     */
    val cartItemData: CartOrderItemData? get() = currentCartItemData

    /** The row's place in its own adapter. */
    fun getItemIndex(): Int = bindingAdapterPosition
}
