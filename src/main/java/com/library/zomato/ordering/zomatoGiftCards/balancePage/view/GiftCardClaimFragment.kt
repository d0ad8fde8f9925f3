package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.library.zomato.ordering.zomatoGiftCards.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import java.io.Serializable

/**
 * Claims a gift card by its code and pin: one field per digit of the page's code and pin formats
 * ([codeFields], [pinFields]; the pin hidden as a password until the eye icon [visibilityToggleIcon]
 * shows it). The claim button takes taps once every field is filled.
 */
class GiftCardClaimFragment : BaseFragment() {

    /** The claim page's model: its answer ([data]) once loaded. */
    class InitModel(private var response: GiftCardClaimResponseData? = null) : Serializable {
        val data: GiftCardClaimResponseData? get() = response

        fun setData(data: GiftCardClaimResponseData?) {
            response = data
        }
    }

    /** The host of the page, which shows its title. */
    interface Interaction {
        fun setToolbarTitle(title: String)
    }

    /** A code or pin field of the page. */
    class InputField(private val editText: EditText) {
        fun getInputEditText(): EditText = editText
    }

    var initModel: InitModel? = InitModel()
    val interaction: Interaction? get() = activity as? Interaction
    val codeFields = ArrayList<ZTextInputField>()
    val pinFields = ArrayList<ZTextInputField>()
    /** The pin fields, whose masking the eye icon toggles. */
    val inputFields: List<InputField> get() = pinFields.map { InputField(it.inputEditText) }
    var codeLength = 0
    var pinLength = 0
    var codeCharIndex = 0
    var fieldWidth = 0
    var isHintVisible = true
    var isHintViewClick = false

    var progressView: View? = null
    var contentView: View? = null
    var imageView: ImageView? = null
    var infoSnippet: ZTextView? = null
    var expandedTitleView: ZTextView? = null
    var codeTitleView: ZTextView? = null
    var codeContainer: LinearLayout? = null
    var pinTitleView: ZTextView? = null
    var pinContainer: LinearLayout? = null
    var pinInfoIcon: ZIconFontTextView? = null
    val visibilityToggleIcon: ZIconFontTextView? get() = pinInfoIcon
    var claimButton: ZButton? = null
    var bottomTextView: ZTextView? = null
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_claim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(INIT_MODEL) as? InitModel)?.let { initModel = it }
        progressView = view.findViewById(R.id.progress_view)
        contentView = view.findViewById(R.id.content)
        imageView = view.findViewById(R.id.image)
        infoSnippet = view.findViewById(R.id.info)
        expandedTitleView = view.findViewById(R.id.expanded_title)
        codeTitleView = view.findViewById(R.id.code_title)
        codeContainer = view.findViewById(R.id.code_container)
        pinTitleView = view.findViewById(R.id.pin_title)
        pinContainer = view.findViewById(R.id.pin_container)
        pinInfoIcon = view.findViewById(R.id.visibility_toggle_icon)
        pinInfoIcon?.setOnClickListener(ClickDispatcher2(this, 13))
        claimButton = view.findViewById(R.id.claim_button)
        bottomTextView = view.findViewById(R.id.bottom_text)
        overlay = view.findViewById(R.id.overlay)
    }

    /** A one-digit field [width] pixels wide at [index] of its format, holding [char] when given. */
    fun createInputField(index: Int, width: Int, char: Char?): ZTextInputField? {
        val context = context ?: return null
        return ZTextInputField(context).apply {
            id = View.generateViewId()
            tag = index
            layoutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            inputEditText.filters = arrayOf(InputFilter.LengthFilter(1))
            char?.let { inputEditText.setText(it.toString()) }
        }
    }

    /** The dash between two groups of digits. */
    fun createSeparator(): View = ZTextView(requireContext()).apply { text = "-" }

    /** Every code and pin field is filled. */
    fun canSubmit(): Boolean {
        val fields = codeFields + pinFields
        return fields.isNotEmpty() && fields.all { it.inputText.isNotEmpty() }
    }

    /** The claim button takes taps, in its own colour, only once [canSubmit]. */
    fun updateClaimButton() {
        val enabled = canSubmit()
        claimButton?.isClickable = enabled
        claimButton?.setButtonColor(ResourceUtils.getColor(if (enabled) R.color.sushi_red_500 else R.color.sushi_grey_400))
    }

    /** The keyboard's done key claims the card once every field is filled. */
    fun onKeyboardAction(actionId: Int): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE || !canSubmit()) return false
        claimButton?.performClick()
        return true
    }

    /** The code and the pin typed. */
    fun getCodeAndPin(): Pair<String, String> =
        Pair(codeFields.joinToString("") { it.inputText.trim() }, pinFields.joinToString("") { it.inputText.trim() })

    companion object {
        const val INIT_MODEL = "init_model"
    }
}
