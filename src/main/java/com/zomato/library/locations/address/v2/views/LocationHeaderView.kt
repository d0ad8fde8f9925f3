/*
 * Renders a location header card from a LocationHeaderV3Data: a top title, title, subtitle, left
 * icon with caption, an optional right button, an optional speech-bubble prompt and a background
 * colour. The constructor inflates the layout and caches the child views. setData then runs one
 * setup step per field, each binding its views or, for the button and the prompt, hiding them when
 * the field is null. Taps on the right button go to the optional OnChangeButtonListener passed at
 * construction.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.android.locationkit.data.BottomPromptContainer
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZTriangle

class LocationHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val listener: OnChangeButtonListener? = null,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    DataBindable<LocationHeaderV3Data> {

    // LEFT ICON
    private val leftIcon: ZIconFontTextView

    // DISTANCE
    private val leftIconCaption: ZTextView
    /**
     * Only promptLayout's visibility is toggled by setupBottomPrompt; the rectangle and triangle
     * just receive colours and a rounded background.
     */
    private val promptRect: LinearLayout
    private val promptLayout: FrameLayout
    private val promptTitle: ZTextView
    private val promptTriangle: ZTriangle

    // TITLE
    private val title: ZTextView

    private val subtitle: ZTextView

    private val topTitle: ZTextView

    // BUTTON RIGHT
    private val rightButton: ZButton

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    init {
        // Because this header is passed as the root, inflate attaches the layout to it and returns
        // the header itself, so view and this are the same object here.
        val view = inflate(context, R.layout.layout_location_header_v3, this)
        leftIcon = view.findViewById(R.id.left_icon)
        leftIconCaption = view.findViewById(R.id.left_icon_caption)
        promptRect = view.findViewById(R.id.ll_prompt_rect)
        promptLayout = view.findViewById(R.id.prompt_layout)
        promptTitle = view.findViewById(R.id.prompt_title)
        promptTriangle = view.findViewById(R.id.zt_prompt)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        topTitle = view.findViewById(R.id.top_title)
        rightButton = view.findViewById(R.id.text_button_right_action)

        // These params therefore size the header itself: full parent width and the height of its
        // content.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * A null colour leaves whatever background the view already had; otherwise the colour is
     * resolved with 0 as the fallback.
     */
    private fun setupBgColor(data: ColorData?) {
        if (data != null) {
            setBackgroundColor(
                ViewUtils.resolveColor(
                    context, data, 0
                )
            )
        }
    }

    private fun setupBottomPrompt(container: BottomPromptContainer?) {
        if (container != null) {
            // A missing bgColor falls back to sushi_orange_100, and the triangle below uses the
            // same fallback so the pointer fill matches the rectangle.
            val bgColor = ViewUtils.resolveColor(
                context,
                container.bgColor,
                ResourceUtils.getColor(R.color.sushi_orange_100)
            )

            // A given cornerRadius is passed through dpToPx; without one the sushi_spacing_macro
            // dimension is used as is.
            val cornerStyling = container.cornerRadius?.let {
                ViewUtils.dpToPx(it.toFloat())
            } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)

            // The border falls back to the background colour when no borderColor is set, so a
            // prompt with only bgColor draws its border in the fill colour.
            val borderColor = ViewUtils.resolveColor(
                context,
                container.borderColor ?: container.bgColor,
                ResourceUtils.getColor(R.color.sushi_orange_100)
            )

            ViewUtils.setRoundedBackground(
                cornerStyling.toFloat(),
                bgColor,
                borderColor,
                promptRect
            )

            val triangleColor = ViewUtils.resolveColor(
                context,
                container.bgColor,
                ResourceUtils.getColor(R.color.sushi_orange_100)
            )

            promptTriangle.setColor(triangleColor)
            // The triangle border uses the same borderColor-then-bgColor chain as the rectangle,
            // so the two pieces read as one bubble.
            promptTriangle.setBorderColor(
                ViewUtils.resolveColor(
                    context,
                    container.borderColor ?: container.bgColor,
                    ResourceUtils.getColor(R.color.sushi_orange_100)
                )
            )

            promptLayout.visibility = View.VISIBLE

            AtomicViewUtils.setZTextData(
                promptTitle,
                ZTextData.Companion.create(
                    23,
                    container.title
                )
            )
        } else {
            promptLayout.visibility = View.GONE
        }
    }

    private fun setupButtonData(button: ButtonData?) {
        if (button != null) {
            rightButton.visibility = View.VISIBLE
            rightButton.setButtonData(button)
            // The lambda captures this call's ButtonData, and the next setData replaces the
            // listener, so taps report the most recently bound button.
            rightButton.setOnClickListener {
                listener?.onChangeButtonClicked(button)
            }
        } else {
            rightButton.visibility = View.GONE
        }
    }

    private fun setupLeftIcon(data: IconData?) {
        if (data != null) {
            AtomicViewUtils.setIconData(leftIcon, data)
            // The size goes through toInt before it is applied as an sp value.
            if (data.size != null) {
                leftIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, data.size?.toInt()!!.toFloat())
            } else {
                // No size given: fall back to the default icon text size in pixels
                leftIcon.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelOffset(R.dimen.sushi_textsize_800).toFloat()
                )
            }
        } else {
            leftIcon.visibility = View.GONE
        }
    }

    private fun setupLeftIconCaption(data: TextData?) {
        AtomicViewUtils.setZTextData(
            leftIconCaption,
            ZTextData.Companion.create(
                21,
                data,
                colorResId = R.color.sushi_black
            )
        )
    }

    private fun setupSubtitle(data: TextData?) {
        AtomicViewUtils.setZTextData(
            subtitle,
            ZTextData.Companion.create(
                23,
                data,
                colorResId = R.color.sushi_grey_800
            )
        )
    }

    private fun setupTitle(data: TextData?) {
        AtomicViewUtils.applyZTextData(
            title,
            ZTextData.Companion.create(
                36,
                data,
                colorResId = R.color.sushi_black,
            )
        )
    }

    private fun setupTopTitle(data: TextData?) {
        AtomicViewUtils.applyZTextData(
            topTitle,
            ZTextData.Companion.create(
                11,
                data,
                colorResId = R.color.sushi_blue_500
            )
        )
    }

    /**
     * A null payload returns early and leaves every view as it was last bound. Null fields are
     * handled per step: the prompt and button are hidden, the background stays unchanged, and the
     * text views receive a ZTextData built from null.
     */
    override fun setData(data: LocationHeaderV3Data?) {
        if (data == null) return
        setupTopTitle(data.topTitle)
        setupTitle(data.title)
        setupSubtitle(data.subtitle)
        setupLeftIcon(data.leftIcon)
        setupLeftIconCaption(data.distanceText)
        setupButtonData(data.rightButton)
        setupBottomPrompt(data.bottomPromptContainer)
        setupBgColor(data.bgColor)
    }

    /** The click listener, as the shared click dispatcher reads it. */
    val interaction: LocationHeaderInteraction?
        get() = listener?.let { LocationHeaderInteraction(it) }

    /**
     * Receives the ButtonData last bound by setData when the right button is tapped.
     */
    interface OnChangeButtonListener {
        fun onChangeButtonClicked(buttonData: ButtonData)
    }
}
