/*
 * Renders one card from a ZV2ResCardData12 model: a top image-and-text row, title, subtitle, an
 * optional subtitle button, a rating row with a right button, bottom pills, an additional-info
 * strip and an image or lottie background. setData stores the model in cardData first and then
 * binds each section in turn, hiding most sections whose data is absent. The click listeners are
 * set up once in init and read cardData at tap time, so they report whatever model cardData holds
 * then. Bottom pills are rebuilt on every bind, and lottie playback is paused on detach and
 * resumed on attach. Taps, impressions and nudges go to the optional Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.lottie.ZLottieImageTextView
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import com.zomato.ui.lib.organisms.snippets.helper.ImageSizeHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.AnimationDataListener
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.zimageloader.ImageLoader

/**
 * The interaction is nullable and every callback is invoked with a safe call, so while it is null,
 * taps, impressions and nudges are silently dropped.
 */
class ZV2ResCardType12 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: Interaction? = null,
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ZV2ResCardData12>, AttachAwareView {
    companion object {
        const val ZERO_VALUE = 0
    }

    /**
     * Written by setData before any view is bound. Assigning it from outside changes what the
     * click listeners and nudge reporting read, but it does not rebind any view.
     */
    var cardData: ZV2ResCardData12? = null

    /** The card bound last, null before the first bind. */
    val currentData: ZV2ResCardData12? get() = cardData
    /**
     * Pixel size of dimen_16. It is the bounding box for the bottom pills' prefix images, the
     * prefix lottie, the top container image, and the default size of the additional-info suffix
     * icon.
     */
    private val iconSize = AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_16)

    /**
     * Two members have empty default bodies, so implementers only need to override the other five.
     */
    interface Interaction {
        // Called once for each bottom pill that is actually built, before it is added to the
        // layout, with that pill's own tooltip container.
        fun onZV2ResType12Impression(view: View?, zTooltipDataContainer: ZTooltipDataContainer?)
        fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?)
        fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?)
        fun onZV2ResType12SubtitleClicked(actionData: ActionItemData?) {}
        fun onZV2ResType12RightButtonClicked(actionData: ActionItemData?, sourceView: View?)
        fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?)
        // Fired from createAndGetBottomContainer for every visible pill while cardData carries
        // nudge info, so it can run several times in one bind.
        fun onNudgeVisible(view: View, data: NudgeInfoData) {}
    }


    /**
     * Property initializers and init blocks run in textual order. The layout must be inflated
     * here, before the findViewById properties below; otherwise those lookups return null and the
     * non-null properties fail their null check during construction.
     */
    init {
        inflate(ctx, R.layout.v2_res_card_type_12, this)
    }

    private val topContainer: ZLottieImageTextView = findViewById(R.id.top_container)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val subtitleButton: ZButton = findViewById(R.id.subtitle_button)
    private val ratingSnippet: RatingSnippetItem = findViewById(R.id.rating_snippet)
    private val rightButton: ZButton = findViewById(R.id.right_button)
    private val bottomContainer: LinearLayout = findViewById(R.id.bottom_container_ll)
    val bgImage: ZRoundedImageView = findViewById(R.id.bg_image)
    private val bgLottie: ZLottieAnimationView = findViewById(R.id.bg_lottie)
    private val infoText: ZTextView = findViewById(R.id.info_text)
    private val additionalInfoContainer: LinearLayout = findViewById(R.id.additional_info_container)
    private val infoPrefixImage: ZRoundedImageView = findViewById(R.id.info_prefix_image)
    private val infoPrefixLottie: ZLottieAnimationView = findViewById(R.id.info_prefix_lottie)
    private val rightIcon: ZIconFontTextView = findViewById(R.id.right_icon)
    /**
     * Its visibility is computed in setData from whether either the rating data or the right
     * button is present.
     */
    val ratingContainer: LinearLayout = findViewById(R.id.rating_container)

    init {
        // Each helper call takes the listener, the view and a lambda that supplies the tracking
        // data. Both lambdas read cardData at tap time, so the rating snippet and the right button
        // report the same right-button action, each passing itself as the source view.
        AtomicViewUtils.setClickListenerWithTracking(View.OnClickListener { view ->
            interaction?.onZV2ResType12RightButtonClicked(cardData?.ratingContainerData?.rightButton?.clickAction, view)
        }, ratingSnippet) { cardData?.ratingContainerData?.rightButton }

        AtomicViewUtils.setClickListenerWithTracking(View.OnClickListener { view ->
            interaction?.onZV2ResType12RightButtonClicked(cardData?.ratingContainerData?.rightButton?.clickAction, view)
        }, rightButton) { cardData?.ratingContainerData?.rightButton }

        // The subtitle button reports its own click action, and its tracking data is the button
        // data itself.
        AtomicViewUtils.setClickListenerWithTracking(View.OnClickListener {
            interaction?.onZV2ResType12SubtitleClicked(cardData?.subtitleButtonData?.clickAction)
        }, subtitleButton) { cardData?.subtitleButtonData }

        // The additional-info strip reports additionalInfoData's click action. A tap still calls
        // back with a null action after the strip is hidden or its data is absent.
        AtomicViewUtils.setClickListenerWithTracking(View.OnClickListener {
            interaction?.onZV2ResType12AdditionalInfoClicked(cardData?.additionalInfoData?.clickAction)
        }, additionalInfoContainer) { cardData?.additionalInfoData }

        // The top container reports its actionItemData, with the whole topContainerData used as
        // tracking data.
        AtomicViewUtils.setClickListenerWithTracking(View.OnClickListener {
            interaction?.onZV2ResType12TopContainerClicked(cardData?.topContainerData?.actionItemData)
        }, topContainer) { cardData?.topContainerData }

        // A tap on the rating container around them reports the right button's action too, with
        // the container as the source view.
        ratingContainer.setOnClickListener(MultiTypeClickListener(this, 3))

    }

    // Builds one bottom pill; returns null when the item has no title text.
    private fun createAndGetBottomContainer(data: BottomContainerData): LinearLayout? {
        // Single-line text that ellipsizes at the end, capped at 70% of the screen width. For
        // example, a 1080 px wide screen gives a maxWidth of 756 px.
        val textView = ZTextView(context).apply {
            // Every pill reuses the same two ids, so a lookup by id from the card finds only the
            // first pill's view.
            id = R.id.bottom_text
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            compoundDrawablePadding =
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            maxWidth = (AtomicViewUtils.getScreenWidth(context) * .7f).toInt()
        }

        // The top margin of sushi_spacing_nano nudges the icon down against the text, and the end
        // margin of sushi_spacing_micro separates it from the text.
        val imageView = ZRoundedImageView(context).apply {
            id = R.id.prefix_image
            val param = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                    resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                    0
                )
            }
            layoutParams = param
        }
        // The pill is laid out horizontally, with the image first and the text after it, centred
        // in its parent.
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            AtomicViewUtils.setLayoutGravity(this, Gravity.CENTER)
            addView(imageView)
            addView(textView)
            // This listener captures the item's own data instead of reading cardData, so each pill
            // reports its own click action even when several pills are shown.
            AtomicViewUtils.setClickListenerWithTracking(View.OnClickListener {
                interaction?.onZV2ResType12BottomContainerClicked(data.clickAction)
            }, this) { data }
        }.let {
            // A null, empty or whitespace-only title discards the whole pill. Nothing is added for
            // it, and the impression and nudge callbacks are skipped.
            if (data.titleData?.text.isNullOrBlank()) {
                it.visibility = View.GONE
                null
            } else {
                it.visibility = View.VISIBLE
                AtomicViewUtils.setTextData(textView, data.zTextData)
                // Whether a suffix icon is shown depends on suffixIconData, but the drawable
                // itself comes from zSuffixIconData. Its colour falls back to sushi_black when the
                // data colour cannot be resolved.
                val suffixIconData = data.suffixIconData
                if (suffixIconData != null) {
                    textView.setTextDrawableEnd(
                        data.zSuffixIconData?.icon
                    )
                    textView.setCompoundDrawableColor(
                        AtomicViewUtils.getColorFromData(context, suffixIconData.color) ?: AtomicLibInit.getColor(
                            R.color.sushi_black
                        )
                    )
                } else {
                    textView.setTextDrawableEnd(null)
                }

                // Background and inner padding are applied only when bgColor is set, so pills
                // without it are drawn bare and unpadded. The radius is converted from dp and
                // repeated for all eight corner values; at density 2.0, a radius of 8 gives 16f
                // for each.
                if (data.bgColor != null) {
                    val cornerRadius = data.border?.radius?.let {
                        AtomicViewUtils.dpToPxFloat(it)
                    } ?: 0f
                    // The border colour falls back to sushi_grey_200, and the border width is
                    // truncated to an Int, with 0 meaning no border.
                    AtomicViewUtils.setRoundedBackground(
                        it,
                        AtomicViewUtils.getColorFromData(
                            context,
                            data.bgColor
                        ) ?: AtomicLibInit.getColor(R.color.sushi_grey_050),
                        floatArrayOf(
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ),
                        AtomicViewUtils.getColorFromData(
                            context,
                            data.border?.colors?.firstOrNull()
                        ) ?: AtomicLibInit.getColor(R.color.sushi_grey_200),
                        data.border?.width?.toInt() ?: 0
                    )
                    AtomicViewUtils.setPaddingDimens(
                        it, R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_mini,
                        R.dimen.sushi_spacing_macro,
                        R.dimen.sushi_spacing_mini
                    )
                } else {
                    it.setBackground(null)
                }

                // The image view is created fresh on each call, so hiding it here leaves no state
                // behind. Its size comes from the data and is bounded by iconSize on both axes.
                val prefixImageData = data.prefixImageData
                if (prefixImageData != null) {
                    AtomicViewUtils.setImageData(imageView, data.zPrefixImageData)
                    val (width, height) = ImageSizeHelper.getImageDimensions(
                        prefixImageData,
                        iconSize, iconSize
                    )
                    AtomicViewUtils.setViewSize(imageView, width, height)

                } else {
                    imageView.visibility = View.GONE
                }

                // This reads cardData rather than the item, which is why setData must assign
                // cardData before it builds any pills.
                cardData?.nudgeInfoData?.let { nudgeInfoData ->
                    interaction?.onNudgeVisible(it, nudgeInfoData)
                }

                it
            }
        }
    }

    /**
     * A null animation clears the view and hides it. Otherwise the view is shown, the URL is
     * loaded with the data's repeat count and restart mode, and playback starts at once.
     */
    private fun bindAnimation(
        lottieView: ZLottieAnimationView,
        animationData: AnimationData?,
        isPrefixLottie: Boolean
    ) {
        if (animationData == null) {
            lottieView.clearAnimation()
            lottieView.visibility = GONE
        } else {
            // Prefix lotties are scaled to fit the icon size.
            if(isPrefixLottie){
                // width and height are strings, and Integer.parseInt throws NumberFormatException
                // unless they are plain decimal integers.
                val assetWidth = animationData.width?.let { Integer.parseInt(it) }
                val assetHeight = animationData.height?.let { Integer.parseInt(it) }
                val ratio = animationData.heightRatio
                val (width, height) = ImageSizeHelper.getScaledDimensions(
                    this.iconSize, this.iconSize,
                    assetWidth, assetHeight, ratio
                )
                lottieView.apply {
                    // The params are changed in place and then assigned back, because setting
                    // layoutParams is what asks the view to lay itself out again.
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).let {
                        it.width = width
                        it.height = height
                        it
                    }
                }
            }

            lottieView.visibility = View.VISIBLE
            lottieView.setAnimationFromUrl(animationData.url)
            lottieView.setRepeatCount(animationData.repeatCountValue)
            lottieView.setRepeatMode(ValueAnimator.RESTART)
            // Old listeners are cleared first so that rebinding a reused view does not stack a new
            // AnimationDataListener on top of the previous one.
            lottieView.removeAllAnimatorListeners()
            lottieView.addAnimatorListener(AnimationDataListener(animationData))
            lottieView.playAnimation()
        }

    }


    /**
     * Only lotties whose data says shouldPlayLottie are resumed, and resume continues from the
     * frame where the pause left off. The background check casts mediaData to AnimationData
     * without looking at bgMedia.type.
     */
    override fun onAttachToWindow() {
        if ((cardData?.bgMedia?.mediaData as? AnimationData)?.shouldPlayLottie() == true) {
            bgLottie.resumeAnimation()
        }

        if ((cardData?.additionalInfoData?.prefixImageData?.animationData)?.shouldPlayLottie() == true) {
            infoPrefixLottie.resumeAnimation()
        }

        if ((cardData?.topContainerData?.imageData?.animationData)?.shouldPlayLottie() == true) {
            topContainer.lottieImageView.lottieAnimationView.resumeAnimation()
        }
    }

    /**
     * All three lotties are paused on detach without any condition, including views that are
     * hidden or never loaded.
     */
    override fun onDetachFromWindow() {
        bgLottie.pauseAnimation()
        infoPrefixLottie.pauseAnimation()
        topContainer.lottieImageView.lottieAnimationView.pauseAnimation()
    }

    /**
     * A null model returns at once, leaving the previous binding and cardData untouched.
     */
    override fun setData(dataParam: ZV2ResCardData12?) {
        val data = dataParam ?: return
        cardData = data
        contentDescription = data.contentDescription?.accessibilityTextToRead

        AtomicViewUtils.setTextData(titleView, data.titleData)

        AtomicViewUtils.setTextData(subtitleView, data.subtitleData)

        // return@let leaves only this block, so the rest of setData still runs when there is no
        // rating data.
        data.ratingContainerData.let {
            val ratingSnippetItemData = it?.ratingData ?: run {
                ratingSnippet.visibility = View.GONE
                return@let
            }
            // The tag size and the cleared title font are written into the model object itself, so
            // the caller's data is changed by binding.
            ratingSnippet.visibility = View.VISIBLE
            (ratingSnippetItemData.ratingData as? V2TagRatingData)?.tagSize =
                RATING_DIMEN_TYPES.BIG_TAG
            (ratingSnippetItemData.ratingData as? V2TagRatingData)?.titleData?.font = null
            ratingSnippet.setRatingSnippetItem(ratingSnippetItemData)
        }

        ZButton.setButtonData(rightButton, data.ratingContainerData?.rightButton)
        // The button is only clickable when it has an action. The container stays visible if
        // either part exists; for example, a button with no rating shows the container with the
        // snippet hidden.
        rightButton.isClickable = data.ratingContainerData?.rightButton?.clickAction != null
        ratingContainer.visibility =
            if (data.ratingContainerData?.rightButton != null || data.ratingContainerData?.ratingData != null) VISIBLE else GONE

        ZButton.setButtonData(subtitleButton, data.subtitleButtonData)
        subtitleButton.typeface =
            AtomicViewUtils.getTypefaceForFont(data.subtitleButtonData?.font, context)

        // The text size type falls back to 2 when there is no font. The dimension is resolved to
        // pixels and set with COMPLEX_UNIT_PX, so it is not scaled a second time.
        subtitleButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX, AtomicLibInit.getDimensionPixelSize(
                ZTextView.getTextSizeDimen(
                    data.subtitleButtonData?.font?.let { AtomicViewUtils.getTextSizeType(it) }
                        ?: 2
                )
            ).toFloat()
        )
        subtitleButton.compoundDrawablePadding =
            AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

        val iconSize = this.iconSize
        val topContainerData = data.topContainerData
        if (topContainerData != null) {
            topContainer.setData(topContainerData)

            // An empty animation URL selects the static image, using FIT_XY and the image's width,
            // height and aspect ratio. Otherwise the lottie's listener is replaced and its string
            // width and height are parsed. In both cases the result is bounded by iconSize.
            val (imgWidth, imgHeight) = if (topContainerData.imageData?.animationData?.url.isNullOrEmpty()) topContainer.lottieImageView.imageView.apply {
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
            }.let {
                ImageSizeHelper.getScaledDimensions(
                    iconSize, iconSize,
                    topContainerData.imageData?.width, topContainerData.imageData?.height,
                    topContainerData.imageData?.aspectRatio
                )
            } else topContainer.lottieImageView.lottieAnimationView.apply {
                removeAllAnimatorListeners()
                addAnimatorListener(
                    AnimationDataListener(
                        topContainerData.imageData?.animationData
                    )
                )
            }.let {
                ImageSizeHelper.getScaledDimensions(
                    iconSize,
                    iconSize,
                    topContainerData.imageData?.animationData?.width?.let { width ->
                        Integer.parseInt(
                            width
                        )
                    },
                    topContainerData.imageData?.animationData?.height?.let { height ->
                        Integer.parseInt(height)
                    },
                    topContainerData.imageData?.animationData?.heightRatio
                )
            }
            // The cast assumes the image view sits inside a LinearLayout; any other parent type
            // throws ClassCastException. The end margin is zeroed on every bind.
            topContainer.lottieImageView.layoutParams =
                (topContainer.lottieImageView.layoutParams as LinearLayout.LayoutParams)
                    .apply {
                        marginEnd = 0
                    }
            // The last argument is true exactly when an animation URL is present, which matches
            // the branch chosen above.
            topContainer.updateImageSize(
                imgWidth,
                imgHeight,
                null,
                R.dimen.sushi_spacing_nano,
                !topContainerData.imageData?.animationData?.url.isNullOrEmpty()
            )

        } else {
            topContainer.visibility = View.GONE
        }

        val bottomContainerLayout = bottomContainer
        // The pills are built fresh each time, so the old ones are removed first. A non-null
        // bottomContainerItems list takes priority over the single bottomContainerData.
        bottomContainerLayout.removeAllViews()
        val bottomContainerItems = data.bottomContainerItems

        // A non-null but empty list still makes the container visible, just with no children.
        if (bottomContainerItems != null) {
            bottomContainerLayout.visibility =
                VISIBLE
            // Every pill gets sushi_spacing_macro as its end margin except the final index, which
            // gets sushi_spacing_femto. With three items, indexes 0 and 1 get macro and index 2
            // gets femto. Skipped items still count, so if the final item has no title, the last
            // shown pill keeps macro.
            bottomContainerItems.forEachIndexed { index, bottomItem ->
                val viewToAdd = createAndGetBottomContainer(
                    data = bottomItem
                )?.also { view ->
                    interaction?.onZV2ResType12Impression(view, bottomItem.toolTipDataContainer)

                    view.layoutParams?.let {
                        AtomicViewUtils.setMarginDimens(
                            view,
                            marginEnd = if (index < bottomContainerItems.size - 1) R.dimen.sushi_spacing_macro else R.dimen.sushi_spacing_femto
                        )
                    }
                }
                if (viewToAdd != null)
                    bottomContainerLayout.addView(viewToAdd)
            }

        } else {
            // With only a single item, the container is hidden again when that item has no title.
            // The impression fires only when the pill is actually added.
            data.bottomContainerData?.let { bottomDataMember ->
                bottomContainerLayout.visibility =
                    VISIBLE
                val viewToAdd = createAndGetBottomContainer(
                    data = bottomDataMember
                )
                if (viewToAdd != null){
                    interaction?.onZV2ResType12Impression(viewToAdd, bottomDataMember.toolTipDataContainer)
                    bottomContainerLayout.addView(viewToAdd)
                }
                else bottomContainerLayout.visibility = GONE
            } ?: run {
                bottomContainerLayout.visibility = GONE
            }
        }

        data.additionalInfoData?.let { additionalInfo ->
            additionalInfoContainer.let {
                // Unlike the pills, this check is isNullOrEmpty, so a whitespace-only title still
                // shows the strip.
                if (additionalInfo.titleData?.text.isNullOrEmpty()) {
                    it.visibility = GONE
                }
                else {
                    it.visibility = VISIBLE
                    AtomicViewUtils.setTextData(infoText, data.additionalInfoData?.zTextData)
                    infoText.compoundDrawablePadding =
                        AtomicLibInit.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)

                    data.additionalInfoData?.suffixIconData?.let { suffixIcon ->
                        AtomicViewUtils.setIconData(rightIcon, data.additionalInfoData?.zSuffixIconData)
                        // The suffix size is given in dp and converted to pixels. Without a size,
                        // it falls back to iconSize.
                        val rightIconSize = suffixIcon.size?.let { size -> AtomicViewUtils.dpToPxInt(size) } ?: iconSize
                        AtomicViewUtils.setViewSize(rightIcon, rightIconSize, rightIconSize)
                    } ?: run {
                        rightIcon.visibility = GONE
                    }

                    // A non-empty animation URL selects the prefix lottie and hides the image.
                    // Otherwise the lottie is hidden and the image is loaded and sized from the
                    // data, with 1f and size_44 as the fallback arguments.
                    data.additionalInfoData?.prefixImageData?.animationData?.takeIf { it.url.isNullOrEmpty().not() }?.also {
                        infoPrefixImage.visibility = GONE
                        bindAnimation(infoPrefixLottie, it, true)
                    } ?: run {
                        infoPrefixLottie.visibility = GONE
                        AtomicViewUtils.loadImageData(infoPrefixImage, data.additionalInfoData?.zPrefixImageData, null)
                        AtomicViewUtils.setImageSizeFromData(infoPrefixImage, data.additionalInfoData?.prefixImageData, 1f, R.dimen.size_44)
                    }

                    // The background is chosen in order: a solid rounded fill when bgColor is set,
                    // else a gradient when its colour list is non-empty, else no background. Both
                    // fills share this radius and fall back to white for the fill and border
                    // colours.
                    val cornerRadius =
                        additionalInfo.border?.radius?.let { AtomicViewUtils.dpToPxFloat(it) }
                            ?: 0f

                    data.additionalInfoData?.bgColor?.let { _ ->
                        AtomicViewUtils.setRoundedBackground(
                            it,
                            AtomicViewUtils.getColorFromData(context, additionalInfo.bgColor)
                                ?: AtomicLibInit.getColor(R.color.sushi_white),
                            floatArrayOf(
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius,
                                cornerRadius
                            ),
                            AtomicViewUtils.getColorFromData(
                                context,
                                data.additionalInfoData?.border?.colors?.firstOrNull())
                                ?: AtomicLibInit.getColor(R.color.sushi_white),
                            data.additionalInfoData?.border?.width?.toInt() ?: 0
                        )
                    } ?: run {
                        if (!data.additionalInfoData?.gradientColorData?.colors.isNullOrEmpty()) {
                            ActivityUtils2.setGradientBackground(
                                it,
                                additionalInfo.gradientColorData!!,
                                floatArrayOf(
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius,
                                    cornerRadius
                                ),
                                AtomicViewUtils.getGradientOrientation(additionalInfo.gradientColorData)
                                    ?: GradientDrawable.Orientation.LEFT_RIGHT,
                                AtomicViewUtils.getColorFromData(
                                    context,
                                    data.additionalInfoData?.border?.colors?.firstOrNull())
                                    ?: AtomicLibInit.getColor(R.color.sushi_white),
                                data.additionalInfoData?.border?.width?.toInt()
                                    ?: 0
                            )
                        } else {
                            it.background = null
                        }
                    }
                }
            }
        } ?: run {
            additionalInfoContainer.visibility = GONE
        }

        // Only the types "image" and "lottie" are handled. Any other type leaves both background
        // views exactly as the previous bind left them, while a missing bgMedia hides both.
        data.bgMedia?.also {
            when (data.bgMedia?.type) {
                "image" -> {
                    bgLottie.visibility = GONE
                    // The image URL is null when mediaData is not ImageData. The loaded result is
                    // delivered to a BgImageTarget built around this card.
                    ImageLoader.with(context)
                        .load((data.bgMedia?.mediaData as? ImageData)?.url)
                        .into(BgImageTarget(this))
                }

                "lottie" -> {
                    bgImage.visibility = GONE
                    // If mediaData is not an AnimationData, the cast yields null and bindAnimation
                    // hides the lottie.
                    bindAnimation(this.bgLottie, data.bgMedia?.mediaData as? AnimationData, false)
                }
            }
        } ?: run {
            bgLottie.visibility = View.GONE
            bgImage.visibility = GONE
        }
        // Margins and padding from layoutConfigData are applied last, after every section has been
        // bound.
        AtomicViewUtils.setLayoutConfigMargins(this, data.layoutConfigData)
        AtomicViewUtils.setLayoutConfigPadding(this, data.layoutConfigData)
    }
}
