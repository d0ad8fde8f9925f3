/*
 * Shows one offer of the offer wall from the "promo" and "cta" fragment arguments: a code button,
 * a know-more button and a call-to-action button. onViewCreated reads both arguments into promo
 * and ctaData and binds the three buttons. A tap on the code copies it to the clipboard and shows
 * it in a toast, and the call-to-action hands its click action and the activity to
 * ActionClickHelper.
 */
package com.library.zomato.ordering.offerwall.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.library.zomato.ordering.offerwall.data.OfferWallPromoData
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * One offer of the offer wall ([promo], arguments "promo" and "cta"): its code (a tap copies it), a
 * "know more" button handled by the host ([interaction]) and a call-to-action button ([ctaData]).
 */
class OfferWallFragment : BaseFragment() {

    interface Interaction {
        fun onKnowMoreClicked(promo: OfferWallPromoData?, source: String?)
    }

    var promo: OfferWallPromoData? = null
    val currentData: OfferWallPromoData? get() = promo
    var ctaData: ButtonData? = null
    /**
     * Resolved at each read: the parent fragment first, then the activity, otherwise null.
     */
    val interaction: Interaction? get() = parentFragment as? Interaction ?: activity as? Interaction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_offer_wall, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here and not in onCreate, so promo and ctaData stay null until the view exists; a
        // missing argument just leaves its button without data.
        promo = arguments?.getSerializable("promo") as? OfferWallPromoData
        ctaData = arguments?.getSerializable("cta") as? ButtonData
        view.findViewById<ZButton>(R.id.display_code).setButtonData(promo?.topContainer?.displayCode)
        view.findViewById<ZButton>(R.id.know_more).setButtonData(promo?.topContainer?.knowMoreButton)
        view.findViewById<ZButton>(R.id.cta).setButtonData(ctaData)
        view.findViewById<View>(R.id.display_code).setOnClickListener(ActionClickListener(this, 16))
        view.findViewById<View>(R.id.cta).setOnClickListener(ClickDispatcher2(this, 13))
    }

    /** The offer's code goes to the clipboard. */
    fun onDisplayCodeClicked() {
        val context = context ?: return
        // With no context or no code text, nothing is copied and no toast shows.
        val code = promo?.topContainer?.displayCode?.text ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("promo_code", code))
        // The toast shows the code text itself.
        Toast.makeText(context, code, Toast.LENGTH_SHORT).show()
    }

    fun onCtaClicked() {
        // A fragment no longer attached does nothing.
        val activity = activity ?: return
        ActionClickHelper.handleClickAction(ctaData?.clickAction, activity)
    }
}
