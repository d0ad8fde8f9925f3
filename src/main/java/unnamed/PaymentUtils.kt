/*
 * Gathers static helpers for the payments UI: building an ExpandablePaymentOption from whichever
 * linking data a Subtype carries, creating float Animatables, packing a float and a flag into one
 * Long, copying map entries, ASCII-only case handling, and a main-thread check. It also answers
 * the ViewportSizeProvider and ItemSetter contracts with fixed values. The only state is the
 * mutable animatableHolder field, which nothing in this object reads or writes.
 */
package unnamed

import android.os.Looper

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.ViewportSizeProvider
import com.zomato.ui.atomiclib.utils.rv.ItemSetter

import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

object PaymentUtils : ViewportSizeProvider, ItemSetter {
    @JvmField
    var animatableHolder : AnimatableHolder? = null

    /**
     * Throws a NullPointerException if subtype.id is null. Parameters such as isChecked, position
     * and remainingAmount pass through unchanged to the result, while isOptionValid and isSelected
     * always start false. isEnabled is true for any status other than 0, negative values included.
     */
    @JvmStatic
    public fun createExpandablePaymentOption (
            subtype: Subtype,
            action: String,
            inputDescription: String? = null,
            inputHint: String? = null,
            inputError: String? = null,
            additionalInfo: String? = null,
            enableCta: Boolean = false,
            showCardInExpandedState: Boolean = false,
            showExpandedState: Boolean = false,
            isExpanded: Boolean = false,
            position: Int? = null,
            remainingAmount: Float? = null,
            isChecked: Boolean = false
    ): ExpandablePaymentOption {
        // UPI collect data is checked first, so a subtype that carries both kinds of linking data
        // yields the UPI option and its wallet data is ignored. This branch sets no placeholder,
        // mask, input description or input error, so those arguments only affect the wallet
        // branch.
        return if (subtype.upiCollectLinkingData != null) {
            ExpandablePaymentOption(
                    optionId = subtype.id!!,
                    ctaText = subtype.upiCollectLinkingData!!.submitText,
                    headerText = subtype.upiCollectLinkingData!!.description,
                    headerTextColor = subtype.descriptionColor,
                    regexPattern = subtype.upiCollectLinkingData!!.regex,
                    headerImageUrl = subtype.upiCollectLinkingData!!.descriptionImage,
                    isOptionValid = false,
                    errorMessage = subtype.upiCollectLinkingData!!.errorMessage,
                    identifier = action,
                    isEnabled = subtype.status != 0,
                    imageUrl = subtype.imageUrl,
                    displayText = subtype.displayText,
                    type = subtype.type,
                    paymentCategory = subtype.paymentCategory,
                    inputHint = subtype.upiCollectLinkingData!!.inputHint,
                    paymentOptionOptionDescription = subtype.description,
                    paymentOptionSubtitleColor = subtype.subtitleColor,
                    paymentOptionSubtitle = subtype.subtitle,
                    paymentOptionDescriptionColor = subtype.descriptionColor,
                    isSelected = false,
                    additionalInfo = additionalInfo,
                    enableCta = enableCta,
                    showExpandedState = showExpandedState,
                    isExpanded = isExpanded,
                    showCardInExpandedState = showCardInExpandedState,
                    isChecked = isChecked,
                    remainingAmount = remainingAmount,
                    position = position,
                    paymentInputResult = null
            )
        } else if (subtype.walletLinkingData != null) {
            // In this branch the caller's inputHint becomes placeholderText, while the option's
            // inputHint field comes from the wallet linking data. The option is also flagged as a
            // sub-item, and the input mask is restricted to a digit string.
            ExpandablePaymentOption(
                    optionId = subtype.id!!,
                    ctaText = subtype.walletLinkingData!!.submitText,
                    headerText = subtype.walletLinkingData!!.description,
                    headerSubtitle = subtype.walletLinkingData!!.subtitle,
                    headerTextColor = subtype.descriptionColor,
                    regexPattern = subtype.walletLinkingData!!.regex,
                    isOptionValid = false,
                    errorMessage = subtype.walletLinkingData!!.errorMesssage,
                    placeholderText = inputHint,
                    inputDescription = inputDescription,
                    identifier = action,
                    inputMask = "0123456789",
                    isEnabled = subtype.status != 0,
                    imageUrl = subtype.imageUrl,
                    displayText = subtype.displayText,
                    type = subtype.type,
                    paymentCategory = subtype.paymentCategory,
                    isSubitemOption = true,
                    inputError = inputError,
                    inputHint = subtype.walletLinkingData!!.inputHint,
                    paymentOptionOptionDescription = subtype.description,
                    paymentOptionSubtitleColor = subtype.subtitleColor,
                    paymentOptionSubtitle = subtype.subtitle,
                    paymentOptionDescriptionColor = subtype.descriptionColor,
                    isSelected = false,
                    additionalInfo = additionalInfo,
                    enableCta = enableCta,
                    showExpandedState = showExpandedState,
                    isExpanded = isExpanded,
                    showCardInExpandedState = showCardInExpandedState,
                    isChecked = isChecked,
                    remainingAmount = remainingAmount,
                    position = position,
                    paymentInputResult = null
            )
        } else {
            // Reached whenever both linking data fields are null; callers must supply at least
            // one.
            throw RuntimeException("Linking data should be provided")
        }
    }

    @JvmStatic
    fun animatableOf(value: Float): Animatable<Float, AnimationVector1D> {
        // The third argument is the visibility threshold, so the animation treats values within
        // 0.01 of the target as settled.
        return Animatable(value, Float.VectorConverter, 0.01f)
    }

    // Float bits go into the high 32 bits, the flag into the low bits
    @JvmStatic
    fun packFloatAndFlag(floatValue: Float, flag: Boolean): Long {
        // toLong sign-extends negative bit patterns, but shl 32 pushes the extra bits out, so the
        // high word holds exactly the float's bits. For example, 1.0f with true gives
        // 0x3F80000000000001. The low word is only ever 0 or 1, so the mask changes nothing.
        return (floatValue.toBits().toLong() shl 32) or ((if (flag) 1L else 0L) and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun copyNonEmptyKeys(destination: HashMap<String, Any?>?, source: Map<String, Any?>?) {
        // Does nothing if either map is null. Null values are copied, and existing destination
        // keys are overwritten; only empty-string keys are skipped.
        source?.keys?.forEach { key ->
            if (key.isNotEmpty()) {
                destination?.put(key, source[key])
            }
        }
    }

    // Appends the short class name, '{' and the identity hash in hex
    @JvmStatic
    fun appendObjectIdentity(obj: Any?, buf: StringBuilder) {
        if (obj == null) {
            buf.append("null")
        } else {
            val className = obj.javaClass.simpleName
            // simpleName is empty for anonymous classes, so the text after the last dot of the
            // binary name is used instead, e.g. "com.x.Foo$1" gives "Foo$1". A name with no dot,
            // or whose only dot is at index 0, is used whole.
            val classNamePart = if (className.isEmpty()) {
                obj.javaClass.name.let { name ->
                    val lastDotIndex = name.lastIndexOf('.')
                    if (lastDotIndex > 0) name.substring(lastDotIndex + 1) else name
                }
            } else className
            buf.append(classNamePart)
                    .append('{')
                    .append(Integer.toHexString(System.identityHashCode(obj)))
        }
    }

    // Differing characters must be the same ASCII letter in another case
    @JvmStatic
    fun CharSequence.equalsIgnoreCase(other: String): Boolean {
        val length = length
        if (this === other) return true
        if (length != other.length) return false
        for (index in 0 until length) {
            val thisChar = this[index]
            val otherChar = other[index]
            if (thisChar != otherChar) {
                val letterIndex = ((thisChar.code or 0x20) - 'a'.code).toChar()
                // Both characters must fold to the same letter index; '[' folds to '{' (index 26),
                // so it never matches '{'.
                if (letterIndex >= '\u001a' || letterIndex != ((otherChar.code or 0x20) - 'a'.code).toChar()) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun String.toLowerCaseAscii(): String {
        val length = length
        // Returns the same instance when no 'A'..'Z' is present. Otherwise it copies once at the
        // first hit and converts only from that index on. Non-ASCII letters are left as they are.
        for (charIndex in 0 until length) {
            val originalChar = this[charIndex]
            if (originalChar in 'A'..'Z') {
                val updatedChars = toCharArray()
                for (currentIndex in charIndex until length) {
                    val currentChar = updatedChars[currentIndex]
                    if (currentChar in 'A'..'Z') {
                        // XOR 32 flips the ASCII case bit, e.g. 'A' 0x41 becomes 'a' 0x61.
                        updatedChars[currentIndex] = (currentChar.code xor 32).toChar()
                    }
                }
                return String(updatedChars)
            }
        }
        return this
    }

    @JvmStatic
    fun String.toUpperCaseAscii(): String {
        val length = length
        // Mirrors toLowerCaseAscii for 'a'..'z'; the same XOR 32 clears the case bit here.
        for (charIndex in 0 until length) {
            val originalChar = this[charIndex]
            if (originalChar in 'a'..'z') {
                val updatedChars = toCharArray()
                for (currentIndex in charIndex until length) {
                    val currentChar = updatedChars[currentIndex]
                    if (currentChar in 'a'..'z') {
                        updatedChars[currentIndex] = (currentChar.code xor 32).toChar()
                    }
                }
                return String(updatedChars)
            }
        }
        return this
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // Returns false on threads without a Looper, since myLooper() is null there.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    /**
     * Always false, whatever the request.
     */
    public override fun dropCropParams(): Boolean {
        return false
    }

    public override fun getViewportHeight(): Int {
        // Height and width read the same dimension, so the reported viewport is always square.
        return ResourceUtils.getDimensionPixelOffset(R.dimen.size_120)
    }

    public override fun getViewportWidth(): Int {
        return ResourceUtils.getDimensionPixelOffset(R.dimen.size_120)
    }

    /**
     * Ignores the item entirely, so calls have no effect.
     */
    override fun setItem(item: Any?) {
    }
}
