/*
 * Renders a print-settings card: a title, then one inflated row per setting, each showing either a
 * stepper with its current value or a two-choice selector. setData rebuilds the row container from
 * scratch on every call. Which side of a selector is highlighted depends on interaction's
 * latestConfig, read as a list where index 0 holds the colour choice, 1 the side choice and 2 the
 * orientation. Stepper icons and choice frames get click-listener objects built with this view.
 * The left frame of a "side" row uses PrintSettingClickListener kind 0, which reports that
 * choice's choiceType to interaction.onSideSettingClicked.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.activities.SwitchClickHandler
import com.application.zomato.activities.SwitchingClickListener
import com.application.zomato.gold.newgold.cart.views.CartActionClickListener
import com.application.zomato.bookmarks.views.snippets.viewholders.SnippetClickListener
import com.application.zomato.user.profile.viewHolder.ClickDispatcher
import com.application.zomato.zomatoPayV3.view.PayViewClickListener
import com.calvizo.calvizoCommonsKit.databinding.PrintSettingsBinding
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PrintSettingView @JvmOverloads constructor(ctx: Context,
                      val interaction: PrintSettingInteraction?=null,
                      att: AttributeSet?=null,
                      defStyleAttr: Int = DEFAULT_FLAG
) : ConstraintLayout(ctx, att, defStyleAttr), DataBindable<PrintSettingData> {

    /**
     * Inflated and attached to this view during construction, so title and settingFeature already
     * exist before the first setData.
     */
    private val binding: PrintSettingsBinding = PrintSettingsBinding.inflate(LayoutInflater.from(ctx), this, true)

    /** The [interaction], as the click handlers call it. */
    val listener: PrintSettingInteraction?
        get() = interaction

    /**
     * With null data or a null setting list the loop runs zero times, so the container is left
     * empty after removeAllViews.
     */
    override fun setData(data: PrintSettingData?) {
        AtomicViewUtils.bindText(binding!!.title, data?.title)
        val layout = binding!!.settingFeature
        // Old rows are removed first so that a rebind replaces rows instead of adding to them.
        layout.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // latestConfig is read once per bind, so a later change to it shows only after the next
        // setData.
        val selectedSettingsList = interaction?.latestConfig

        for (feature in data?.setting.orEmpty()) {
            // attachToRoot is false here; the row is added at the end of the loop, once it has
            // been configured.
            val view = inflater.inflate(R.layout.qd_print_settings_card, layout, false)
            val title = view.findViewById<ZTextView>(R.id.title)
            val subtitle = view.findViewById<ZTextView>(R.id.subtitle)
            val layoutStepper = view.findViewById<ConstraintLayout>(R.id.stepper_layout)
            val layoutSelection = view.findViewById<ConstraintLayout>(R.id.selection_layout)
            val stepperNumber = view.findViewById<ZTextView>(R.id.stepper_number)
            val increment = view.findViewById<ImageView>(R.id.stepper_increment_icon)
            val decrement = view.findViewById<ImageView>(R.id.stepper_decrement_icon)
            val leftImage = view.findViewById<ImageView>(R.id.left_selection_image)
            val rightImage = view.findViewById<ImageView>(R.id.right_selection_image)
            val leftText = view.findViewById<ZTextView>(R.id.left_selection_text)
            val rightText = view.findViewById<ZTextView>(R.id.right_selction_text)
            val frameLeft = view.findViewById<FrameLayout>(R.id.left_frame)
            val frameRight = view.findViewById<FrameLayout>(R.id.right_frame)
            AtomicViewUtils.bindText(title, feature?.settingTitle)
            AtomicViewUtils.bindText(subtitle, feature?.settingSubTitle)
            // A rightSection type other than "stepper" or "selection", including null, leaves both
            // layouts at their XML visibility and binds only the title and subtitle.
            if (feature?.rightSection?.type == "stepper") {
                layoutStepper.visibility = View.VISIBLE
                layoutSelection.visibility = View.GONE
                AtomicViewUtils.bindText(stepperNumber, feature?.rightSection?.currentValue)
                // The stepper listeners receive this view and an integer but no row data.
                increment.setOnClickListener(SwitchingClickListener(this, 4))
                decrement.setOnClickListener(SwitchClickHandler(this, 7))
            } else if (feature?.rightSection?.type == "selection") {
                layoutSelection.visibility = View.VISIBLE
                layoutStepper.visibility = View.GONE
                // A missing choice leaves its side empty. Extra choices are ignored.
                val leftSectionData = feature.rightSection?.choices?.getOrNull(0)
                val rightSectionData = feature.rightSection?.choices?.getOrNull(1)
                AtomicViewUtils.bindImage(leftImage, leftSectionData?.image, null, null, 6)
                AtomicViewUtils.bindImage(rightImage, rightSectionData?.image, null, null, 6)
                AtomicViewUtils.bindText(leftText, leftSectionData?.text)
                AtomicViewUtils.bindText(rightText, rightSectionData?.text)
                // An unknown or null sectionType binds the choice texts and images but sets no
                // highlight and no click listeners. Example: with latestConfig ["COLORED",
                // "DOUBLE", "PORTRAIT"], the side row highlights its right frame, the orientation
                // row its left frame, and the colour row its right frame.
                when (feature.sectionType) {
                    "side" -> {
                        // "SINGLE" marks the left frame and "DOUBLE" the right, with the marked
                        // side using text type 30 and black text and the other type 20 and grey.
                        // Any other value keeps the layout's own backgrounds, and since every row
                        // is freshly inflated no earlier highlight carries over.
                        if (selectedSettingsList?.get(1) == "SINGLE") {
                            frameLeft.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            frameRight.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            leftText.setTextViewType(30)
                            rightText.setTextViewType(20)
                            leftText.setTextColor(resources.getColor(R.color.color_black))
                            rightText.setTextColor(resources.getColor(R.color.sushi_grey_700))
                        } else if (selectedSettingsList?.get(1) == "DOUBLE") {
                            frameLeft.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            frameRight.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            leftText.setTextViewType(20)
                            rightText.setTextViewType(30)
                            leftText.setTextColor(resources.getColor(R.color.sushi_grey_700))
                            rightText.setTextColor(resources.getColor(R.color.color_black))

                        }
                        // Each frame's listener holds the choice data from this bind, so it keeps
                        // those values until the next setData.
                        frameLeft.setOnClickListener(PrintSettingClickListener(0, this, leftSectionData))
                        frameRight.setOnClickListener(PayViewClickListener(1, this,
                            rightSectionData))
                    }
                    "orientation" -> {
                        // Index 2 drives orientation: "PORTRAIT" marks the left frame, "LANDSCAPE"
                        // the right, and any other value leaves both unmarked.
                        if (selectedSettingsList?.get(2) == "PORTRAIT") {
                            frameLeft.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            frameRight.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            leftText.setTextViewType(30)
                            rightText.setTextViewType(20)
                            leftText.setTextColor(resources.getColor(R.color.color_black))
                            rightText.setTextColor(resources.getColor(R.color.sushi_grey_700))
                        } else if (selectedSettingsList?.get(2) == "LANDSCAPE") {
                            frameLeft.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            frameRight.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            leftText.setTextViewType(20)
                            rightText.setTextViewType(30)
                            leftText.setTextColor(resources.getColor(R.color.sushi_grey_700))
                            rightText.setTextColor(resources.getColor(R.color.color_black))
                        }
                        frameLeft.setOnClickListener(SnippetClickDispatcher(1, this, leftSectionData))
                        frameRight.setOnClickListener(CartActionClickListener(2, this, rightSectionData))
                    }

                    "color" -> {
                        // Index 0 drives colour: "BLACK_AND_WHITE" marks the left frame, "COLORED"
                        // the right, and any other value leaves both unmarked.
                        if (selectedSettingsList?.get(0) == "BLACK_AND_WHITE") {
                            frameLeft.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            frameRight.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            leftText.setTextViewType(30)
                            rightText.setTextViewType(20)
                            leftText.setTextColor(resources.getColor(R.color.color_black))
                            rightText.setTextColor(resources.getColor(R.color.sushi_grey_700))
                        } else if (selectedSettingsList?.get(0) == "COLORED") {
                            frameLeft.setBackgroundResource(R.drawable.qd_rounded_grey_border_400)
                            frameRight.setBackgroundResource(R.drawable.qd_rounded_green_border)
                            leftText.setTextViewType(20)
                            rightText.setTextViewType(30)
                            leftText.setTextColor(resources.getColor(R.color.sushi_grey_700))
                            rightText.setTextColor(resources.getColor(R.color.color_black))
                        }
                        frameLeft.setOnClickListener(ClickDispatcher(1, this, leftSectionData))
                        frameRight.setOnClickListener(SnippetClickListener(2, this,
                            rightSectionData))
                    }
                }
            }
            // Rows are added in the order of data.setting, after their visibility, text and
            // listeners are set.
            layout.addView(view)
        }
    }
    
    companion object{
        /**
         * Passed as the default defStyleAttr. Under Android's view constructor rules, 0 means no
         * default style attribute is looked up.
         */
        const val DEFAULT_FLAG = 0
    }
}
