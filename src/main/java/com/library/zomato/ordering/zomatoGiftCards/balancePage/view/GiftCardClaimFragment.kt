package com.library.zomato.ordering.zomatoGiftCards.balancePage.view

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * Claims a gift card by its code and pin ([inputFields], hidden as passwords until the eye icon
 * [visibilityToggleIcon] shows them); the claim button is the init model's expanded button.
 */
class GiftCardClaimFragment : BaseFragment() {

    /** The claim page's data: the button that claims the card. */
    data class ClaimData(val expandedButton: ButtonData? = null) : Serializable

    data class InitModel(val data: ClaimData? = null) : Serializable

    /** A code or pin field of the page. */
    class InputField(private val editText: EditText) {
        fun getInputEditText(): EditText = editText
    }

    var initModel: InitModel? = null
    val inputFields = ArrayList<InputField>()
    var isHintVisible = true
    var isHintViewClick = false
    lateinit var visibilityToggleIcon: ZIconFontTextView
    var overlay: com.zomato.ui.android.overlay.NitroOverlay<com.zomato.android.zcommons.overlay.NitroOverlayData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_gift_card_claim, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModel = arguments?.getSerializable(INIT_MODEL) as? InitModel
        overlay = view.findViewById(R.id.overlay)
        inputFields.clear()
        inputFields.add(InputField(view.findViewById(R.id.code_input)))
        inputFields.add(InputField(view.findViewById(R.id.pin_input)))
        inputFields.forEach { it.getInputEditText().transformationMethod = PasswordTransformationMethod.getInstance() }
        visibilityToggleIcon = view.findViewById(R.id.visibility_toggle_icon)
    }

    /** The code and the pin typed, trimmed. */
    fun getCodeAndPin(): Pair<String, String> = Pair(
        inputFields.getOrNull(0)?.getInputEditText()?.text?.toString()?.trim().orEmpty(),
        inputFields.getOrNull(1)?.getInputEditText()?.text?.toString()?.trim().orEmpty()
    )

    companion object {
        const val INIT_MODEL = "init_model"
    }
}
