package payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments

// The members `unnamed.PaymentUtils.createExpandablePaymentOption` fills.
/**
 * A payment method that opens to take an input before it is used (a UPI id, a wallet's number):
 * the option's own texts and colours, the opened header, the field's hint, mask, check and error,
 * and its open/selected state.
 */
data class ExpandablePaymentOption(
    val optionId: Int,
    val ctaText: String? = null,
    val headerText: String? = null,
    val headerSubtitle: String? = null,
    val headerTextColor: String? = null,
    val headerImageUrl: String? = null,
    val regexPattern: String? = null,
    val isOptionValid: Boolean = false,
    val errorMessage: String? = null,
    val placeholderText: String? = null,
    val inputDescription: String? = null,
    val identifier: String? = null,
    val inputMask: String? = null,
    val isEnabled: Boolean = true,
    val imageUrl: String? = null,
    val displayText: String? = null,
    val type: String? = null,
    val paymentCategory: String? = null,
    val isSubitemOption: Boolean = false,
    val inputError: String? = null,
    val inputHint: String? = null,
    val paymentOptionOptionDescription: String? = null,
    val paymentOptionSubtitleColor: String? = null,
    val paymentOptionSubtitle: String? = null,
    val paymentOptionDescriptionColor: String? = null,
    val isSelected: Boolean = false,
    val additionalInfo: String? = null,
    val enableCta: Boolean = false,
    val showExpandedState: Boolean = false,
    val isExpanded: Boolean = false,
    val showCardInExpandedState: Boolean = false,
    val isChecked: Boolean = false,
    val remainingAmount: Float? = null,
    val position: Int? = null,
    val paymentInputResult: String? = null
)
