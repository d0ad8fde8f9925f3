/*
 * Renders a card snippet from CrystalSnippetDataType2 with an optional left image and overlay
 * icon, a title with an optional tag, and a subtitle. It also shows a row holding subtitle2 and a
 * rating, a right icon, background and right images, and one of two button arrangements.
 * Construction inflates the layout and caches the child views. setData stores the data, then walks
 * its fields in order, binding a view when its field is present and hiding it otherwise. When
 * shouldUseTextContainerButton is true, the text-container buttons are bound directly; otherwise
 * setUpButtonLayouts picks a single-button row or a three-button row. Several later steps in
 * setData overwrite the visibility of llContainer set by earlier steps, so the order of those
 * blocks decides what is finally shown.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.camera.core.BundleAndColorHelpers
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.application.zomato.tabbed.fragment.TabsClickDispatcher
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.menucart.rv.viewholders.ViewClickHandler
import com.zomato.android.zcommons.aerobar.AerobarClickListener
import com.zomato.chatsdk.chatuikit.snippets.SnippetClickListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.ResPageClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewHolderOwner
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineLoaderAction
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineSnippetUtils
import com.zomato.ui.lib.utils.ActivityUtils2

class CrystalSnippetType2View @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: CrystalSnippetType2Listener? = null
) : ConstraintLayout(context, attributeSet, defStyleAttr), DataBindable<CrystalSnippetDataType2> {

    /**
     * Starts at macro spacing and is reassigned on each setData that has a right icon: macro
     * spacing when the icon has a border, femto spacing otherwise. It then pads all four sides of
     * rightIcon.
     */
    private var iconPadding: Int

    private val spacingFemto = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    private val spacingNano = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    private val spacingMicro = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val iconTextSize = resources.getDimension(R.dimen.size_5)
    private val spacingMini = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

    private val spacingMacro = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * Square side given to rightIcon only when its icon data has a border.
     */
    private val iconSize: Int = resources.getDimensionPixelSize(R.dimen.size_38)

    init {
        iconPadding =
            resources.getDimensionPixelSize(
                R.dimen.sushi_spacing_macro
            )
    }

    /**
     * Default left-image side, passed to TimelineSnippetUtils.setLeftImage. It is also the
     * fallback when the image data gives no width or height. It is declared before the second init
     * block, so it is ready when that block runs.
     */
    private val imageSize: Int = resources.getDimensionPixelSize(R.dimen.size_48)
    /* Views */
    private val onlyButton: ZButton
    private val spaceView: Space
    private val spaceViewTwo: Space
    private val firstButton: ZButton
    private val middleButton: ZButton
    private val secondButton: ZButton
    private val verticalSeparator: View
    private val verticalSeparatorTwo: View
    private val leftImageContainer: FrameLayout
    private val imageGradient: View
    private val image: ZRoundedImageView
    private val title: ZTextView
    private val titleTag: ZTag
    private val subtitle: ZTextView
    private val rightIcon: ZIconFontTextView
    private val bgImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val llContainer: ConstraintLayout
    private val subtitle2: ZTextView
    private val ratingView: RatingSnippetItem
    private val subtitleRatingContainer: LinearLayout
    private val textLayout: ConstraintLayout
    private val overlayIcon: ZIconFontTextView
    private val secondButtonLoader: ZProgressView

    private val buttonLayout1: View
    private val buttonLayout2: View
    private val button1: ZButton
    private val button2: ZButton
    private val buttonLayout: LinearLayout

    /**
     * Holds the last non-null value passed to setData. It is still null while the init block below
     * runs.
     */
    @JvmField
    var data: CrystalSnippetDataType2? = null

    init {
        // Inflates with this view as parent, so the layout's children sit directly under this
        // ConstraintLayout. Every findViewById below needs its id to exist in that layout.
        View.inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)
        onlyButton = findViewById(R.id.only_button)
        spaceView = findViewById(R.id.space_view)
        spaceViewTwo = findViewById(R.id.space_view_2)
        firstButton = findViewById(R.id.first_button)
        middleButton = findViewById(R.id.middle_button)
        secondButton = findViewById(R.id.second_button)
        verticalSeparator = findViewById(R.id.vertical_separator)
        verticalSeparatorTwo = findViewById(R.id.vertical_separator_2)
        leftImageContainer = findViewById(R.id.left_image_container)
        imageGradient = findViewById(R.id.image_gradient)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        titleTag = findViewById(R.id.title_tag)
        subtitle = findViewById(R.id.subtitle)
        rightIcon = findViewById(R.id.right_icon)
        bgImage = findViewById(R.id.bg_image)
        rightImage = findViewById(R.id.right_image)
        llContainer = findViewById(R.id.ll_container)
        subtitle2 = findViewById(R.id.subtitle2)
        ratingView = findViewById(R.id.rating_view)
        subtitleRatingContainer = findViewById(R.id.subtitle_rating_container)
        textLayout = findViewById(R.id.text_layout)
        overlayIcon = findViewById(R.id.overlay_icon)
        secondButtonLoader = findViewById(R.id.second_button_loader)

        buttonLayout1 = findViewById(R.id.button_layout_1)
        buttonLayout2 = findViewById(R.id.button_layout_2)
        button1 = findViewById(R.id.button1)
        button2 = findViewById(R.id.button2)
        buttonLayout = findViewById(R.id.button_layout)

        setOnClickListener(CrystalSnippetClickListener(this))
        // At this point data is still null, so button1 and button2 get no button data here.
        // setData binds them through ZButton.bindButtonData when text-container mode is on.
        AtomicViewUtils.setupButton(button1, data?.leftButton, SnippetClickListener(this, 4))
        AtomicViewUtils.setupButton(
            button2,
            data?.rightButton,
            ResPageClickListener(
                this,
                4
            )
        )
    }

    /**
     * A null type returns early and leaves the padding unchanged. A "text" button gets zero
     * padding. Any other type gets micro spacing on the left and right (the variable named arrow)
     * and macro spacing on the top and bottom (the variable named color).
     */
    fun setButtonPadding(button: ZButton, type: String?) {
        when (type ?: return) {
            "text" -> button.setPadding(0, 0, 0, 0)
            else ->  {
                val color = AtomicViewUtils.dimenToPx(R.dimen.sushi_spacing_macro, context)
                val arrow = AtomicViewUtils.dimenToPx(R.dimen.sushi_spacing_micro, context)
                button.setPadding(arrow, color, arrow, color)
            }
        }
    }

    /**
     * With neither a middle nor a right button, buttonLayout1 shows onlyButton for leftButton;
     * otherwise buttonLayout2 shows the first, middle and second buttons, each only when its data
     * exists. For example, data with only leftButton takes the first branch, while leftButton plus
     * rightButton takes the second with middleButton hidden. In both rows a spacer takes the left
     * image's width, or is hidden when there is no left image.
     */
    private fun setUpButtonLayouts(d: CrystalSnippetDataType2) {

        // A local copy, so a width read from leftImage does not overwrite the imageSize field that
        // setData later passes to setLeftImage.
        var imageSize: Int = this.imageSize

        if (d.middleButton == null && d.rightButton == null) {
            buttonLayout1.visibility = VISIBLE
            buttonLayout2.visibility = GONE

            d.leftButton?.apply {
                onlyButton.visibility = VISIBLE
                ZButton.setButtonData(onlyButton, this, 0, 6)
                setButtonPadding(onlyButton, type)

                d.leftImage?.let {
                    // The width goes through dpToPx; when leftImage has no width, the default
                    // imageSize is kept.
                    imageSize = d.leftImage?.width?.let {
                        AtomicViewUtils.dpToPx(it)
                    } ?: imageSize
                    spaceView.layoutParams.width = imageSize
                    spaceView.visibility = VISIBLE
                } ?: run {
                    spaceView.visibility = GONE
                }
                // Inside apply, this is the left button's data. It is passed to the dispatcher
                // together with the view and the whole snippet data.
                onlyButton.setOnClickListener(
                    TabsClickDispatcher(this, 3, this@CrystalSnippetType2View, d)
                )
            } ?: run {
                // setData can run again on the same view, so a listener left from an earlier
                // binding is removed here.
                onlyButton.visibility = GONE
                onlyButton.setOnClickListener(null)
            }
        } else {
            buttonLayout1.visibility = GONE
            buttonLayout2.visibility = VISIBLE
            d.leftButton?.apply {
                firstButton.visibility = VISIBLE
                ZButton.setButtonData(firstButton, this, 0, 6)
                setButtonPadding(firstButton, type)
                firstButton.setOnClickListener(
                    AerobarClickListener(
                        this@CrystalSnippetType2View,
                        2,
                        d,
                        this
                    )
                )
            } ?: run {
                firstButton.visibility = GONE
                firstButton.setOnClickListener(null)
            }
            d.middleButton?.apply {
                middleButton.visibility = VISIBLE
                ZButton.setButtonData(middleButton, this, 0, 6)
                setButtonPadding(middleButton, type)
                middleButton.setOnClickListener(
                    ViewClickHandler(
                        this@CrystalSnippetType2View,
                        2,
                        d,
                        this
                    )
                )
            } ?: run {
                middleButton.visibility = GONE
                middleButton.setOnClickListener(null)
            }
            d.rightButton?.apply {
                secondButton.visibility = VISIBLE
                ZButton.setButtonData(secondButton, d.rightButton, 0, 6)
                setButtonPadding(secondButton, d.rightButton?.type)
                // Called each time the right button is bound, before its click listener is set.
                interaction?.onRightButtonBound()

                secondButton.setOnClickListener(object : ViewHolderOwner(0L) {
                    override fun onViewClicked(v: View?) {
                        // The host receives the snippet data plus a TimelineLoaderAction holding
                        // the button and its loader view.
                        interaction?.onLoaderAction(
                            d,
                            TimelineLoaderAction(secondButton, secondButtonLoader, null)
                        )
                        // Tracking is sent only when the button does not disable click tracking
                        // and a tracking provider is configured.
                        if (!d.rightButton!!.disableClickTracking()) {
                            AtomicLibInit.provider?.trackingProvider()?.let {
                                TrackingProvider.TrackingHelper.trackClick(
                                    it,
                                    d.rightButton,
                                    null,
                                    14
                                )
                            }
                        }
                    }
                })
            } ?: run {
                secondButton.visibility = GONE
                secondButton.setOnClickListener(null)
            }
            // takeIf keeps only true, so both null and false hide the two separators.
            d.showButtonSeparator?.takeIf { it }?.let {
                verticalSeparator.visibility = VISIBLE
                verticalSeparatorTwo.visibility = VISIBLE
            } ?: run {
                verticalSeparator.visibility = GONE
                verticalSeparatorTwo.visibility = GONE
            }
            // Same spacer sizing as the single-button row, applied to the spacer in the
            // three-button row.
            d.leftImage?.let {
                imageSize = d.leftImage?.width?.let {
                    AtomicViewUtils.dpToPx(it)
                } ?: imageSize
                spaceViewTwo.layoutParams.width = imageSize
                spaceViewTwo.visibility = VISIBLE
            } ?: run {
                spaceViewTwo.visibility = GONE
            }
        }
    }

    /**
     * A null argument returns at once, leaving the previous data and views on screen. Because most
     * blocks below both show and hide their views, binding new data replaces what an earlier call
     * displayed.
     */
    override fun setData(data: CrystalSnippetDataType2?) {
        if (data == null) return

        this.data = data

        // Loading and sizing of the left image are delegated using the default imageSize. The
        // block below then sizes the gradient and sets the image background.
        TimelineSnippetUtils.setLeftImage(
            context,
            data.leftImage,
            null,
            image,
            leftImageContainer,
            imageSize
        )

        // Only an explicit true selects the text-container buttons; null or false fall back to
        // setUpButtonLayouts and hide buttonLayout.
        if (data.shouldUseTextContainerButton == true) {
            buttonLayout.visibility = VISIBLE
            ZButton.bindButtonData(button1, data.leftButton)
            ZButton.bindButtonData(button2, data.rightButton)
        } else {
            setUpButtonLayouts(data)
            buttonLayout.visibility = GONE
        }

        data.leftImage?.run {
            // The gradient square follows the image height, not its width. Worked example: a
            // height converting to 144 px with a border width of 2 px gives 144 - 2*2 = 140 px for
            // each side. When there is no border, or the border has no width, the subtracted sum
            // is 0.
            val calculatedWidth = height?.let { AtomicViewUtils.dpToPx(it) } ?: imageSize
            val borderWidth = border?.width?.let { AtomicViewUtils.floatDpToPx(it) } ?: 0
            val borderWidthSum = if(border != null && borderWidth != null) borderWidth*2 else 0
            val correctWidth = calculatedWidth - borderWidthSum
            leftImageContainer.visibility = View.VISIBLE
            (imageGradient.layoutParams as? FrameLayout.LayoutParams)?.apply {
                this.height = correctWidth
                this.width = correctWidth
            }
            // When bgColor cannot be resolved, the image background is cleared rather than keeping
            // the color from an earlier binding.
            AtomicViewUtils.resolveColor(context, bgColor)?.let { color ->
                image.setBackgroundColor(color)
            } ?: run {
                image.background = null
            }
        } ?: run {
            leftImageContainer.visibility = View.GONE
        }

        // The top is always pinned to text_layout; the -1 on the next statement unsets the bottom
        // constraint in every case other than title-without-subtitle.
        val leftImageLayoutParams = leftImageContainer.layoutParams as? ConstraintLayout.LayoutParams
        leftImageLayoutParams?.topToTop = R.id.text_layout

        // The image is bottom-aligned to the text block only when there is a title without a subtitle
        leftImageLayoutParams?.bottomToBottom =
            if (!data.title?.text.isNullOrBlank() && data.subtitle?.text.isNullOrBlank()) R.id.text_layout else -1

        // Reassigning the params makes the layout apply the changed constraints.
        leftImageContainer.setLayoutParams(leftImageLayoutParams)

        // Runs after the gradient has been sized above.
        TimelineSnippetUtils.setOverlayIcon(overlayIcon, data.leftImage, imageGradient)

        // spaceView may already have been set in setUpButtonLayouts; here it is set again from
        // leftImage alone, whatever button mode is active.
        data.leftImage?.let {
            spaceView.visibility = View.VISIBLE
            // The image reacts to taps only when leftImage has a clickAction; otherwise any
            // earlier listener is removed.
            data.leftImage?.clickAction?.let {
                image.setOnClickListener(
                    DispatchingClickListener(
                        14, this,
                        data
                    )
                )
            }
                ?: image.setOnClickListener(null)
        } ?: run {
            spaceView.visibility = View.GONE
        }
        // The title text takes the theme's textColorPrimary attribute; a null title hides the
        // view.
        data.title?.let {
            AtomicViewUtils.setTextData(
                title,
                ZTextData.ZTextDataBuilder.create(
                    ZTextData.Companion,
                    24,
                    it,
                    null, null, null, null, null,
                    android.R.attr.textColorPrimary, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0,
                    null, null, null, null, null,
                    67108732
                ),
                0, false, null, null, 30
            )
        } ?: run {
            title.visibility = View.GONE
        }

        data.titleTag?.let { zTagData ->
            titleTag.visibility = VISIBLE
            titleTag.setZTagDataWithVisibility(
                ZTagData.ZTagDataBuilder.create(ZTagData.Companion, zTagData, 0, 0, 0, 0, 0, null, null, 1022)
            )
            // The tag background falls back to white when its color cannot be resolved. The stroke
            // color comes from borderColor, with the same white fallback.
            val bgColor = BundleAndColorHelpers.resolveTagBackgroundColor(context, "getContext(...)", zTagData, context) ?: resources.getColor(R.color.sushi_white)
            AtomicViewUtils.setRoundedStrokeBackground(
                titleTag,
                bgColor, spacingMicro.toFloat(), AtomicViewUtils.resolveColor(
                    context, zTagData.borderColor
                ) ?: resources.getColor(R.color.sushi_white), resources.getDimensionPixelSize(R.dimen.dimen_point_seven),
                null, 96
            )
            // The tag gets mini spacing left and right and nano spacing top and bottom.
            titleTag.setPadding(spacingMini, spacingNano, spacingMini, spacingNano)
        } ?: run {
            titleTag.visibility = GONE
        }

        data.subtitle?.let {
            AtomicViewUtils.setTextData(
                subtitle,
                ZTextData.ZTextDataBuilder.create(
                    ZTextData.Companion,
                    21,
                    it,
                    null, null, null, null, null,
                    0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0,
                    null, null, null, null, null,
                    67108604
                ),
                0, false, null, null, 30
            )
        } ?: run {
            // In text-container mode, a missing subtitle is INVISIBLE rather than GONE, so it
            // still takes up its space in the text block.
            if(data.shouldUseTextContainerButton == true){
                subtitle.visibility = INVISIBLE
            }
            else{
                subtitle.visibility = View.GONE
            }
        }

        data.rightIconData?.let { iconData ->
            rightIcon.visibility = View.VISIBLE
            rightIcon.text = iconData.code
            rightIcon.setTextColor(
                rightIcon.context?.let { AtomicViewUtils.resolveTextColor(it, iconData.color) ?: 0 } ?: 0
            )
            rightIcon.setOnClickListener(
                ThankYouClickListener(
                    14,
                    this,
                    iconData
                )
            )

            // The border width in dp is converted to pixels, or femto spacing is used when there
            // is no border width. The color is the first border color, or white when there is
            // none.
            val dimension = iconData.border?.width?.let { AtomicViewUtils.dpToPx(it.toInt()) } ?: spacingFemto
            AtomicViewUtils.setStrokeBackground(rightIcon,
                resources.getColor(R.color.sushi_white),
                spacingFemto.toFloat(),
                dimension,
                AtomicViewUtils.resolveColor(
                    context,
                    iconData.border?.colors?.let { colors -> ListUtils2.getOrNull(0, colors) }
                ) ?: resources.getColor(R.color.sushi_white))
            // A bordered icon becomes a fixed iconSize square with iconTextSize text and macro
            // padding. A borderless icon wraps its content, uses macro spacing as its text size
            // and gets femto padding.
            if (iconData.border != null) {
                rightIcon.layoutParams = rightIcon.layoutParams.apply {
                    width = iconSize
                    height = iconSize
                }
                rightIcon.textSize = iconTextSize
                iconPadding = spacingMacro
            } else {
                rightIcon.layoutParams = rightIcon.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                rightIcon.textSize = spacingMacro.toFloat()
                iconPadding = spacingFemto
            }
            rightIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        } ?: run {
            rightIcon.visibility = View.GONE
        }

        data.bgImage?.let {
            bgImage.visibility = VISIBLE
            // Shown only when bgImage data exists; otherwise the view is hidden.
            AtomicViewUtils.loadImage(bgImage, it, null, null, 30)
        } ?: run {
            bgImage.visibility = View.GONE
        }

        // The right image and its spacing, taken from the extra spacing resource, are handed to
        // TimelineSnippetUtils.
        TimelineSnippetUtils.setRightImage(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            rightImage,
            data.rightImage
        )

        // The llContainer visibility set here is provisional: the rating block and the
        // title/subtitle check below each overwrite it.
        data.subtitle2?.let {
            llContainer.visibility = View.VISIBLE
            subtitle2.visibility = View.VISIBLE
            AtomicViewUtils.setTextData(
                subtitle2, ZTextData.ZTextDataBuilder.create(
                    ZTextData.Companion, 13, data.subtitle2,
                    null, null, null, null, null,
                    0, R.color.sushi_grey_800, null, 0, 0, null, null, 0, 0, 0, 0, 0,
                    null, null, null, null, null,
                    67108604
                ),
                0, false, null, null, 30
            )
        } ?: run {
            llContainer.visibility = View.GONE
            subtitle2.visibility = View.GONE
        }
        // If subtitle2 exists but ratingSnippet is null, this block hides llContainer again. The
        // title/subtitle check below then settles its final state.
        data.ratingSnippet?.let {
            llContainer.visibility = View.VISIBLE
            ratingView.visibility = View.VISIBLE
            ratingView.setRatingData(
                RATING_DIMEN_TYPES.CRYSTAL_SNIPPET, arrayListOf(it)
            )
        } ?: run {
            llContainer.visibility = View.GONE
            ratingView.visibility = View.GONE
        }

        // The subtitle2-and-rating row is hidden only when both are absent.
        if (data.subtitle2 == null && data.ratingSnippet == null) {
            subtitleRatingContainer.visibility = View.GONE
        } else {
            subtitleRatingContainer.visibility = View.VISIBLE
        }

        // This sets llContainer's final state: it is shown whenever there is a title or a
        // subtitle. Example: with a title set and subtitle2 and rating null, llContainer and
        // textLayout are visible and subtitleRatingContainer is gone.
        if (data.subtitle == null && data.title == null) {
            llContainer.visibility = View.GONE
            textLayout.visibility = View.GONE
        } else {
            llContainer.visibility = View.VISIBLE
            textLayout.visibility = View.VISIBLE
        }
        // With neither a right nor a middle button, one of llContainer's margins is set to 0. When
        // such a button exists outside text-container mode, that margin is set to the base
        // spacing. In text-container mode with buttons, it is left unchanged.
        if(data.rightButton == null && data.middleButton == null){
            AtomicViewUtils.setMargins(llContainer, null, null, null, 0, 7)
        }
        else if(data.shouldUseTextContainerButton != true){
            AtomicViewUtils.setMargins(
                llContainer, null, null, null,
                resources.getDimension(R.dimen.sushi_spacing_base).toInt(), 7
            )
        }
        // Click feedback on this snippet follows whether the snippet has its own click action.
        if (data.clickAction != null) {
            // Feedback is turned off explicitly in the else branch, so a rebinding without a
            // clickAction drops the feedback enabled by an earlier binding.
            ActivityUtils2.enableClickFeedback(this, 0, null, 14)
        } else {
            ActivityUtils2.disableClickFeedback(this)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
