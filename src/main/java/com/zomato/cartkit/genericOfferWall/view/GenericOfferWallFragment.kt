/*
 * Drives the offer-wall page. onViewCreated reads the auto-apply flag and the apply-button data
 * from the arguments and stores the button data in the view model. It then rebinds the apply
 * button on every change of the view model's pair. Each edit of the code field goes to the view
 * model, which enables the button only for non-blank text.
 */
package com.zomato.cartkit.genericOfferWall.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher
import com.application.zomato.qrScanner.view.DispatchingClickListener
import com.zomato.cartkit.databinding.FragmentGenericOfferWallBinding
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * The offer wall of a cart: a field to type a promo code and the apply button
 * ([ARG_APPLY_BUTTON]) that applies it; the back button goes to [interaction], else to the
 * activity's back handling.
 */
class GenericOfferWallFragment : Fragment() {

    /** The host of the offer wall. */
    interface Interaction {
        fun onBackClicked()
    }

    var interaction: Interaction? = null

    lateinit var binding: FragmentGenericOfferWallBinding

    /** Whether an applied code is applied without asking; null when the page was not told. */
    var isAutoApply: Boolean? = null

    private var viewModel: GenericOfferWallViewModel? = null

    private val promoHelper = GenericOfferWallPromoHelper { hideLoader() }

    /**
     * Made on the first call and cached. ViewModelProvider(this) scopes it to the fragment, so a
     * configuration change returns the same instance.
     */
    fun getViewModel(): GenericOfferWallViewModel =
        viewModel ?: ViewModelProvider(this)[GenericOfferWallViewModel::class.java].also { viewModel = it }

    fun getPromoHelper(): GenericOfferWallPromoHelper = promoHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGenericOfferWallBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Without the key the flag stays null, which keeps it apart from an explicit false.
        if (args?.containsKey(ARG_AUTO_APPLY) == true) isAutoApply = args.getBoolean(ARG_AUTO_APPLY)
        val model = getViewModel()
        // After recreation the view model may already hold the button, so the arguments are read
        // only on a first creation or when no button is stored. setApplyButton keeps the current
        // enabled flag.
        if (savedInstanceState == null || model.applyButtonData.value == null) model.setApplyButton(args?.getSerializable(ARG_APPLY_BUTTON) as? ButtonData)
        model.applyButtonData.observe(viewLifecycleOwner) {
            binding.applyButton.setButtonData(it?.second)
            binding.applyButton.isEnabled = it?.first == true
        }
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = model.onCodeChanged(s)
        })
        // Both clicks go to dispatcher objects, each given this fragment and its own number; the
        // handling lives in those objects.
        binding.backButton.setOnClickListener(DispatchingClickListener(this, 17))
        binding.applyButton.setOnClickListener(ClickDispatcher(this, 18))
    }

    fun showLoader() {
        binding.loader.visibility = View.VISIBLE
    }

    fun hideLoader() {
        // The promo helper can call this after the view is destroyed. binding still holds the old
        // views then, so the check skips updating them.
        if (view != null) binding.loader.visibility = View.GONE
    }

    companion object {
        const val ARG_APPLY_BUTTON = "apply_button"
        const val ARG_AUTO_APPLY = "auto_apply"
    }
}
