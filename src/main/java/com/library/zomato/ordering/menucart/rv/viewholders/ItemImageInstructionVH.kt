/*
 * Binds one image-instruction row, which has two looks chosen by the data's isDefault flag. The
 * default look shows only the upload area with its icons and title. The final look also shows two
 * square cards, one for the user's image and one for a preview, each loaded as a bitmap through a
 * callback that receives this holder. The click handlers are set once in init and read itemData
 * and uiState at tap time, so a tap before the first bindData reaches no listener. The Lottie
 * loaders play only while attached and visible.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.ItemImageInstructionData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import com.zomato.zimageloader.ZImageLoader

/**
 * Every tap goes through listener with a safe call, so with a null listener taps do nothing.
 */
class ItemImageInstructionVH(itemView: View, val listener: ItemImageActionListener?) :
    RecyclerView.ViewHolder(itemView), AttachAwareView {

    val uploadContainer = itemView.findViewById<View>(R.id.upload_container)
    val leftIcon: StaticIconView = itemView.findViewById(R.id.left_icon)
    val rightIcon: StaticIconView = itemView.findViewById(R.id.right_icon)
    val userSelectedImageContainer: FrameLayout = itemView.findViewById(R.id.user_selected_image_container)
    val userSelectedImageView: ZRoundedImageView = itemView.findViewById(R.id.user_selected_image)
    val userSelectedImageTitle: StaticTextView = itemView.findViewById(R.id.user_selected_image_title)
    val previewImageContainer: FrameLayout = itemView.findViewById(R.id.preview_image_container)
    val previewImageView: ZRoundedImageView = itemView.findViewById(R.id.preview_image)
    val previewImageTitle: StaticTextView = itemView.findViewById(R.id.preview_image_title)
    val loader1: ZLottieAnimationView = itemView.findViewById(R.id.loader_1)
    val loader2: ZLottieAnimationView = itemView.findViewById(R.id.loader_2)
    val errorMessageView: StaticTextView = itemView.findViewById(R.id.error_message)
    val titleView: StaticTextView = itemView.findViewById(R.id.title)
    val rightIconContainer: FrameLayout = itemView.findViewById(R.id.right_icon_container)
    val imageSeparator = itemView.findViewById<ZSeparator>(R.id.image_separator)
    /**
     * Kept by bindData for the click lambdas in init, which read it when tapped; while it is null,
     * every handler returns before calling the listener.
     */
    var itemData: ItemImageInstructionData? = null
    /**
     * Set on each bind to defaultState or finalState, whichever matches isDefault; it drives
     * almost every view below.
     */
    var uiState: ItemImageInstructionData.UiState? = null
    // Half of the screen width that is left after the fixed horizontal spacing
    val previewSize =
        (AtomicViewUtils.getScreenWidth() - AtomicLibInit.getDimensionPixelOffset(R.dimen.size_100)) / 2
    /**
     * Each card is the preview size plus a nano spacing, so the card sits slightly larger than the
     * image inside it. For example, a 400 px preview and a 4 px spacing give a 404 px card. Both
     * sizes are computed once, when the holder is built.
     */
    val containerSize =
        previewSize + AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)

    init {

        // The right icon's tap sends the action from rightIconData, which may be null, and the
        // last lambda hands the same icon data to the tracking helper.
        AtomicViewUtils.setClickListenerWithTracking(
            {
                listener?.onSecondaryActionClick(
                    uiState?.rightIconData?.actionItemData,
                    itemData ?: return@setClickListenerWithTracking
                )
            },
            rightIconContainer,
            { uiState?.rightIconData }
        )
        // A tap on the upload area asks the listener to pick an image.
        AtomicViewUtils.setClickListenerWithTracking(
            {
                listener?.onImageSelect(itemData ?: return@setClickListenerWithTracking)
            },
            uploadContainer,
            { uiState }
        )
        // A tap on the user's image is reported as a removal of that image, not as a new
        // selection.
        AtomicViewUtils.setClickListenerWithTracking(
            {
                listener?.onImageRemove(itemData ?: return@setClickListenerWithTracking)
            },
            userSelectedImageView,
            { uiState }
        )
        // A tap on the preview sends the state's clickAction, which may be null, together with the
        // row data.
        AtomicViewUtils.setClickListenerWithTracking(
            {
                listener?.onActionClick(uiState?.clickAction, itemData ?: return@setClickListenerWithTracking)
            },
            previewImageView,
            { uiState }
        )
    }

    /**
     * The steps run in order, and a later step can override an earlier one. Right icon visibility
     * set in the final branch is decided again by the icon block below, and the separator is set
     * once more near the end.
     */
    fun bindData(item: ItemImageInstructionData) {
        itemData = item
        uiState = if (item.isDefault) item.defaultState else item.finalState
        if (item.isDefault) {
            // The default look shows neither card nor the separator; both are set from scratch on
            // every bind, because holders are reused.
            userSelectedImageContainer.visibility = View.GONE
            previewImageContainer.visibility = View.GONE
            imageSeparator.visibility = View.GONE
        } else {
            // Hiding the icon here does not last: the rightIconData block below shows it again
            // whenever icon data is present.
            rightIconContainer.visibility = View.GONE
            userSelectedImageContainer.visibility = View.VISIBLE
            previewImageContainer.visibility = View.VISIBLE
            // Both image views start hidden, and this method never shows them again.
            userSelectedImageView.visibility = View.GONE
            previewImageView.visibility = View.GONE

            // Both cards are made square at containerSize, even when a card is hidden later for
            // lack of a URL.
            userSelectedImageContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = containerSize
                height = containerSize
            }
            previewImageContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                width = containerSize
                height = containerSize
            }
            applyCardStyle(userSelectedImageContainer)
            applyCardStyle(previewImageContainer)
            val userSelectedUrl = uiState?.userSelectedImageData?.url
            // A null or empty URL hides the whole card instead of loading.
            if (!userSelectedUrl.isNullOrEmpty()) {
                uiState?.userSelectedImageData?.let {
                    ZImageLoader.loadBitmap(
                        itemView.context,
                        userSelectedUrl,
                        callback = UserSelectedImageCallback(this),
                        forcedAttachViewObject = null
                    )
                }
            } else {
                userSelectedImageContainer.visibility = View.GONE
            }

            val previewUrl = uiState?.previewImageData?.url
            if (!previewUrl.isNullOrEmpty()) {
                // Only the preview image view is sized here, to previewSize square; the user image
                // view keeps its layout size.
                AtomicViewUtils.setViewSize(previewImageView, previewSize, previewSize)
                uiState?.previewImageData?.let {
                    ZImageLoader.loadBitmap(itemView.context, previewUrl, callback = PreviewImageCallback(this), forcedAttachViewObject = null)
                }
            } else {
                previewImageContainer.visibility = View.GONE
            }
        }
        // Plain let, not ?.let, so a missing state or icon still reaches setIconData as null.
        uiState?.leftIconData.let {
            StaticTextViewHelper.setIconData(
                leftIcon,
                iconData = it,
                spacingConfiguration = null
            )
        }
        uiState?.rightIconData.let {
            if (it != null) {
                rightIconContainer.visibility = View.VISIBLE
                StaticTextViewHelper.setIconData(
                    rightIcon,
                    iconData = it,
                    spacingConfiguration = null,
                    sizeOverride = AtomicViewUtils.getDimenOrNull(R.dimen.dimen_12, itemView.context)
                )
                // A bgColor that does not resolve falls back to grey 200, drawn with a grey 200
                // stroke of pico width.
                if (it.bgColor != null) {
                    val bgColor =
                        AtomicViewUtils.getColorFromData(
                            itemView.context,
                            it.bgColor
                        ) ?: AtomicLibInit.getColor(
                            R.color.sushi_grey_200
                        )
                    AtomicViewUtils.setBackgroundWithStroke(
                        rightIconContainer,
                        bgColor,
                        AtomicLibInit.getColor(R.color.sushi_grey_200),
                        AtomicViewUtils.getDimenOrNull(R.dimen.sushi_spacing_pico, itemView.context)
                    )
                } else {
                    // Without a bgColor the background is cleared, so a reused holder keeps no
                    // fill from an earlier bind.
                    rightIconContainer.background = null
                }
            } else {
                rightIconContainer.visibility = View.GONE
            }
        }
        StaticTextViewHelper.setTextData(titleView, uiState?.titleData)
        val imagePadding = AtomicLibInit.getDimensionPixelOffset(R.dimen.size4)
        titleView.compoundDrawablePadding = imagePadding

        StaticTextViewHelper.setTextData(userSelectedImageTitle, uiState?.userSelectedTitle)
        StaticTextViewHelper.setTextData(previewImageTitle, uiState?.previewImageTitle)
        // The error text comes from the row data, not from the state, so both looks show the same
        // message.
        StaticTextViewHelper.setTextData(errorMessageView, itemData?.errorMessage)

        // The default look gets equal extra padding on all sides. The final look uses mixed
        // spacings and shows the separator between the upload area and the cards.
        if (itemData?.isDefault == true) {
            imageSeparator.visibility = View.GONE
            val size = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            uploadContainer.setPadding(size, size, size, size)
        } else {
            imageSeparator.visibility = View.VISIBLE
            AtomicViewUtils.setPaddingRes(
                uploadContainer,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_mini,
                R.dimen.sushi_spacing_macro,
                R.dimen.sushi_spacing_macro
            )
        }

        // Colors here resolve against the library's context, not itemView.context.
        val context = AtomicLibInit.context
        val backgroundColor = AtomicViewUtils.resolveColorData(context, uiState?.bgColorData)
            ?: AtomicLibInit.getColor(R.color.sushi_white)

        // The border radius in dp becomes pixels, with size 8 as the fallback when the state has
        // no border or no radius.
        val borderRadius = uiState?.border?.radius?.let {
            AtomicViewUtils.dpToPxFloat(it)
        } ?: AtomicLibInit.getDimensionPixelOffset(R.dimen.size_8).toFloat()

        // Only the first border color is used. With no border, an empty list or a color that does
        // not resolve, white is used.
        val borderColor = AtomicViewUtils.resolveColorData(
            context,
            uiState?.border?.colors?.firstOrNull()
        ) ?: AtomicLibInit.getColor(R.color.sushi_white)

        val borderThickness = uiState?.border?.width?.let {
            AtomicViewUtils.dpToPxInt(it)
        } ?: AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)

        // A dash gap and dash length exist only when the border type carries DashedBorderData. For
        // any other border they stay null.
        val dashData = uiState?.border?.type?.borderData as? DashedBorderData
        val dashGap = dashData?.dashGap?.let { AtomicViewUtils.dpToPxFloat(it) }
        val dashLength = dashData?.dashWidth?.let { AtomicViewUtils.dpToPxFloat(it) }

        AtomicViewUtils.setBackgroundWithDashedBorder(
            uploadContainer,
            backgroundColor = backgroundColor,
            radius = borderRadius,
            borderColor = borderColor,
            borderWidth = borderThickness,
            dashGap = dashGap,
            dashLength = dashLength
        )
    }

    /**
     * Only a visible loader is played; a hidden one is cancelled, so a reattached holder does not
     * animate an unseen loader.
     */
    override fun onAttachToWindow() {
        if (loader1.visibility == View.VISIBLE) {
            loader1.playAnimation()
        } else {
            loader1.cancelAnimation()

        }
        if (loader2.visibility == View.VISIBLE) {
            loader2.playAnimation()
        } else {
            loader2.cancelAnimation()
        }
    }

    /**
     * Both loaders are cancelled on detach whatever their visibility, so no animation runs off
     * screen.
     */
    override fun onDetachFromWindow() {
        loader1.cancelAnimation()
        loader2.cancelAnimation()
    }

    /**
     * Gives an image card a grey 200 fill, a radius of size 8 and a grey 300 border of pico width.
     */
    fun applyCardStyle(cardView: FrameLayout) {
        AtomicViewUtils.setBackgroundWithBorder(
            cardView,
            backgroundColor = AtomicLibInit.getColor(R.color.sushi_grey_200),
            radius = AtomicLibInit.getDimensionPixelOffset(R.dimen.size_8),
            borderColor = AtomicLibInit.getColor(R.color.sushi_grey_300),
            borderWidth = AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
    }

    companion object {
        const val initialValue = 0
    }

    interface ItemImageActionListener {
        fun onImageRemove(item: ItemImageInstructionData)
        fun onImageSelect(item: ItemImageInstructionData)
        fun onActionClick(action: ActionItemData?, item: ItemImageInstructionData)
        fun onSecondaryActionClick(action: ActionItemData?, item: ItemImageInstructionData)

        /** The instruction row was tapped: with its action, or with the row's data alone. */
        fun onImageInstructionClicked(action: ActionItemData?, item: ItemImageInstructionData?)

        fun onImageInstructionClicked(item: ItemImageInstructionData?)
    }

    /** [listener] and [itemData] under the names the row's click listeners read them by. */
    val interaction: ItemImageActionListener? get() = listener
    val instructionData: ItemImageInstructionData? get() = itemData

}
