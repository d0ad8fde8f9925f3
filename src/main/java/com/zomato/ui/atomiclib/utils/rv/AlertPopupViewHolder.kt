/*
 * Binds an AlertData model onto a popup layout whose child views are looked up once, in the
 * constructor, and sends button taps to an AlertActionCommunicator. bindAlert styles the popup one
 * section at a time, from top to bottom: background, main image or icon, top and background
 * images, title, message and subtitle, the message's left image, the Lottie animation, three
 * action buttons with their separators, and the bottom container. Most sections hide their views
 * when the matching field is null, so a null AlertData leaves a mostly empty popup with a white
 * background. bindButton draws each action either through the button's own setData or, when the
 * action has icons, as icon-and-text content.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils

/**
 * Every view field is looked up with findViewById against itemView, and many uses go through ?. so
 * that a missing view is skipped rather than dereferenced.
 */
class AlertPopupViewHolder(val itemView: View, val communicator: AlertActionCommunicator) {

     val container = itemView.findViewById<LinearLayout>(R.id.container)
     val alertImage = itemView.findViewById<ZRoundedImageView>(R.id.alert_image)
     val bgImage = itemView.findViewById<ZRoundedImageView>(R.id.bg_image)
     val bottomContainer = itemView.findViewById<FrameLayout>(R.id.fl_bottom_container)
     val fullImage = itemView.findViewById<ZRoundedImageView>(R.id.full_image)
     val fullBgImage = itemView.findViewById<ZRoundedImageView>(R.id.full_bg_image)
     val lottieAnimationView = itemView.findViewById<ZLottieAnimationView>(R.id.lottie_animation_view)
     val negativeButton = itemView.findViewById<ZButton>(R.id.negative_button)
     val neutralButton = itemView.findViewById<ZButton>(R.id.neutral_button)
     val popupIcon = itemView.findViewById<ZIconFontTextView>(R.id.popup_icon)
     val popupMessage = itemView.findViewById<ZTextView>(R.id.popup_message)
     val popupTitle = itemView.findViewById<ZTextView>(R.id.popup_title)
     val positiveButton = itemView.findViewById<ZButton>(R.id.positive_button)
     val separator1 = itemView.findViewById<View>(R.id.separator1)
     val separator2 = itemView.findViewById<View>(R.id.separator2)
     val separator3 = itemView.findViewById<View>(R.id.separator3)
     val tvBottomContainer = itemView.findViewById<ZTextView>(R.id.tv_bottom_container)
     val popupSubtitle1 = itemView.findViewById<ZTextView>(R.id.popup_subtitle1)
     val popupMessageLeftImage = itemView.findViewById<ZRoundedImageView>(R.id.popup_message_left_image)

    /**
     * These resource sizes are read once per holder and used as fallbacks: size80 for the alert
     * image, dimen14 for the message's left image and size100 for the Lottie view. cornerRadius is
     * the single radius shared by the background, images and bottom container.
     */
    val cornerRadius = itemView.resources.getDimension(R.dimen.corner_radius)
    val size80 = itemView.resources.getDimension(R.dimen.size_80).toInt()
    val dimen14 = itemView.resources.getDimension(R.dimen.dimen_14).toInt()
    val size100 = itemView.resources.getDimension(R.dimen.size_100).toInt()


    fun bindAlert(data: AlertData?) {
        // cornerRadiusArray is a single float, not an array; it is passed to each corner helper
        // below.
        val cornerRadiusArray = cornerRadius

        // BG Color
        val bgColor = AtomicViewUtils.getBgColor(itemView.context, data?.bgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_white)
        // When bgColor is absent or does not resolve to a color, the popup falls back to the
        // sushi_white color resource.
        AtomicViewUtils.setRoundedBackground(cornerRadiusArray, bgColor, itemView)

        // Main Image/Icon
        if (data?.image == null) {
            val icon = data?.icon
            popupIcon?.let {
                it.setText(icon?.code)
                it.setTextColor(
                    AtomicViewUtils.getColor(itemView.context, icon?.color)
                        ?: AtomicViewUtils.getPopupTitleColor(itemView.context)
                )
                // Visibility is decided after setText, so a null or blank icon code hides the
                // icon.
                it.visibility = if (it.text.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        } else {
            data.image?.let { imageData ->
                if (imageData.width != null) {
                    val lp = alertImage.layoutParams
                    val width = imageData.width
                    lp.width = (if (width == null) {
                        size80
                    } else AtomicViewUtils.getSizeInPixels(width))
                }
                if (imageData.height != null) {
                    // Only a positive height is applied, so a height of 0 or a negative value
                    // leaves the layout height as it is.
                    if (imageData.height!! > 0) {
                        val lp = alertImage.layoutParams
                        val height = imageData.height
                        lp.height =
                            (if (height == null) size80 else AtomicViewUtils.getSizeInPixels(height))
                    }
                }
            }

            AtomicViewUtils.loadImage(alertImage, data.image)
        }

        // Image At Top
        AtomicViewUtils.loadImage(fullImage, data?.fullImage)
        AtomicViewUtils.loadImage(fullBgImage, data?.fullBgImage)
        // Only fullBgImage gets applyRoundedCorners, and only when it is present, while fullImage
        // always gets setCornerRadius.
        if (data?.fullBgImage != null) {
            AtomicViewUtils.applyRoundedCorners(cornerRadiusArray, 0, fullBgImage)
        }
        AtomicViewUtils.setCornerRadius(cornerRadiusArray, 0, fullImage)

        // Title
        popupTitle?.apply {
            AtomicViewUtils.setTextData(
                this,
                ZTextData.Companion.create(
                    25,
                    data?.title,
                    color = android.R.attr.textColorPrimary
                )
            )

            val textData = data?.title
            // With no title, or a title that has no alignment, the text is centred; otherwise the
            // alignment is mapped through getGravity.
            val gravity = textData?.alignment.let {
                if (textData == null || it == null)
                    Gravity.CENTER
                else
                    AtomicViewUtils.getGravity(it)
            }
            this.gravity = gravity
        }

        // Bg Image
        AtomicViewUtils.loadImage(bgImage, data?.bgImage)
        AtomicViewUtils.setCornerRadius(cornerRadiusArray, 0, bgImage)

        // Message & Subtitle
        popupMessage?.apply {
            AtomicViewUtils.setTextData(
                this,
                ZTextData.Companion.create(
                    25,
                    data?.message,
                    color = android.R.attr.textColorPrimary,
                )
            )
            val textData = data?.message
            // Same rule as the title: a missing message or missing alignment gives Gravity.CENTER.
            val gravity = textData?.alignment.let {
                if (textData == null || it == null)
                    Gravity.CENTER
                else
                    AtomicViewUtils.getGravity(it)
            }
            this.gravity = gravity
        }
        // The subtitle is shown and styled only when subtitle1 is present, and is set to GONE
        // otherwise.
        popupSubtitle1?.let { popupSubtitle ->
            data?.subtitle1?.let {
                popupSubtitle.visibility = View.VISIBLE
                AtomicViewUtils.setTextData(
                    popupSubtitle,
                    ZTextData.Companion.create(
                        25,
                        it,
                        color = android.R.attr.textColorPrimary
                    )
                )
            } ?: run {
                popupSubtitle.visibility = View.GONE
            }
        }

        //show left image in sub title (put default sizes when no sizes provided)
        data?.let { data ->
            data.messageLeftImage?.let { item ->
                val width = item.width
                val height = item.height
                popupMessageLeftImage.layoutParams.width =
                    if (width == null) dimen14 else AtomicViewUtils.getSizeInPixels(width)
                popupMessageLeftImage.layoutParams.height =
                    if (height == null) dimen14 else AtomicViewUtils.getSizeInPixels(height)
            }
        }
        // loadImage is called even when messageLeftImage is null, so the helper decides what the
        // view shows in that case.
        popupMessageLeftImage?.let { leftImage ->
            AtomicViewUtils.loadImage(leftImage, data?.messageLeftImage)
        }

        // Lottie
        val shouldAnimate = !data?.image?.animationData?.url.isNullOrBlank()

        (if (shouldAnimate) lottieAnimationView else null)?.also { animatedView ->
            val width = data?.image?.animationData?.width?.let { AtomicViewUtils.getSizeInPixels(it.toInt()) } ?: size100
            val height = data?.image?.animationData?.height?.let { AtomicViewUtils.getSizeInPixels(it.toInt()) } ?: size100

            AtomicViewUtils.setUpSize(animatedView, width, height)
            animatedView.visibility = View.VISIBLE
            animatedView.setAnimationFromUrl(data?.image?.animationData?.url)
            // The default of -1 makes Lottie repeat the animation indefinitely.
            animatedView.repeatCount = data?.image?.animationData?.repeatCount ?: -1
        } ?: run {
            lottieAnimationView.visibility = View.GONE
        }

        // button 1
        val positiveAction = data?.positiveAction
        positiveAction?.let {
            positiveButton?.visibility = View.VISIBLE
            separator1?.let { separator ->
                val isSeparatorVisible = data?.hideSeparator1?.let { hide -> !hide }
                    ?: data?.separator1Visibility
                    ?: true
                separator.visibility = if (isSeparatorVisible)
                    View.VISIBLE
                else
                    View.GONE
            }
            // Only separator1 has its color set from the data; separators 2 and 3 keep their
            // layout color.
            separator1?.also {
                AtomicViewUtils.setViewColor(
                    it,
                    data?.separator1ColorData,
                    data?.separator1GradientColorData,
                    0f
                )
            }
            bindButton(positiveButton, positiveAction)
            // The listener captures this call's data and action, so binding again replaces it with
            // one for the new data.
            positiveButton.setOnClickListener {
                communicator.onPositiveClick(data, positiveAction)
            }
        } ?: run {
            positiveButton?.visibility = View.GONE
            separator1?.visibility = View.GONE
        }

        // button 2
        val negativeAction = data?.negativeAction
        negativeAction?.let {
            negativeButton?.visibility = View.VISIBLE
            separator2?.let { separator ->
                val isSeparatorVisible = data?.hideSeparator2?.let { hide -> !hide }
                    ?: data?.separator2Visibility
                    ?: true
                separator.visibility = if (isSeparatorVisible)
                    View.VISIBLE
                else
                    View.GONE
            }

            bindButton(negativeButton, negativeAction)
            negativeButton.setOnClickListener {
                communicator.onNegativeClick(data, negativeAction)
            }
        } ?: run {
            negativeButton?.visibility = View.GONE
            separator2?.visibility = View.GONE
        }

        // button 3
        val neutralAction = data?.neutralAction
        neutralAction?.let {
            neutralButton?.visibility = View.VISIBLE
            separator3?.let { separator ->
                val isSeparatorVisible = data?.hideSeparator3?.let { hide -> !hide }
                    ?: data?.separator3Visibility
                    ?: true
                separator.visibility = if (isSeparatorVisible)
                    View.VISIBLE
                else
                    View.GONE
            }
            bindButton(neutralButton, neutralAction)
            neutralButton.setOnClickListener {
                communicator.onNeutralClick(data, neutralAction)
            }
        } ?: run {
            neutralButton?.visibility = View.GONE
            separator3?.visibility = View.GONE
        }

        // Bottom Container
        val bottomContainerColor =
            AtomicViewUtils.getColor(itemView.context, data?.bottomContainer?.bgColor)
        // The radii array leaves its first four entries at zero and sets its last four to
        // cornerRadius.
        if (bottomContainerColor != null) {
            AtomicViewUtils.setBackgroundWithCornerRadii(
                bottomContainerColor,
                bottomContainer,
                floatArrayOf(
                    0f, 0f, 0f, 0f,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                )
            )
        } else {
            // Setting a transparent color when no color resolves replaces any background left on
            // the reused container.
            bottomContainer?.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_transparent
                )
            )
        }
        val containerText = data?.bottomContainer?.titleData
        // The bottom container and its text are shown only when titleData exists; otherwise both
        // are GONE, even if a bottom container color was set above.
        containerText?.let {
            tvBottomContainer?.visibility = View.VISIBLE
            bottomContainer?.visibility = View.VISIBLE
            tvBottomContainer?.let { textView ->
                AtomicViewUtils.setZTextData(
                    textView,
                    ZTextData.Companion.create(
                        13,
                        it
                    )
                )
            }
        } ?: run {
            tvBottomContainer?.visibility = View.GONE
            bottomContainer?.visibility = View.GONE
        }

        // The loose top and bottom margins are applied only when a full background image is
        // present; nothing here sets them otherwise.
        if (data?.fullBgImage != null) {
            container?.let {
                AtomicViewUtils.setMarginsDimen(it, topDimen = R.dimen.sushi_spacing_loose, bottomDimen = R.dimen.sushi_spacing_loose)
            }
        }

    }

    /**
     * Takes one of two paths: plain buttons use setData and the layoutConfig helpers, while
     * buttons with prefix or suffix icons have their text built as icon-and-text content.
     */
    fun bindButton(button: ZButton, data: ButtonData) {
        if (data.prefixIcon == null && data.suffixIcon == null) {
            button.setData(data)
            AtomicViewUtils.setDrawable(button, data.layoutConfig)
            AtomicViewUtils.dimButton(button, data.layoutConfig)
        } else {
            // For solid buttons the icon-and-text color is fixed; for other types it comes from
            // data.color, or the theme's themeColor400 when that does not resolve.
            val actionDefaultColor = if (data.type == "solid") {
                // white
                -1
            } else {
                AtomicViewUtils.getColor(button.context, data.color)
                    ?: ThemeUtils.resolveThemeColor(R.attr.themeColor400, itemView.context)
            }

            val actionText = data.text
            val suffixIcon = data.suffixIcon?.code
            val prefixIcon = data.prefixIcon?.code

            // Each "$" mark and each entry of iconTexts are added together, prefix before suffix.
            // For example, prefix "a", text "Pay" and suffix "b" give "$  Pay  $" with iconTexts
            // [a, b].
            val stringBuilder = StringBuilder()
            val iconTexts = ArrayList<String>()
            // An icon whose code is null or empty adds no mark, so an action whose icon codes are
            // all empty still takes this path but renders only its text.
            if (!prefixIcon.isNullOrEmpty()) {
                stringBuilder.append("$  ")
                iconTexts.add(prefixIcon)
            }

            stringBuilder.append(actionText)

            if (!suffixIcon.isNullOrEmpty()) {
                stringBuilder.append("  $")
                iconTexts.add(suffixIcon)
            }

            button.text = TextIconSupportUtils.getStringBuilder(
                button.context,
                stringBuilder,
                iconTexts.toTypedArray(),
                null,
                null,
                false,
                AtomicViewUtils.getDimension(R.dimen.sushi_textsize_300, button.context),
                actionDefaultColor
            )

            // Unlike the setData path, the type and dimension are set here by hand, and
            // layoutConfig is not applied.
            button.setButtonType(AtomicViewUtils.getButtonType(data.type))
            button.setButtonDimension(AtomicViewUtils.getButtonDimension(data.size))
            // When data.color resolves, it is set as the button's text color after the built text
            // has been assigned.
            AtomicViewUtils.getColor(button.context, data.color)?.let {
                button.setTextColor(it)
            }
        }
    }

    companion object

}
