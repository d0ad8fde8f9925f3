/*
 * Binds a dish card on top of MenuItemViewHolder: bind runs the parent's bind first, then fills
 * the title, subtitle, veg tag, image, border, prices and stepper. Every view lookup is nullable,
 * so a layout missing a view just skips that step. On each bind, stepper events are routed to a
 * new MenuItemCardStepperListener built from this holder and the bound data, and the
 * StepperInteraction callbacks extend the parent's MenuItemInteraction. handleImageClick flips the
 * expanded-image flag on the parent's item, while ImageInteraction and recommendedItemData are
 * left for callers to set.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemCardType7Data
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewHelper
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.snippets.ZImageTagView

class MenuItemCardViewHolder(itemView: View, viewModel: MenuItemVM, stepperInteraction: StepperInteraction?) :
        MenuItemViewHolder(itemView, viewModel, stepperInteraction) {

    companion object

    /**
     * Callbacks for the stepper: count up, count down and a failed increase, each passed an item
     * that may be null.
     */
    interface StepperInteraction : BaseMenuItemViewHolder.MenuItemInteraction {
        fun onStepperIncreased(item: MenuItemData?)
        fun onStepperDecreased(item: MenuItemData?)
        fun onStepperIncrementFail(item: MenuItemData?)
    }

    val stepperInteraction: MenuItemCardViewHolder.StepperInteraction? = stepperInteraction
    val imageView: ZRoundedImageView? = itemView.findViewById(R.id.image_view)
    val imageBorder: FrameLayout? = itemView.findViewById(R.id.image_border)
    val vegNonVegIcon: ZImageTagView? = itemView.findViewById(R.id.veg_non_veg_icon)
    val titleText: StaticTextView? = itemView.findViewById(R.id.title)
    val subtitleText: StaticTextView? = itemView.findViewById(R.id.subtitle)
    val stepperContainer: LinearLayout? = itemView.findViewById(R.id.dish_stepper_container)
    val stepper: ZStepper? = itemView.findViewById(R.id.dish_stepper)
    val finalPriceText: StaticTextView? = itemView.findViewById(R.id.final_price)
    val originalPriceText: StaticTextView? = itemView.findViewById(R.id.original_price)
    val discountedPriceText: StaticTextView? = itemView.findViewById(R.id.discounted_price)

    override fun bind(data: MenuItemData?) {
        super.bind(data)
        // Replaced on every bind so the listener holds the item now shown, not one from an earlier
        // use of this recycled holder.
        stepper?.setStepperInterface(MenuItemCardStepperListener(this, data))
        titleText?.let {
            StaticTextViewHelper.setTextData(it, ZTextData.create(34, TextData(data?.name),
                    colorId = R.color.sushi_grey_900))
        }
        subtitleText?.let {
            StaticTextViewHelper.setTextData(it, ZTextData.create(11, TextData(data?.desc),
                    colorId = R.color.sushi_grey_600))
        }
        // tagIconSize is passed twice along with tagIconSpacing, all taken from the parent class.
        vegNonVegIcon?.setTagData(data?.primarySlugTagData, tagIconSize, tagIconSize, tagIconSpacing)

        imageView?.visibility = View.VISIBLE
        // The image source falls back in order: a non-empty imageUrl is used; otherwise a
        // MenuItemCardType7Data with a placeholder url shows that placeholder; any other case
        // hides the view. For example, a plain MenuItemData with no imageUrl hides the image,
        // while a MenuItemCardType7Data with a null imageUrl and a placeholder url shows the
        // placeholder.
        if (data?.imageUrl.isNullOrEmpty()) {
            if ((data as? MenuItemCardType7Data)?.imageCardPlaceHolderUrl.isNullOrEmpty()) {
                imageView?.visibility = View.GONE
            } else {
                imageView?.let {
                    // The ?: "" only satisfies the type, because this branch has already checked
                    // that the placeholder is non-empty.
                    val imageData = ImageData(url = (data as? MenuItemCardType7Data)?.imageCardPlaceHolderUrl
                            ?: "", aspectRatio = 1f)
                    // Visibility is reset to VISIBLE on every bind before the image choice, so a
                    // reused holder that hid its image once shows it again on later binds with an image.
                    imageData.imageDimensionInterface = MenuItemCardImageDimension()
                    AtomicViewUtils.setImageData(it, imageData, null)
                }
            }

        } else {
            imageView?.let {
                val imageData = ImageData(url = data?.imageUrl ?: "", aspectRatio = 1f)
                imageData.imageDimensionInterface = MenuItemCardImageDimension()
                AtomicViewUtils.setImageData(it, imageData, null)
            }
        }
        imageBorder?.let {
            AtomicViewUtils.setRoundedBackground(it, ResourceUtils.getColor(R.color.color_transparent), ResourceUtils.getDimension(R.dimen.sushi_spacing_macro),
                    ResourceUtils.getColor(R.color.sushi_grey_300), ResourceUtils.getDimensionPixelOffset(R.dimen.half_dp))
        }
        finalPriceText?.let {
            // The three price texts read viewModel.menuItemData rather than the data argument, so
            // they show whatever item the view model holds.
            StaticTextViewHelper.setTextData(it, ZTextData.create(33, TextData(MenuCartUIHelper.getFinalPrice(viewModel.menuItemData)),
                    colorId = R.color.sushi_grey_900))
        }
        originalPriceText?.let {
            StaticTextViewHelper.setTextData(it, ZTextData.create(13, MenuCartUIHelper.getOriginalPriceText(viewModel.menuItemData),
                    colorId = R.color.sushi_grey_700))
        }
        discountedPriceText?.let {
            StaticTextViewHelper.setTextData(it, ZTextData.create(42,
                    viewModel.menuItemData?.discountTag, colorId = R.color.sushi_blue_500))
        }

        // Layout params are replaced with plain wrap-content ones on each bind, which drops any
        // margins or weights set before.
        stepperContainer?.let {
            it.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }

        // A null item puts the stepper at 0.
        stepper?.count = (data?.count ?: 0)
    }

    /** The menu page: opens the card's image, with the dish's place, image state and the dish it is recommended with. */
    interface ImageInteraction {
        fun onMenuItemImageV3Clicked(
            item: MenuItemData,
            position: Int,
            imageExpanded: Boolean,
            fromImage: Boolean,
            parentItemId: String?,
            imageCount: Int,
            source: String
        )
    }

    /**
     * Not set in this class; it stays null until a caller assigns it.
     */
    var menuItemInteraction: ImageInteraction? = null

    /** Set when the card shows a recommended dish. */
    var recommendedItemData: MenuItemData? = null

    /** A tap on the image flips the dish's expanded-image state. */
    fun handleImageClick() {
        // item comes from the parent class; with no menuItemData, the tap does nothing.
        val itemData = item.menuItemData ?: return
        itemData.imageExpanded = !itemData.imageExpanded
    }
}
