/*
 * Shows a dine-in welcome page. The layout is inflated first, then onViewCreated reads the
 * serialized init model from the arguments and stores each view in a lateinit field. setDisclaimer
 * and setButtons fill those views later, so they must run only after the view exists, or the
 * lateinit access throws. onContinueClicked goes through the primary button's own click listener
 * and has no separate path.
 */
package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionHandlerUtils
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * The dine-in welcome page ("init_model" argument): header, logo, a disclaimer and two buttons, with an
 * overlay while it loads; the home result holder resolves its actions against its activity while it is
 * added. A button's tap hands its action to the [interaction] and posts the welcome navigation event.
 */
class DineWelcomeFragment : Fragment() {

    /**
     * Read from the arguments each time the view is created, and null when the "init_model" entry
     * is absent.
     */
    var initModel: Serializable? = null
    var pageData: ZDineWelcomePageData? = null

    /** The host (parent fragment or activity) that runs the buttons' actions. */
    val interaction: ActionHandlerUtils?
        get() = (parentFragment ?: activity) as? ActionHandlerUtils

    /**
     * These are assigned in onViewCreated. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var headerTitle: ZTextView
    lateinit var headerSubtitle: ZTextView
    lateinit var logo: ZRoundedImageView
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var viewPager: ZViewPagerV2
    private lateinit var disclaimer: ZTextView
    private lateinit var primaryButton: ZButton
    private lateinit var secondaryButton: ZButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dine_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is read here rather than in onCreate, so it is read again whenever the view is
        // recreated.
        initModel = arguments?.getSerializable("init_model")
        headerTitle = view.findViewById(R.id.header_title)
        headerSubtitle = view.findViewById(R.id.header_subtitle)
        logo = view.findViewById(R.id.logo)
        viewPager = view.findViewById(R.id.view_pager)
        disclaimer = view.findViewById(R.id.disclaimer)
        primaryButton = view.findViewById(R.id.primary_button)
        secondaryButton = view.findViewById(R.id.secondary_button)
        // The found view is cast to the generic overlay type. The type argument is not checked at
        // runtime, which is why the unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        overlay = view.findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
    }

    fun setDisclaimer(data: TextData?) {
        ViewUtils.setTextData(disclaimer, data)
    }

    /**
     * A null ButtonData hides that button with GONE, so it takes no space in the layout. Its
     * listener is still replaced, and it carries the null data.
     */
    fun setButtons(primary: ButtonData?, secondary: ButtonData?) {
        primaryButton.setButtonData(primary)
        primaryButton.visibility = if (primary == null) View.GONE else View.VISIBLE
        // Each button gets its own listener built from this fragment and that button's data, so
        // the two buttons never share data.
        primaryButton.setOnClickListener(MultiClickListener(3, this, primary))
        secondaryButton.setButtonData(secondary)
        secondaryButton.visibility = if (secondary == null) View.GONE else View.VISIBLE
        secondaryButton.setOnClickListener(MultiClickListener(3, this, secondary))
    }

    /** Continue: the primary button's action runs. */
    fun onContinueClicked() {
        // This fires whatever listener setButtons attached. If setButtons has not run, no action
        // runs, and before onViewCreated the lateinit access throws.
        primaryButton.performClick()
    }
}
