/*
 * Describes one text input field of a form shown in a list, filled from JSON by Gson through the
 * SerializedName keys. It also holds view state that is set in code, such as focus, validity,
 * colours and corner radii. The equals, hashCode and toString methods are written out by hand, and
 * they cover the constructor properties in the same order. retainSourceValue copies the server's
 * source_value into the editable value, so a caller can restore or seed the field's text before
 * binding it.
 */
package com.zomato.ui.lib.data.textfield

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder

/**
 * The many nullable Boolean defaults (isReadOnly false, shouldExceedCharLimitAllowed true,
 * isOptional true, isValid true, showErrorStateOnRegexFail false, shouldShowShakeAnimation true,
 * shouldUseDefaultErrorView false) apply only when a key is absent or the object is built in code.
 * An explicit JSON null stores null, so readers must handle null apart from the default. Either
 * "placeholder" or "help_text" fills placeholder, and if both appear Gson keeps the one that comes
 * later. decoratedPlaceholderText is marked Transient, so Gson's default settings skip it.
 */
data class TextFieldData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,
    @SerializedName(value = "placeholder", alternate = ["help_text"])
    @Expose
    var placeholder: TextData? = null,
    @Transient
    var decoratedPlaceholderText: CharSequence? = null,
    @SerializedName("min_lines")
    @Expose
    val minLines: Int? = null,
    @SerializedName("max_lines")
    @Expose
    val maxLines: Int? = null,
    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,
    @SerializedName("value")
    @Expose
    var text: TextData? = null,
    @SerializedName("source_value")
    @Expose
    val sourceValue: TextData? = null,
    @SerializedName("max_text_length")
    @Expose
    var maxTextLength: Int? = null,
    @SerializedName("id")
    @Expose
    override var id: String? = null,
    @SerializedName("is_read_only")
    @Expose
    var isReadOnly: Boolean? = false,
    @SerializedName("format")
    @Expose
    val format: String? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @SerializedName("should_exceed_char_limit_allowed")
    @Expose
    var shouldExceedCharLimitAllowed: Boolean? = true,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = true,
    var reverseCounterStyle: Boolean = false,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var isValid: Boolean? = true,
    @SerializedName("icon")
    @Expose
    var iconData: IconData? = null,
    @SerializedName("assistive_text")
    @Expose
    val assistiveText: TextData? = null,
    @SerializedName("prefix_text")
    @Expose
    val prefixText: TextData? = null,
    @SerializedName("should_consume_focus")
    @Expose
    var shouldConsumeFocus: Boolean? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("force_dirty")
    @Expose
    val shouldForceDirty: Boolean? = null,
    var isValueChanged: Boolean = false,
    var isHidden: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("right_icon")
    @Expose
    var rightIconData: IconData? = null,
    @SerializedName("ime_action")
    @Expose
    val imeAction: String? = null,
    @SerializedName("min_value")
    @Expose
    val minValue: Int? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData? = null,
    @SerializedName("max_value")
    @Expose
    val maxValue: Int? = null,
    @SerializedName("text_size")
    @Expose
    val textSize: Float? = null,
    @SerializedName("should_hide_subtitle")
    @Expose
    val shouldHideSubtitle: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("show_error_state_on_regex_fail")
    @Expose
    val showErrorStateOnRegexFail: Boolean? = false,
    var borderColor: ColorData? = null,
    var counterTextColor: ColorData? = null,
    var counterFont: TextSizeData? = null,
    var focusedBoxStrokeColor: ColorData? = null,
    @SerializedName("disable_movement_method")
    @Expose
    var disableMovementMethod: Boolean? = null,
    @SerializedName("text_color")
    @Expose
    var textColorData: ColorData? = null,
    @SerializedName("should_show_shake_animation")
    @Expose
    val shouldShowShakeAnimation: Boolean? = true,
    @SerializedName("should_use_default_error")
    @Expose
    var shouldUseDefaultErrorView: Boolean? = false,
    @SerializedName("cursor_position")
    @Expose
    val cursorPosition: Int? = null,
    var rightButtonLayoutConfigData: LayoutConfigData? = null,
): BaseTrackingData(),
    UniversalRvData,
    FormFieldData,
    SpacingConfigurationHolder,
    CornerRadiusHolder {
    // The two radius properties are declared in the body, not the constructor, so copy() leaves
    // them null in the new instance. equals, hashCode and toString also ignore them, so two fields
    // that differ only in corner radius compare equal.
    override var topRadius: Float? = null
    // Like topRadius, a value set here is lost on copy() and has no effect on equality.
    override var bottomRadius: Float? = null

    // Compares every constructor property, including mutable view state such as isValid,
    // isValueChanged and text. A field that has only been edited or validated therefore stops
    // equalling its earlier snapshot. The method does not call super.equals, so no state held by
    // BaseTrackingData plays a part.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is an "is" test, not a class comparison, so a subclass instance passes it and
        // is then judged only on these properties.
        if (other !is TextFieldData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (rightButton != other.rightButton) return false
        if (isInactive != other.isInactive) return false
        if (placeholder != other.placeholder) return false
        // Uses the CharSequence's own equals, so two CharSequence types holding the same
        // characters can still compare unequal. For example, a String and a StringBuilder with the
        // same text are unequal, because StringBuilder compares by identity.
        if (decoratedPlaceholderText != other.decoratedPlaceholderText) return false
        if (minLines != other.minLines) return false
        if (maxLines != other.maxLines) return false
        if (validationRegex != other.validationRegex) return false
        if (errorText != other.errorText) return false
        if (text != other.text) return false
        if (sourceValue != other.sourceValue) return false
        if (maxTextLength != other.maxTextLength) return false
        if (id != other.id) return false
        if (isReadOnly != other.isReadOnly) return false
        if (format != other.format) return false
        if (shouldBeFocusedAtStart != other.shouldBeFocusedAtStart) return false
        if (shouldExceedCharLimitAllowed != other.shouldExceedCharLimitAllowed) return false
        if (inputType != other.inputType) return false
        if (isOptional != other.isOptional) return false
        if (reverseCounterStyle != other.reverseCounterStyle) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (isValid != other.isValid) return false
        if (iconData != other.iconData) return false
        if (assistiveText != other.assistiveText) return false
        if (prefixText != other.prefixText) return false
        if (shouldConsumeFocus != other.shouldConsumeFocus) return false
        if (clickAction != other.clickAction) return false
        if (shouldForceDirty != other.shouldForceDirty) return false
        if (isValueChanged != other.isValueChanged) return false
        if (isHidden != other.isHidden) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (rightIconData != other.rightIconData) return false
        if (imeAction != other.imeAction) return false
        if (minValue != other.minValue) return false
        if (leftIcon != other.leftIcon) return false
        if (maxValue != other.maxValue) return false
        // Casting to Any? makes the comparison use Float.equals instead of IEEE rules, which keeps
        // it consistent with hashCode. Under this comparison two NaN sizes count as equal, while
        // 0.0f and -0.0f count as different. The hashCode below gives those last two different
        // hashes as well.
        if (textSize as Any? != other.textSize) return false
        if (shouldHideSubtitle != other.shouldHideSubtitle) return false
        if (bgColor != other.bgColor) return false
        if (showErrorStateOnRegexFail != other.showErrorStateOnRegexFail) return false
        if (borderColor != other.borderColor) return false
        if (counterTextColor != other.counterTextColor) return false
        if (counterFont != other.counterFont) return false
        if (focusedBoxStrokeColor != other.focusedBoxStrokeColor) return false
        if (disableMovementMethod != other.disableMovementMethod) return false
        if (textColorData != other.textColorData) return false
        if (shouldShowShakeAnimation != other.shouldShowShakeAnimation) return false
        if (shouldUseDefaultErrorView != other.shouldUseDefaultErrorView) return false
        if (cursorPosition != other.cursorPosition) return false
        if (rightButtonLayoutConfigData != other.rightButtonLayoutConfigData) return false

        // Every compared property matched, either by both being null or by their own equals.
        return true
    }

    // Folds each property's hash in the same order as equals, multiplying the running total by 31
    // and using 0 for null. Non-null Booleans use their own hash. For example, with title null and
    // a subtitle hash of 5, the value after two steps is 31 * 0 + 5 = 5. Int overflow wraps
    // silently. Because mutable vars take part, changing one after the object is placed in a
    // HashSet or HashMap key leaves it in the wrong bucket.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (isInactive?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        // This hash comes from the CharSequence's own implementation, so it agrees with the equals
        // check above only as far as that type's equals and hashCode agree.
        result = 31 * result + (decoratedPlaceholderText?.hashCode() ?: 0)
        result = 31 * result + (minLines?.hashCode() ?: 0)
        result = 31 * result + (maxLines?.hashCode() ?: 0)
        result = 31 * result + (validationRegex?.hashCode() ?: 0)
        result = 31 * result + (errorText?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (sourceValue?.hashCode() ?: 0)
        result = 31 * result + (maxTextLength?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isReadOnly?.hashCode() ?: 0)
        result = 31 * result + (format?.hashCode() ?: 0)
        // Non-nullable Booleans such as this one are hashed directly, with no null fallback.
        result = 31 * result + shouldBeFocusedAtStart.hashCode()
        result = 31 * result + (shouldExceedCharLimitAllowed?.hashCode() ?: 0)
        result = 31 * result + (inputType?.hashCode() ?: 0)
        result = 31 * result + (isOptional?.hashCode() ?: 0)
        result = 31 * result + reverseCounterStyle.hashCode()
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (isValid?.hashCode() ?: 0)
        result = 31 * result + (iconData?.hashCode() ?: 0)
        result = 31 * result + (assistiveText?.hashCode() ?: 0)
        result = 31 * result + (prefixText?.hashCode() ?: 0)
        result = 31 * result + (shouldConsumeFocus?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (shouldForceDirty?.hashCode() ?: 0)
        result = 31 * result + isValueChanged.hashCode()
        result = 31 * result + (isHidden?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)
        result = 31 * result + (rightIconData?.hashCode() ?: 0)
        result = 31 * result + (imeAction?.hashCode() ?: 0)
        result = 31 * result + (minValue?.hashCode() ?: 0)
        result = 31 * result + (leftIcon?.hashCode() ?: 0)
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        // Float.hashCode works on the float's bit pattern, matching the Any? comparison in equals.
        result = 31 * result + (textSize?.hashCode() ?: 0)
        result = 31 * result + (shouldHideSubtitle?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (showErrorStateOnRegexFail?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (counterTextColor?.hashCode() ?: 0)
        result = 31 * result + (counterFont?.hashCode() ?: 0)
        result = 31 * result + (focusedBoxStrokeColor?.hashCode() ?: 0)
        result = 31 * result + (disableMovementMethod?.hashCode() ?: 0)
        result = 31 * result + (textColorData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowShakeAnimation?.hashCode() ?: 0)
        result = 31 * result + (shouldUseDefaultErrorView?.hashCode() ?: 0)
        result = 31 * result + (cursorPosition?.hashCode() ?: 0)
        result = 31 * result + (rightButtonLayoutConfigData?.hashCode() ?: 0)
        return result
    }

    // Copies the text of sourceValue into text, so the field shows the server-supplied value. If
    // text already exists, the TextData object itself is changed, and anyone sharing that
    // reference sees the new string. If text is null, a new TextData is created with only the
    // string set. Either way, equals and hashCode change after the call.
    fun retainSourceValue() {
        // A null, empty or whitespace-only source leaves text untouched. For example, a source of
        // "  " returns here, and any typed value survives.
        if (sourceValue?.text.isNullOrBlank()) return
        // Keeps the existing TextData so that its other properties are preserved and only its
        // string is replaced.
        if (text != null) {
            // Passing the source through SpannableStringBuilder and then toString stores a plain
            // String copy of its characters, not the original object.
            text?.text = SpannableStringBuilder(
                sourceValue?.text ?: ""
            ).toString()
        } else text = TextData(
            SpannableStringBuilder(
                sourceValue?.text ?: ""
            ).toString()
        )
    }

    // Prints the constructor properties in declaration order, followed by the radii omitted. A
    // null value prints as "null", and nested values use their own toString.
    override fun toString(): String {
        // The string is built by concatenation, so each call formats every nested object again.
        // This can be costly if it is logged per item in a long list.
        return "TextFieldData(title=$title, subtitle=$subtitle, " +
            "rightButton=$rightButton, isInactive=$isInactive, placeholder=$placeholder, " +
            "decoratedPlaceholderText=$decoratedPlaceholderText, minLines=$minLines, " +
            "maxLines=$maxLines, validationRegex=$validationRegex, errorText=$errorText, " +
            "text=$text, sourceValue=$sourceValue, maxTextLength=$maxTextLength, id=$id, " +
            "isReadOnly=$isReadOnly, format=$format, " +
            "shouldBeFocusedAtStart=$shouldBeFocusedAtStart, " +
            "shouldExceedCharLimitAllowed=$shouldExceedCharLimitAllowed, inputType=$inputType, " +
            "isOptional=$isOptional, reverseCounterStyle=$reverseCounterStyle, " +
            "spacingConfiguration=$spacingConfiguration, isValid=$isValid, iconData=$iconData, " +
            "assistiveText=$assistiveText, prefixText=$prefixText, " +
            "shouldConsumeFocus=$shouldConsumeFocus, clickAction=$clickAction, " +
            "shouldForceDirty=$shouldForceDirty, isValueChanged=$isValueChanged, " +
            "isHidden=$isHidden, layoutConfigData=$layoutConfigData, " +
            "rightIconData=$rightIconData, imeAction=$imeAction, minValue=$minValue, " +
            "leftIcon=$leftIcon, maxValue=$maxValue, textSize=$textSize, " +
            "shouldHideSubtitle=$shouldHideSubtitle, bgColor=$bgColor, " +
            "showErrorStateOnRegexFail=$showErrorStateOnRegexFail, " +
            "borderColor=$borderColor, counterTextColor=$counterTextColor, " +
            "counterFont=$counterFont, focusedBoxStrokeColor=$focusedBoxStrokeColor, " +
            "disableMovementMethod=$disableMovementMethod, textColorData=$textColorData, " +
            "shouldShowShakeAnimation=$shouldShowShakeAnimation, " +
            "shouldUseDefaultErrorView=$shouldUseDefaultErrorView, " +
            "cursorPosition=$cursorPosition, rightButtonLayoutConfigData=$rightButtonLayoutConfigData" +
            ")"
    }
}
