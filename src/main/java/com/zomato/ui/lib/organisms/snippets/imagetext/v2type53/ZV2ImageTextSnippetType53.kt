/*
 * Renders a card snippet from V2ImageTextSnippetDataType53: a title, up to three subtitles, a
 * right-side image or Lottie animation, an optional button, a background image or animation, and a
 * countdown tag on the left or right. setData is the entry point. It sets most children's
 * visibility, size, padding and background from the data, and rebuilds the image constraints
 * inside root with a reused ConstraintSet. When a timer has a start time, it registers this view
 * as a listener on a GlobalTimer. The timer then drives onTick, which rewrites the tag text and
 * visibility, while the attach and detach callbacks add and remove that listener. A click anywhere
 * on the view is passed to the Interaction with the last bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.AttachAwareView
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.lib.utils.ActivityUtils
import com.zomato.ui.lib.utils.GlobalTimer
import java.text.DecimalFormat

/**
 * A FrameLayout that inflates the type 53 layout into itself and binds
 * V2ImageTextSnippetDataType53. It also acts as a GlobalTimer listener and reacts to window attach
 * and detach so timer ticks follow its lifecycle.
 */
class ZV2ImageTextSnippetType53 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: Interaction? = null
) : FrameLayout(ctx, attrs, defStyle),
    DataBindable<V2ImageTextSnippetDataType53>,
    GlobalTimer.TimerListener,
    AttachAwareView {

    /**
     * Used for the right image when its data gives no aspect ratio, which makes the image square.
     */
    private val defaultAspectRatio = 1f
    private val bgImage: ZRoundedImageView
    private val bgLottieView: ZLottieAnimationView
    private val subtitleContainer: FrameLayout
    private val buttonText: ZTextView
    private val imageView: ZRoundedImageView
    private val lottieView: ZLottieAnimationView
    private val leftTag: ZImageTagView
    private val rightTag: ZImageTagView
    private val tagTriangleView: View
    private val leftContainer: LinearLayout
    private val subtitle: ZTextView
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val title: ZTextView
    private val titleLeftImage: ZRoundedImageView
    private val root: ConstraintLayout
    private val tiltedView: View
    /**
     * Padding and corner radius of the gradient subtitle container. It also feeds imageWidth
     * below.
     */
    private val paddingHorizontal = AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_base, context)
    private val paddingVertical = AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context)
    /**
     * The bottom, side and top paddings below apply to this view only when a tilted background
     * colour is present.
     */
    private val bottomSpacing = AtomicViewUtils.getDimenPixels(R.dimen.size_20, context)
    private val sidePadding = AtomicViewUtils.getDimenPixels(R.dimen.size_24, context)
    private val topPadding = AtomicViewUtils.getDimenPixels(R.dimen.size_28, context)
    /**
     * Padding used in place of the larger paddings when the tilted background or the subtitle
     * gradient is absent.
     */
    private val minimalSpacing = AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_femto, context)
    // A third of the screen width left after the horizontal padding on both sides
    private val imageWidth = (AtomicViewUtils.getScreenWidth(context) - paddingHorizontal * 2) / 3

    /**
     * Reused on every setData call; each call clones root's current constraints before changing
     * the image's TOP and END links.
     */
    private val constraintSet = ConstraintSet()
    /**
     * The timer from the latest bind, if any. setData drops its listener before binding a new one
     * so ticks from an earlier binding stop reaching this view.
     */
    private var timer: GlobalTimer? = null

    /**
     * Last bound data, kept even when null, so onTick and the click listener read the current
     * binding.
     */
    private var data: V2ImageTextSnippetDataType53? = null

    init {
        inflate(ctx, R.layout.layout_v2_image_text_snippet_type_53, this)
        bgImage = findViewById(R.id.bgImage)
        bgLottieView = findViewById(R.id.bgLottieView)
        buttonText = findViewById(R.id.buttontext)
        imageView = findViewById(R.id.image)
        leftContainer = findViewById(R.id.leftContainer)
        leftTag = findViewById(R.id.leftTag)
        lottieView = findViewById(R.id.lottieView)
        rightTag = findViewById(R.id.rightTag)
        subtitle = findViewById(R.id.subtitle)
        subtitle2 = findViewById(R.id.subtitle2)
        tagTriangleView = findViewById(R.id.tag_triangle_view)
        title = findViewById(R.id.title)
        titleLeftImage = findViewById(R.id.title_left_image)
        subtitleContainer = findViewById(R.id.subtitle_container)
        subtitle3 = findViewById(R.id.subtitle3)
        tiltedView = findViewById(R.id.tiltedView)
        root = findViewById(R.id.root)

        // Full width and content height, so the parent list decides only the vertical extent from
        // content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The click sends whatever data is bound at click time, which is null after setData(null).
        setOnClickListener { interaction?.v2ImageTextSnippetType53SnippetClick(data) }
        // Clipping is turned off on root, the tilted view and this frame so a tag, triangle or
        // tilted background can draw past their bounds.
        AtomicViewUtils.disableClipping(root)
        AtomicViewUtils.disableClipping(tiltedView)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Shows or hides the given tag and ties the triangle to it. When showing, the triangle follows
     * rightTag's visibility, not that of the view passed in, so showing leftTag leaves the
     * triangle hidden unless rightTag is already visible. Hiding any tag also hides the triangle.
     */
    private fun setViewVisibility(view: View, visible: Boolean) {
        if (visible) {
            view.visibility = View.VISIBLE
            if (rightTag.visibility == View.VISIBLE) {
                tagTriangleView.visibility = View.VISIBLE
            } else {
                tagTriangleView.visibility = View.GONE
            }
        } else {
            view.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        }
    }

    /**
     * Shows a tag with fixed text, used when no live countdown runs. The minimum width and padding
     * are reset here because onTick changes both.
     */
    private fun showStaticTag(data: TimerData, view: ZImageTagView) {
        view.minimumWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        view.setTimerData(data)
        view.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        setViewVisibility(view, true)
    }

    /**
     * Starts a countdown only when startTime is set, keyed by the snippet's identification id or a
     * fixed fallback key. If createTimer returns null, the tag falls back to the timer's end text
     * as static text. Without a start time, a tag with text is shown statically. With neither,
     * this method leaves the tag's visibility as it was.
     */
    private fun bindTimer(data: TimerData, view: ZImageTagView) {
        if (data.startTime != null) {
            timer = GlobalTimer.createTimer(
                GlobalTimer.InitModel(
                    data,
                    GlobalTimer.defaultTick,
                    this.data?.identificationData?.id ?: "v2_image_text_snippet_type_53"
                )
            )
            timer?.let {
                it.addListener(this)
                setViewVisibility(view, true)
            } ?: run {
                // This mutates the passed TimerData, so the end text stays in that object's
                // tagText from now on.
                data.tagText = data.timerEndText?.title
                showStaticTag(data, view)
            }
        } else if (data.tagText != null) {
            showStaticTag(data, view)
        }
    }

    /**
     * Re-registers on reattach, which pairs with the removal on detach so ticks resume while the
     * view is on screen.
     */
    override fun onAttachToWindow() {
        timer?.addListener(this)
    }

    override fun onDetachFromWindow() {
        timer?.removeListener(this)
    }

    override fun onFinish(timerData: TimerData) {
    }

    /**
     * Picks the tag to update the same way setData does: leftTag when leftTimer exists, otherwise
     * rightTag when rightTimer exists, otherwise none. The remaining time l is compared with
     * endTime×1000, where a null endTime counts as 0. Take endTime 60: l = 90,000 gives the live
     * countdown, l = 30,000 gives the end text, and l = 0 or less hides the tag. The countdown
     * text and padding are always written into timerData, even when no tag matches.
     */
    override fun onTick(l: Long, timerData: TimerData) {
        val view = (if (data?.leftTimer != null) leftTag else {
            if (data?.rightTimer != null) rightTag else null
        })
        // At l equal to endTime×1000, this first branch is taken, not the end-text branch.
        if (l >= (timerData.endTime ?: 0L).times(1000)) {
            // Hours are not wrapped, so a remaining span of 25 hours shows as 25h;
            // for example l = 3,725,000 ms gives 01h:02m:05s.
            val hour = l / (60 * 60 * 1000)
            val minute = l / (60 * 1000) % 60
            val second = l / 1000 % 60
            // A "00" pattern pads every unit to two digits, so 5 seconds shows as 05.
            val formatter = DecimalFormat("00")
            // Hours appear only when at least one full hour remains; otherwise only minutes and
            // seconds are shown.
            if (hour > 0) {
                timerData.tagText?.text = "ENDS IN " + formatter.format(hour) + "h:" + formatter.format(minute) + "m:" + formatter.format(second) + "s"
            } else {
                timerData.tagText?.text = "ENDS IN " + formatter.format(minute) + "m:" + formatter.format(second) + "s"
            }
            view?.let { it.setTimerData(timerData) }
            view?.setPadding(resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
            if (view != null) {
                setViewVisibility(view, true)
            }
        } else if (l > 0L && l <= (timerData.endTime ?: 0L).times(1000)) {
            timerData.tagText?.text = timerData.timerEndText?.title?.text
            view?.let { it.setTimerData(timerData) }
            view?.minimumWidth = (Int.MIN_VALUE)
            view?.setPadding(
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro),
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
            )
            if (view != null) {
                setViewVisibility(view, true)
            }
        } else {
            if (view != null) {
                setViewVisibility(view, false)
            }
        }
    }

    /**
     * Binds one snippet by going through each part in turn. Every branch sets both the shown and
     * the hidden state, so values from an earlier bind on this view don't leak into the next one.
     * A null argument is stored and then returns at once, leaving the views unchanged.
     */
    override fun setData(data: V2ImageTextSnippetDataType53?) {
        this.data = data
        data ?: return

        val minimalSpace = minimalSpacing
        // Only the presence of the tilted colour is tested here. It shows the tilted view, rounds
        // it with the given corner radius (or size18 when none is given), and switches this view
        // to the larger side, top and bottom padding.
        data.tiltedBgColor?.let {
            tiltedView.visibility = View.VISIBLE
            val radius = data.cornerRadius?.let { cornerRadius -> AtomicViewUtils.toPixels(cornerRadius) }
                ?: AtomicViewUtils.getDimenPixels(R.dimen.size18, context)
            AtomicViewUtils.setBackgroundRadius(radius, 0, tiltedView)
            AtomicViewUtils.setPaddingValues(this, sidePadding, topPadding, sidePadding, bottomSpacing)
        } ?: run {
            tiltedView.visibility = View.GONE
            AtomicViewUtils.setPaddingValues(this, minimalSpace, minimalSpace, minimalSpace, minimalSpace)
        }

        val titleImage = data.titleData?.prefixImage
        ActivityUtils.setPrefixImage(titleLeftImage, titleImage, R.dimen.size_24, R.dimen.size_22)
        AtomicViewUtils.setImageData(titleLeftImage, titleImage, null)

        val titleFontWeight = data.titleData?.font?.weight
        // The font's size is used only when the font has a non-empty weight; otherwise the size
        // falls back to type 31.
        val titleFontSize = data.titleData?.font.takeIf { !titleFontWeight.isNullOrEmpty() }
            ?.let { AtomicViewUtils.getFontSize(it) } ?: 31

        // Auto-size is switched off before the text is set, so a title with
        // shouldNotAdjustFontSize keeps a fixed size even if an earlier bind turned auto-size on.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(title, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
        AtomicViewUtils.setTextData(title,
            ZTextData.build(
                type = 31,
                data = data.titleData,
                maxLines = 1,
                color = R.color.sushi_white
            )
        )
        if (data.titleData?.shouldNotAdjustFontSize != true) {
            // The single-line title shrinks in 1 px steps from its font size down to the size of
            // type 30 to fit the width.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                title,
                title.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(30)),
                title.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(titleFontSize)),
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
        }
        title.requestLayout()

        // A subtitle with a gradient gets a rounded, padded container with a left-to-right
        // gradient. Without one, the container gets only the minimal padding. Either way the
        // container and the text are then shown.
        data.subtitleData?.let {
            data.subtitle1GradientColorData?.let { subtitleGradientData ->
                AtomicViewUtils.setGradientBackground(
                    subtitleContainer,
                    subtitleGradientData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )
                AtomicViewUtils.setBackgroundRadius(paddingHorizontal, minimalSpace, subtitleContainer)
                subtitleContainer.setPadding(
                    paddingHorizontal,
                    paddingVertical,
                    paddingHorizontal,
                    paddingVertical
                )
                val bottomPadding = AtomicViewUtils.getDimenPixels(R.dimen.size_12, context)
                AtomicViewUtils.setPaddingValues(subtitleContainer, minimalSpace, bottomPadding, minimalSpace, AtomicViewUtils.getDimenPixels(R.dimen.sushi_spacing_macro, context))
            } ?: run {
                subtitleContainer.setPadding(minimalSpace, minimalSpace, minimalSpace, minimalSpace)
                AtomicViewUtils.setPaddingValues(subtitleContainer, minimalSpace, minimalSpace, minimalSpace, minimalSpace)
            }
            subtitleContainer.visibility = View.VISIBLE
            subtitle.visibility = View.VISIBLE
            // Plain text goes through the standard text binder with up to 2 lines and auto-size
            // between type 40 and the font size (48 by default). With a prefix or suffix icon, the
            // icon binder is used, and a non-blank prefix code wins over the suffix.
            if (it.prefixIcon == null && it.suffixIcon == null) {
                AtomicViewUtils.setTextData(subtitle,
                    ZTextData.build(
                        type = 48,
                        data = data.subtitleData,
                        maxLines = 2,
                        color = R.color.sushi_white
                    )
                )
                val subtitleSize = data.subtitleData?.font.let { font ->
                    if (!font?.weight.isNullOrEmpty()) AtomicViewUtils.getFontSize(font!!) else 48
                }
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    subtitle,
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(40)),
                    context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(subtitleSize)),
                    1,
                    TypedValue.COMPLEX_UNIT_PX
                )
                requestLayout()
            } else {
                val isPrefix = !it.prefixIcon?.code.isNullOrBlank()
                val iconCode = if (isPrefix) it.prefixIcon?.code ?: "" else it.suffixIcon?.code ?: ""
                AtomicViewUtils.setIconAndText(
                    subtitle,
                    isPrefix,
                    iconCode,
                    it.text ?: "",
                    AtomicViewUtils.getDimenPixels(ZTextView.getTextSizeRes(it.font?.let { f -> AtomicViewUtils.getFontSize(f) } ?: 13), context).toFloat(),
                    AtomicViewUtils.getColorInt(context, it.color) ?: ContextCompat.getColor(context, R.color.sushi_black),
                    null,
                    it.font?.let { f -> AtomicViewUtils.getFontSize(f) } ?: 12
                )
                subtitle.maxLines = it.maxLines ?: 2
            }
        } ?: run {
            subtitle.visibility = View.GONE
            subtitleContainer.visibility = View.GONE
        }

        val fallbackColor =
            AtomicViewUtils.getColorInt(subtitle2.context, data.subtitle2Data?.prefixIcon?.color)
                ?: AtomicViewUtils.getColorInt(
                    subtitle2.context,
                    data.subtitle2Data?.suffixIcon?.color
                )
        subtitle2.compoundDrawablePadding = subtitle2.resources.getDimensionPixelOffset(R.dimen.size_3)
        // Builds subtitle2's text with its icons in one spannable. The text colour is white unless
        // subtitle2Data's colour parses, and that same colour is applied to the text below.
        val processedText = AtomicViewUtils.buildSpannable(subtitle2.context, data.subtitle2Data?.text, false)
        val colorFilter = AtomicViewUtils.getColorInt(subtitle2.context, data.subtitle2Data?.color)
            ?: subtitle2.resources.getColor(R.color.sushi_white)
        subtitle2.text = AtomicViewUtils.setTextWithIcons(
            subtitle2.context,
            processedText,
            colorFilter,
            data.subtitle2Data?.suffixIcon?.code,
            data.subtitle2Data?.prefixIcon?.code,
            subtitle2.textSize,
            colorArray = intArrayOf(fallbackColor ?: ContextCompat.getColor(subtitle2.context, R.color.sushi_white)),
            sizeArray = floatArrayOf(subtitle2.resources.getDimension(R.dimen.sushi_textsize_100))
        )
        subtitle2.setTextColor(AtomicViewUtils.getColorInt(subtitle2.context, data.subtitle2Data?.color)
            ?: subtitle2.resources.getColor(R.color.sushi_white))
        // Auto-size runs from type 20 up to the font's size when the font has a weight, otherwise
        // up to type 22. Lines default to 1.
        val subtitle2FontSize = data.subtitle2Data?.font.let { f ->
            if (!f?.weight.isNullOrEmpty()) AtomicViewUtils.getFontSize(f!!) else 22
        }
        subtitle2.maxLines = data.subtitle2Data?.maxLines ?: 1
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            subtitle2,
            subtitle2.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(20)),
            subtitle2.context.resources.getDimensionPixelOffset(ZTextView.getTextSizeRes(subtitle2FontSize)),
            1,
            TypedValue.COMPLEX_UNIT_PX
        )
        subtitle2.requestLayout()
        AtomicViewUtils.setTextData(subtitle3,
            ZTextData.build(
                type = 23,
                data = data.subtitle3Data
            )
        )

        // An animation URL takes priority over the static image URL. When neither is present, both
        // views are hidden, but the sizing and constraints below still run.
        data.imageData?.let { imgData ->
            if (!imgData.animationData?.url.isNullOrEmpty()) {
                imageView.visibility = View.GONE
                lottieView.visibility = View.VISIBLE
                lottieView.setAnimationFromUrl(imgData.animationData?.url)
                // Plays once when shouldNotRepeat is true. Otherwise it uses the given repeat
                // count, and -1 (Lottie's infinite repeat) when none is given.
                lottieView.repeatCount = if (imgData.animationData?.shouldNotRepeat == true) 0 else imgData.animationData?.repeatCount ?: -1
                lottieView.playAnimation()
                // Posted so the generic view data is applied after the animation view has been
                // laid out.
                lottieView.post { AtomicViewUtils.applyDataToView(lottieView, imgData) }
            } else {
                if (!imgData.url.isNullOrEmpty()) {
                    lottieView.visibility = View.GONE
                    AtomicViewUtils.setImageData(imageView, data.imageData, null)
                } else {
                    lottieView.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
            }
            // A given height fixes the height and derives the width: 200 px with ratio 1.5 gives
            // width 300. Otherwise the width is imageWidth and the height is derived: screen 1080
            // with 48 px padding gives (1080 − 96) / 3 = 328 wide, and ratio 2 gives 164 high.
            val lp = imageView.layoutParams
            lp?.let { params ->
                val aspectRatio = imgData.aspectRatio ?: defaultAspectRatio
                if (imgData.height != null) {
                    val heightPx = imgData.height?.let { AtomicViewUtils.toPixels(it).toInt() }
                        ?: resources.getDimensionPixelOffset(R.dimen.size_150)
                    params.height = heightPx
                    params.width = (heightPx * aspectRatio).toInt()
                } else {
                    params.height = (imageWidth / aspectRatio).toInt()
                    params.width = imageWidth
                }
            }
            // Centring ties the image's top to the parent and adds an end margin. Otherwise the
            // top link is cleared, which undoes an earlier centred bind, and the end margin is
            // zero.
            constraintSet.clone(root)
            if (data.shouldCenterRightImage == true) {
                constraintSet.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                constraintSet.connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, imageView.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base))
            } else {
                constraintSet.clear(imageView.id, ConstraintSet.TOP)
                constraintSet.connect(imageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, imageView.context.resources.getDimensionPixelSize(R.dimen.dimen_0))
            }
            constraintSet.applyTo(root)
        }
            ?: kotlin.run {
                lottieView.visibility = View.GONE
                imageView.visibility = View.GONE
            }
        // The text colour and the rounded border are applied only when their colour strings parse,
        // so unparsable values keep the button's earlier styling.
        val buttonData = data.buttonData
        if (buttonData != null) {
            buttonText.visibility = View.VISIBLE
            buttonText.setTextViewType(42)
            buttonText.text = buttonData.text
            buttonText.setTextViewType(42)
            AtomicViewUtils.getColorInt(context, data.buttonData?.color)?.let { buttonTextColor -> buttonText.setTextColor(buttonTextColor) }
            AtomicViewUtils.getColorInt(buttonText.context, data.buttonData?.bgColor)?.let { bgColor -> AtomicViewUtils.setBorder(buttonText.context.resources.getDimension(R.dimen.size_4), bgColor, buttonText) }
        } else {
            buttonText.visibility = View.GONE
        }

        // The old timer is dropped before rebinding, so its ticks don't update the new data's
        // tags.
        timer?.removeListener(this)
        timer = null
        // A left timer wins: the right tag and triangle are hidden. A right timer mirrors and
        // rotates the triangle so it points toward the right tag. With no timer, both tags and the
        // triangle are hidden.
        data.leftTimer?.let {
            bindTimer(it, leftTag)
            rightTag.visibility = View.GONE
            tagTriangleView.visibility = View.GONE
        } ?: kotlin.run {
            data.rightTimer?.let {
                tagTriangleView.rotationY = 180f
                tagTriangleView.rotation = 90f
                bindTimer(it, rightTag)
                tagTriangleView.visibility = View.VISIBLE
            } ?: run {
                rightTag.visibility = View.GONE
                tagTriangleView.visibility = View.GONE
            }
            leftTag.visibility = View.GONE
        }

        // A gradient rounds the image corners and the gradient to cornerRadius, adds a border
        // stroke when borderColor is present, and paints root. Without a gradient, a corner radius
        // gives root a solid theme-coloured background with a border. With neither, the background
        // of this outer frame is cleared.
        data.gradientColorData?.let {
            data.cornerRadius?.let { cornerRadius ->
                AtomicViewUtils.setGradientCornerRadius(imageView, AtomicViewUtils.toPixels(cornerRadius))
                it.cornerRadius = AtomicViewUtils.toPixels(cornerRadius)
            }
            data.borderColor?.let { borderColor ->
                it.strokeColor = ZColorData.build(borderColor)
                it.strokeWidth = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            }
            AtomicViewUtils.setGradientBackground(root, it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        }
            ?: kotlin.run {
                data.cornerRadius?.let { cornerRadius ->
                    AtomicViewUtils.setGradientCornerRadius(imageView, AtomicViewUtils.toPixels(cornerRadius))
                    val bgColor = AtomicViewUtils.getColorInt(context, data.snippetBgColor) ?: ThemeUtils.getThemeColor(R.attr.themeColor050, context)
                    val radiusPx = AtomicViewUtils.toPixels(cornerRadius).toFloat()
                    val strokeColor = AtomicViewUtils.getColorInt(context, data.borderColor) ?: ThemeUtils.getThemeColor(R.attr.themeColor100, context)
                    AtomicViewUtils.setBackgroundStyle(root, bgColor, radiusPx, strokeColor, context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
                }
                    ?: run { background = null }
            }

        // The background image height is adjusted only once this view has been measured, so the
        // first bind before layout keeps the layout's own height. A width of 1000 with ratio 2.5
        // gives 400.
        if (bgImage.measuredWidth != 0) {
            data.bgImageData?.let {
                if (data.bgImageData?.aspectRatio != null) {
                    val lp = bgImage.layoutParams
                    lp.height = (bgImage.measuredWidth / (data.bgImageData?.aspectRatio ?: 1f)).toInt()
                    bgImage.layoutParams = lp
                }
            }
        }
        AtomicViewUtils.setImageData(bgImage, data.bgImageData, null)
        AtomicViewUtils.setBottomPadding(leftContainer, R.dimen.size_12)
        data.bgAnimation?.let {
            bgLottieView.visibility = View.VISIBLE
            bgLottieView.repeatCount = if (it.shouldNotRepeat == true) 0 else it.repeatCount ?: -1
            // The load listener is set before the URL so playback starts as soon as the animation
            // has loaded.
            bgLottieView.setOnLoadListener { bgLottieView.playAnimation() }
            bgLottieView.setAnimationFromUrl(it.url)
        } ?: kotlin.run {
            bgLottieView.visibility = View.GONE
        }

        // Generic view data from the snippet is applied last, so it can override what was set
        // above on these four views.
        listOf(root, bgImage, bgLottieView, lottieView).forEach { AtomicViewUtils.applyDataToView(it, data) }
    }

    /**
     * Callback for clicks on the whole snippet. It receives the currently bound data, which may be
     * null.
     */
    interface Interaction {
        fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
