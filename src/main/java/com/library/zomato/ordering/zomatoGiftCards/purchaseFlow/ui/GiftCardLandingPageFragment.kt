/*
 * Places the shared listing view inside this page's own layout, under an app bar whose scroll
 * offsets go to an AppBarOffsetListener. The view model is built by the shared listing factory
 * with the page's URL. Its title LiveData feeds setHeaderData, and its bottom-button LiveData
 * shows, fills and wires the bottom button. The colour, state and animator fields hold the
 * toolbar's scroll state, and updateStatusBarTheme switches the status bar icons.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.instructions.view.AppBarOffsetListener
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.HeaderData
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel.GiftCardLandingPageViewModel
import com.library.zomato.ordering.utils.OrderingListingFragment
import com.library.zomato.ordering.utils.OrderingListingViewModel
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.CurrentStatusBar

/**
 * The gift card landing page: the rows of its view model under a collapsing toolbar, with the
 * page's buy button at the bottom. The toolbar's state and colours here are what the
 * instructions [AppBarOffsetListener] (case 1) blends as the header scrolls away.
 */
class GiftCardLandingPageFragment : OrderingListingFragment() {

    /**
     * The factory gets the page URL and the view model's constructor reference, and the view model
     * is created on the first read of value.
     */
    private val viewModelLazy = viewModels<GiftCardLandingPageViewModel> { OrderingListingViewModel.Factory(GiftCardLandingPageViewModel.PAGE_URL, create = ::GiftCardLandingPageViewModel) }

    val viewModel: GiftCardLandingPageViewModel? get() = viewModelLazy.value

    /**
     * The evaluator is lazy, so it is only created when a colour blend first asks for it.
     */
    val argbEvaluator = lazy { ArgbEvaluator() }
    /**
     * These are the toolbar background colours at the two ends of the scroll: transparent when
     * fully expanded and white when fully collapsed.
     */
    val expandedToolbarColor = Color.TRANSPARENT
    val collapsedToolbarColor = Color.WHITE
    var appBarState: AppBarStateChangeListener.State? = null
    var titleAnimator: ObjectAnimator? = null
    var toolbarBackground: View? = null
    var toolbarView: View? = null
    var toolbarTitle: ZTextView? = null
    var actionButton: ZButton? = null
    var buttonContainer: View? = null
    var button: ZButton? = null

    override fun listingViewModel() = viewModelLazy.value

    /**
     * Every refresh, first or pulled, runs the same load; firstLoad is not used.
     */
    override fun refresh(firstLoad: Boolean) = viewModelLazy.value.load()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = inflater.inflate(R.layout.fragment_gift_card_landing_page, container, false)
        // The base fragment builds the listing view, which is added into this page's list
        // container so the rows scroll under the collapsing app bar.
        page.findViewById<FrameLayout>(R.id.gift_card_landing_list).addView(super.onCreateView(inflater, container, savedInstanceState))
        return page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBackground = view.findViewById(R.id.gift_card_landing_toolbar_bg)
        toolbarView = view.findViewById(R.id.gift_card_landing_toolbar)
        toolbarTitle = view.findViewById(R.id.gift_card_landing_title)
        actionButton = view.findViewById(R.id.gift_card_landing_action)
        buttonContainer = view.findViewById(R.id.gift_card_landing_button_container)
        button = view.findViewById(R.id.gift_card_landing_button)
        // Back goes through the activity's back handling, so it does what the system back key does
        // there.
        view.findViewById<View>(R.id.gift_card_landing_back).setOnClickListener { activity?.onBackPressed() }
        // The app bar reports each offset change to this listener, which is built with this
        // fragment.
        view.findViewById<AppBarLayout>(R.id.gift_card_landing_app_bar).addOnOffsetChangedListener(AppBarOffsetListener(this, 1))

        val vm = viewModelLazy.value
        // Only a title arrives here, so the header's button list is null, and each title update
        // also hides the action button.
        vm.titleLD.observe(viewLifecycleOwner) { setHeaderData(HeaderData(title = it)) }
        vm.bottomButtonLD.observe(viewLifecycleOwner) { data ->
            buttonContainer?.visibility = if (data == null) View.GONE else View.VISIBLE
            button?.setButtonData(data, R.dimen.dimen_0)
            // data is captured on each emission, so a click runs the action of the latest button
            // received.
            button?.setOnClickListener { vm.handleClickAction(data?.clickAction) }
        }
    }

    /** The toolbar's title, and its first button (none: no button). */
    fun setHeaderData(header: HeaderData?) {
        AtomicViewUtils.setTextData(toolbarTitle, header?.title)
        // Only the first button is used; an empty or missing list gives null and hides the button.
        val buttonData = header?.buttonList?.firstOrNull()
        actionButton?.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        actionButton?.setButtonData(buttonData)
        // The listener is set even when the button is hidden; a null button passes a null action
        // to handleClickAction.
        actionButton?.setOnClickListener { viewModelLazy.value.handleClickAction(buttonData?.clickAction) }
    }

    /** Dark status bar icons over the white (collapsed) toolbar, light ones over the header. */
    fun updateStatusBarTheme(theme: CurrentStatusBar) {
        val activity = activity ?: return
        // Nothing happens once the fragment has no activity; LIGHT selects the light status bar
        // and every other value the dark one.
        if (theme == CurrentStatusBar.LIGHT) StatusBarUtils.setLightStatusBar(activity) else StatusBarUtils.setDarkStatusBar(activity)
    }
}
