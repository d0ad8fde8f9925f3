package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.google.android.flexbox.FlexboxLayout
import com.library.zomato.ordering.data.StepperColorConfig
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.StepperAdditionLimitType
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.InstructionData
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.snippets.ZImageTagView
import kotlin.math.roundToLong

/** Looks the menu and cart pages share: background colours, corner radii, price texts, steppers and tags. */
object MenuCartUIHelper {

    /** Corner radius of the rounded snippet groups of the menu, in px. */
    val cornerRadius: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /** Corner radius of the menu page's rounded header, in px. */
    val headerCornerRadius: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    /** The menu list's background when the menu names no page colour. */
    fun getDefaultBackgroundColor(): Int = ResourceUtils.getColor(R.color.sushi_grey_100)

    /** The menu page header's background when the page names no header colour. */
    fun getHeaderBackgroundColor(): Int = ResourceUtils.getColor(R.color.sushi_white)

    /** [value] as a price in [currency] (after the number when [isSuffix]); [roundOff] drops the paise first. */
    fun formatPrice(value: Double, currency: String, isSuffix: Boolean, roundOff: Boolean): String =
        ZUtil.getPriceString(currency, if (roundOff) value.roundToLong().toDouble() else value, isSuffix)

    /** The dish's price as the menu shows it; no dish gives "". */
    fun getFinalPrice(item: MenuItemData?): String =
        item?.let { ZUtil.getPriceString(it.currency, it.price, it.isCurrencySuffix) } ?: ""

    /** The dish's price before its discount ([MenuItemData.originalPrice]) when above its price; else null. */
    fun getOriginalPriceText(item: MenuItemData?): TextData? =
        item?.originalPrice?.takeIf { it > item.price }?.let { TextData(ZUtil.getPriceString(item.currency, it, item.isCurrencySuffix)) }

    /**
     * "[finalText] [strikeText]" with [strikeText] struck through: the price paid next to the price
     * it replaces. Each part takes its colour int when given, else its colour resource, else the
     * text view's own colour.
     */
    fun getStrikeThroughPriceText(
        finalText: String?,
        strikeText: String?,
        finalColorRes: Int? = null,
        strikeColorRes: Int? = null,
        finalColor: Int? = null,
        strikeColor: Int? = null
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        appendColored(builder, finalText.orEmpty(), finalColor ?: finalColorRes?.let { ResourceUtils.getColor(it) })
        if (!strikeText.isNullOrEmpty()) {
            if (builder.isNotEmpty()) builder.append(" ")
            val start = builder.length
            appendColored(builder, strikeText, strikeColor ?: strikeColorRes?.let { ResourceUtils.getColor(it) })
            builder.setSpan(StrikethroughSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    private fun appendColored(builder: SpannableStringBuilder, text: String, color: Int?) {
        val start = builder.length
        builder.append(text)
        if (color != null) builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** Colours [stepper] as [config] says; colours [config] leaves out keep the theme's stepper colours. */
    fun applyStepperColorConfig(context: Context, stepper: ZStepper, config: StepperColorConfig?) {
        if (config == null) return
        val theme = ResourceUtils.getColorFromAttr(R.attr.themeColor500)
        val textColor = AtomicViewUtils.getColorFromData(context, config.textColor) ?: theme
        stepper.setColors(
            textColor,
            AtomicViewUtils.getColorFromData(context, config.borderColor) ?: theme,
            null,
            textColor,
            AtomicViewUtils.getColorFromData(context, config.bgColor) ?: ResourceUtils.getColorFromAttr(R.attr.themeColor050)
        )
    }

    /**
     * Whether a price goes next to its MRP struck through: when the MRP is set and above [price]
     * (any positive MRP when no price is given).
     */
    @Suppress("UNUSED_PARAMETER")
    fun shouldShowMrpPrice(savedCartId: String?, price: Double? = null, mrpPrice: Double): Boolean =
        mrpPrice > 0 && mrpPrice > (price ?: 0.0)

    /** The text of an item's instructions and its image choices. */
    fun getInstructionsData(data: InstructionData?): Pair<String, List<InstructionData.ImageInstruction>?> =
        Pair(data?.instruction.orEmpty(), data?.imageInstructions)

    /** A grey line of the cooking instructions the user wrote for a cart item. */
    fun getInstructionView(context: Context, instructionText: String): View = TextView(context).apply {
        text = instructionText
        setTextColor(ResourceUtils.getColor(R.color.sushi_grey_600))
    }

    /** Shows the first of [tags] in [view]; no tag hides it. */
    fun setSecondaryInfoTags(view: ZImageTagView?, tags: List<TagData>?) {
        view ?: return
        val tag = tags?.firstOrNull()
        if (tag == null) view.visibility = View.GONE else view.setTagData(tag)
    }

    /** Fills [box] with one tag view per tag; no tags hide it. */
    fun setAdditionalTags(box: FlexboxLayout?, tags: List<TagData>?) {
        box ?: return
        box.removeAllViews()
        if (tags.isNullOrEmpty()) {
            box.visibility = View.GONE
            return
        }
        box.visibility = View.VISIBLE
        tags.forEach { tag -> box.addView(ZImageTagView(box.context).apply { setTagData(tag) }) }
    }

    /**
     * The location card of a bottom sticky snippet: its id and icon, the address of [addressResultModel]
     * (alias as title, address text as subtitle) and a button reading [changeText] that runs
     * [changeAction], else the snippet's right button's action.
     */
    @JvmStatic
    fun createCartLocationData(
        snippetData: BottomStickySnippetData,
        addressResultModel: AddressResultModel,
        changeText: String,
        changeAction: ActionItemData?
    ): CartLocationData = CartLocationData(
        id = snippetData.id,
        leftIcon = snippetData.leftIcon,
        title = TextData(addressResultModel.address?.alias),
        subtitle = TextData(addressResultModel.address?.addressText),
        primaryaction = ButtonData().apply {
            text = changeText
            clickAction = changeAction ?: snippetData.rightButton?.clickAction
        }
    )

    /**
     * Whether one more option may be added to the stepper group [group] of the dish [menuItem]: the
     * options already added (their quantities, as the customised dish holds that group, else as
     * [group] does) against the group's max (0: no limit). Null type: the add goes ahead; else the
     * type and the limit reached.
     */
    @JvmStatic
    fun getStepperAdditionLimit(group: ZMenuGroup, menuItem: ZMenuItem): Pair<StepperAdditionLimitType?, Int?> {
        val current = menuItem.groups?.firstOrNull { it.id == group.id } ?: group
        val added = current.items.sumOf { it.quantity }
        return if (group.max > 0 && added >= group.max) StepperAdditionLimitType.GROUP_MAX to group.max else null to null
    }
}
