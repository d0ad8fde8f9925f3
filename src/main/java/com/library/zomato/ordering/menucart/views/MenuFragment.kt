package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.MenuColorConfig
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.databinding.FragmentMenuBinding
import com.library.zomato.ordering.data.BottomButtons
import com.application.zomato.R
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.helpers.MenuRvInteraction
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.AlertActionData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.zomato.android.zcommons.overlay.NitroOverlayData

/**
 * A restaurant's menu inside the menu and cart screen. [viewModel] holds the menu, the tab strip
 * lists its categories ([menuCategories]) and [communicator] is the screen hosting the page.
 */
class MenuFragment : Fragment() {

    /** What the menu page asks of the screen hosting it. */
    interface MenuCommunicator {
        fun onEventTriggered()
        fun hideFab()

        /** The menu's contents changed. */
        fun onMenuUpdated()

        /** Loads the menu again. */
        fun refreshMenu()

        /** A button of the menu page was tapped. */
        fun handleButtonAction(buttonData: com.zomato.ui.atomiclib.data.button.ButtonData?)

        /** The screen's own list that the menu's rows go into, when it has one. */
        fun getParentRecyclerView(): RecyclerView?

        /** The screen's view behind the menu, when it has one. */
        fun getParentContainer(): View?

        /** Whether the screen keeps its own background (the menu's page colour is not applied to it). */
        fun hasCustomBackground(): Boolean

        /** The colours of the menu's search sheet, with the search bar's own colour when one is set. */
        fun setSearchColorConfig(config: com.library.zomato.ordering.data.SearchBottomSheetColorConfig?, searchBarColor: com.zomato.ui.atomiclib.data.ColorData?)
    }

    lateinit var communicator: MenuCommunicator
    var viewModel: MenuViewModel? = null

    /** Set once a search mode request is made, for a delayed state post to see. */
    var postStateDelayPending = false
    var menuRvInteraction: MenuRvInteraction? = null
    var menuCategories: List<MenuFab.FabListData>? = null

    /** While true, the show-similar button's text collapses after a while. */
    var timerEnabled = false

    /** Runs a click action of the menu page. */
    fun handleActionItem(action: com.zomato.ui.atomiclib.data.action.ActionItemData) {
        com.library.zomato.ordering.utils.ActionClickHelper.handleActionItem(action, this)
    }

    /** The container of the page's floating buttons, once laid out. */
    fun getFabButtonContainer(): View? = view?.findViewById(R.id.fab_button_container)

    /** The container of the page's bottom buttons, null while the page's view holds none. */
    val bottomButtonContainerView: View? get() = view?.findViewById(R.id.bottom_button_container)

    /** Collapses the show-similar button's text once its timer runs out. */
    private val collapseFab3Text = Runnable { hideFab3TextOut(this) }

    /** Stops the collapse of the show-similar button's text. */
    fun cancelTimer() {
        view?.removeCallbacks(collapseFab3Text)
    }

    /** While true, a tab the user picks is handed to [viewModel]. */
    var suppressTabCallbacks = false

    /** A picked tab waits for its snackbar. */
    var snackbarPending = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicator = context as MenuCommunicator
    }

    /** The adapter of the menu's list. */
    var mAdapter: UniversalAdapter? = null

    /** The id the menu's tracking events of this visit share. */
    var trackingSessionId: String? = null

    fun refreshMenu() {
        viewModel?.refreshMenu()
    }

    /** The menu's search is not over the list. */
    fun isOverlayHidden(): Boolean = viewModel?.isSearchActive() != true

    /** Opening the stories hides the floating button (once the menu is attached); closing the search ends it. */
    fun handleFabInteraction(interaction: UiInteractionsForMenuFab) {
        when (interaction) {
            UiInteractionsForMenuFab.OPEN_STORIES_FRAGMENT -> if (isAdded) communicator.hideFab()
            UiInteractionsForMenuFab.CLOSE_MENU_SEARCH_FRAGMENT -> closeSearch(this)
        }
    }

    /** Opens the smart menu over a menu page: in AR over the camera, or as a 3D view without it. */
    object SmartMenuHelper {
        private const val TAG = "ArFragment"

        /** Adds the smart menu of restaurant [resId] at dish [itemId] over [activity], opened from [source]. */
        @JvmStatic
        fun addSmartMenu(activity: FragmentActivity, cartRepo: CartRepo?, resId: String?, itemId: String?, source: String) {
            if (activity.isFinishing || activity.isDestroyed || activity.supportFragmentManager.findFragmentByTag(TAG) != null) return
            val fragment = SmartMenuFragment().apply {
                this.cartRepo = cartRepo
                arguments = Bundle().apply {
                    putString("res_id", resId)
                    putString("item_id", itemId)
                    putString("source", source)
                }
            }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, TAG).commitAllowingStateLoss()
        }

        /** The 3D smart menu, for pages without the camera; [fromPermission] tells it followed a camera refusal. */
        @JvmStatic
        fun openSmartMenu3D(activity: FragmentActivity, resId: String?, itemId: String?, fromPermission: Boolean) {
            val cartRepo = (activity as? MenuCartActivity)?.getSmartMenuCartRepo()
            addSmartMenu(activity, cartRepo, resId, itemId, if (fromPermission) "3d_permission" else "3d")
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): MenuFragment = MenuFragment()

        /** The page takes the background colour of [config]. */
        @JvmStatic
        fun onMenuColorConfigChanged(fragment: MenuFragment, config: MenuColorConfig?) {
            val view = fragment.view ?: return
            com.zomato.ui.atomiclib.utils.AtomicViewUtils.getColorFromData(view.context, config?.pageBgColor)?.let { view.setBackgroundColor(it) }
        }

        /**
         * Styles a floating button with [data]: shown with its text while there is data, else hidden. Its list is the
         * menu's categories ([menuCategories]); a category picked goes to the view model ([MenuViewModel.onFabClicked]).
         */
        @JvmStatic
        fun setupFabStyleLambda(data: MenuFabButtonData?, fragment: MenuFragment): (MenuFab) -> Unit = { fab ->
            fab.viewHolder.buttonData = data
            fragment.menuCategories = fragment.viewModel?.menuLiveData?.value?.categories?.map { MenuFab.FabListData(it.name) }
            fab.setData(MenuFab.FabListData(data?.text?.text, fragment.menuCategories))
            fab.menuClickListener = object : MenuFab.MenuClickListener {
                override fun onMenuClicked(data: MenuFab.FabListData?) {
                    val position = fragment.menuCategories?.indexOf(data) ?: -1
                    if (data != null && position >= 0) fragment.viewModel?.onFabClicked(data, position)
                }
            }
            fab.visibility = if (data != null && fragment.isAdded) View.VISIBLE else View.GONE
            data?.text?.text?.let { fab.findViewById<android.widget.TextView>(R.id.fabButton).text = it }
        }

        /** Styles the v2 floating menu with [data] as [setupFabStyleLambda] does. */
        @JvmStatic
        fun setupFabStyleLambdaV2(data: MenuFabButtonData?): (MenuFabV2?) -> Unit = { fab ->
            fab?.visibility = if (data != null) View.VISIBLE else View.GONE
            data?.text?.text?.let { fab?.holder?.labelView?.text = it }
        }

        /** One second after the button is styled: it shows its tooltip, if its data has one. */
        @JvmStatic
        fun showFabTooltip(fragment: MenuFragment) {
            if (!fragment.isAdded) return
            fragment.menuFab.viewHolder.let { it.showTooltip(it.buttonData?.tooltipConfig) }
        }

        /** Hides the text of [fragment]'s show-similar button, leaving its icon. */
        @JvmStatic
        fun hideFab3TextOut(fragment: MenuFragment) {
            fragment.getFabButtonContainer()?.findViewById<View>(R.id.fab3_text_view)?.visibility = View.GONE
        }

        /** Ends [fragment]'s search: search mode off and the query cleared. */
        @JvmStatic
        fun closeSearch(fragment: MenuFragment?) {
            fragment?.viewModel?.setSearchMode(false, true)
        }

        /** Shows the menu's alert [data] over [fragment]'s page while the page is shown. */
        @JvmStatic
        fun showAlertAction(fragment: MenuFragment, data: AlertActionData?) {
            val activity = fragment.takeIf { it.isAdded }?.activity ?: return
            if (activity.isFinishing || activity.isDestroyed || data == null) return
            AlertDialog.Builder(activity)
                .setTitle(data.title)
                .setMessage(data.message)
                .setPositiveButton(data.postivedialogActionItem?.text ?: activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    lateinit var menuFab: MenuFab

    /** The page's second floating menu button, styled like [menuFab]. */
    val menuFabIfPositioned: MenuFab
        get() = requireView().findViewById(R.id.menu_fab_positioned)

    /** The container of the page's offer snackbar; null while the page has no view. */
    fun getSnackbarContainer(): ViewGroup? = view?.findViewById(R.id.offer_snackbar_container)

    fun setSnackbarVisibility(visibility: Int) {
        getSnackbarContainer()?.visibility = visibility
    }

    /** The shadow over the snackbar, shown under the classic floating button. */
    val snackbarShadowView: View
        get() = requireView().findViewById(R.id.snackbar_shadow)

    /** The handler of the page's view; null while it has no view. */
    val handler: android.os.Handler?
        get() = view?.handler

    /** Same as [getMenuFabV2]. */
    @get:JvmName("menuFabV2Ref")
    val menuFabV2: MenuFabV2?
        get() = getMenuFabV2()

    /** Whether the AR view of the menu is shown over the page. */
    var isArFragmentShowing = false

    @get:JvmName("bindingRef")
    lateinit var binding: FragmentMenuBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getBinding(): FragmentMenuBinding = binding

    /**
     * The menu's rows go into the list as [viewModel] publishes them, its loader and error view over
     * the page as it sends them; the menu loads unless it has.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuFab = view.findViewById(R.id.menu_fab)
        val vm = viewModel ?: return
        vm.menuFabButtonLiveData.observe(viewLifecycleOwner, MenuFabObserver(this, 0))
        vm.universalRvListLiveData.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3(this, 12))
        vm.overlayLD.observe(viewLifecycleOwner) { showOverlay(it) }
        vm.eventLiveData.observe(viewLifecycleOwner) { event -> event?.getContentIfNotHandled()?.let { scrollToRow(it) } }
        vm.onViewCreated()
    }

    /** The menu's list goes to the row (category header or dish) of [id], at its top. */
    fun scrollToRow(id: String) {
        val index = mAdapter?.items?.indexOfFirst { (it as? MenuCategoryHeaderData)?.id == id || (it as? MenuItemData)?.id == id } ?: -1
        if (index < 0) return
        val list = communicator.getParentRecyclerView()?.takeIf { it.adapter === mAdapter } ?: getMenuRecyclerView()
        (list.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(index, 0) ?: list.scrollToPosition(index)
    }

    /** The menu's floating menu button (categories), once the page has its view. */
    @get:JvmName("menuButtonRef")
    val menuButton: MenuButton
        get() = requireView().findViewById(R.id.bt_menu)

    /** The cart changed: the menu updates its dishes' counts and its cart button ([showLoader] is not used by the menu). */
    fun refreshCart(showLoader: Boolean) {
        viewModel?.onCartUpdated()
    }

    /** Redraws the subcategory rail rows of the menu's list. */
    fun refreshSubcategoryRail() {
        mAdapter?.items?.forEachIndexed { index, item ->
            if (item is MenuSubcategoryRailData) mAdapter?.notifyItemChanged(index)
        }
    }

    /** The menu button of the page's view. */
    fun getMenuButton(): MenuButton = requireView().findViewById(R.id.bt_menu)

    /** The buttons at the bottom of the page, as the menu last sent them. */
    var bottomButtons: BottomButtons? = null
        private set

    fun showBottomButtons(buttons: BottomButtons?) {
        bottomButtons = buttons
    }

    /** An overlay (loader or error) covers the page: the menu button goes under it. */
    fun onOverlayShown() {
        getMenuButton()?.visibility = View.GONE
    }

    /** The overlay is gone: the menu button shows again when the menu's checkout data shows it. */
    fun onOverlayHidden() {
        getMenuButton()?.visibility = if (viewModel?.getCheckoutButtonData()?.value?.show == true) View.VISIBLE else View.GONE
    }

    /** Same as [showBottomButtons]. */
    @JvmName("setBottomButtonsOfMenu")
    fun setBottomButtons(buttons: BottomButtons?) = showBottomButtons(buttons)

    /** The fragment's view model when it is a [cls], else null. */
    fun <T> get(cls: Class<T>): T? = viewModel?.takeIf { cls.isInstance(it) }?.let { cls.cast(it) }

    /** Whether the menu is in its AR view ([isArFragmentShowing]). */
    fun isArMenuEnabled(): Boolean = isArFragmentShowing

    @JvmName("menuFabRef")
    fun getMenuFab(): MenuFab = menuFab

    /** The menu's floating menu (v2), or null while the page has no view or shows none. */
    fun getMenuFabV2(): MenuFabV2? = view?.findViewById(R.id.menu_fab_v2)

    /** Shows or hides the menu's floating buttons (both versions). */
    fun setFabFamilyVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (this::menuFab.isInitialized) menuFab.visibility = visibility
        getMenuFabV2()?.visibility = visibility
    }

    /** The page's header is fully shown again; the menu's list keeps its state. */
    fun onToolbarExpanded() {
    }

    /** The menu's own list. */
    fun getMenuRecyclerView(): RecyclerView = requireView().findViewById(R.id.menu_recycler_view)

    /** Same as [mAdapter]. */
    var adapter: UniversalAdapter?
        get() = mAdapter
        set(value) {
            mAdapter = value
        }

    /** The renderers the menu's list was set up with. */
    var initialItems: MutableList<Any>? = null

    /** Shows [data] on the menu button: count, prices, taxes, messages and whether it can be tapped. */
    fun setCheckoutButtonData(data: MenuCheckoutButtonData?) {
        val button = getMenuButton()
        button.visibility = if (data?.show == true) View.VISIBLE else View.GONE
        data ?: return
        button.setQuantity(data.count, data.extraText, true)
        button.setPrice(data.discountPrice)
        button.setOldItemPrice(data.unitPrice)
        button.setTax(data.taxes.orEmpty())
        button.setMessage(data.message.orEmpty(), data.positiveMessage)
        button.setButtonEnabled(data.enabled, true)
    }

    /** The checkout button was tapped: while it is enabled, the cart opens. */
    fun onCheckoutClicked(button: MenuButton) {
        if (button.isButtonEnabled) viewModel?.setCartExpanded()
    }

    /** Covers the page with [data] (loader or error view), or takes the cover away when it shows nothing. */
    fun showOverlay(data: NitroOverlayData?) {
        binding.overlay.setItem(data)
        if (binding.overlay.visibility == View.VISIBLE) onOverlayShown() else onOverlayHidden()
    }

    /** Covers the page with the loader, or takes it away. */
    fun showLoader(show: Boolean) {
        binding.overlay.setItem(NitroOverlayData().apply {
            overlayType = if (show) NitroOverlayData.OVERLAY_TYPE_LOADER else NitroOverlayData.OVERLAY_TYPE_NONE
        })
        binding.overlay.visibility = if (show) View.VISIBLE else View.GONE
        if (show) onOverlayShown() else onOverlayHidden()
    }
}
