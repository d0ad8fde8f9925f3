package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.MenuCartInitModel
import com.library.zomato.ordering.menucart.repo.CartRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.CartInitModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.nitro.menu.MenuButton

/**
 * Base of the restaurant's menu and cart pages. Work that needs the page on screen is queued
 * ([runWhenReady], [enqueueAction]) and run in order once the page is resumed
 * ([checkPendingActions]).
 */
abstract class MenuCartActivity : BaseAppCompactActivity(), CoreFeaturesInteractionListener {

    /** Set when the cart is to open once the page can show it. */
    var shouldOpenCart: Boolean = false

    private val pendingActions = ArrayDeque<Runnable>()

    /** The page's layout is set before the page looks its views up. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
        // A cart closed (its close button, a tap outside) leaves its gold plan to the cart the page makes next.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                (f as? BaseCartFragment)?.getViewModel()?.cartRepo?.goldPlanResult?.let { restoredGoldPlan = it }
            }
        }, false)
        val root = window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val isUp = ViewCompat.getRootWindowInsets(root)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            if (keyboardUpLiveData.value != isUp) keyboardUpLiveData.value = isUp
        }
    }

    /**
     * The restored fragments the first-commit ResMenuCartActivity.onCreate removes go before they are told the page is
     * made, so a restored cart asks for no cart of its own (the page makes its cart anew).
     */
    override fun onStart() {
        supportFragmentManager.executePendingTransactions()
        super.onStart()
    }

    /** Whether the soft keyboard is up over the page (set on each layout of the page). */
    val keyboardUpLiveData = MutableLiveData<Boolean>()

    /** The page's view models exist once its onCreate is done: their observers are hooked then; the cart mode opens the cart. */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        restoredGoldPlan = savedInstanceState?.getSerializable("gold_plan_result") as? GoldPlanResult
        // The dishes added come back with the page restored after its process died (a turn keeps them in menuCart).
        if (menuCart.addedItems.isEmpty()) (savedInstanceState?.getSerializable("added_items") as? ArrayList<*>)?.filterIsInstance<ZMenuItem>()?.let { dishes ->
            // ZMenuItem.quantity is transient: the counts are kept beside the dishes.
            val quantities = savedInstanceState.getIntArray("added_quantities")
            dishes.forEachIndexed { i, dish -> quantities?.getOrNull(i)?.let { dish.quantity = it } }
            menuCart.addedItems.addAll(dishes)
        }
        setViewModelObservers()
        menuCart.showCartEvent.observe(this, EventObserver(this, 18))
        menuCart.revertedEvent.observe(this) { if (menuCart.addedItems.isEmpty()) hideCartButton() else showCartButton() }
        // The cart mode opens its cart, and again on a page made anew, unless the user had emptied it (no cart then).
        if (menuCartInitModel?.mode == 1 && savedInstanceState?.getBoolean("cart_open") != false) openCart(CartMode.FOREGROUND, false)
    }

    /** The gold plan of the cart the turned or restored page had (or of a cart closed), handed to the cart the page makes next. */
    private var restoredGoldPlan: GoldPlanResult? = null

    /** The cart's dishes, gold plan and whether there is a cart outlive the page (the restored page makes its cart anew). */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("added_items", ArrayList(menuCart.addedItems))
        outState.putIntArray("added_quantities", menuCart.addedItems.map { it.quantity }.toIntArray())
        val cart = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        outState.putBoolean("cart_open", cart != null)
        (cart?.getViewModel()?.cartRepo?.goldPlanResult ?: restoredGoldPlan)?.let { outState.putSerializable("gold_plan_result", it) }
    }

    /** The page's menu-cart view model: the dishes added on the menu, which the page's cart is made of. */
    val menuCart: MenuCartViewModel by lazy {
        ViewModelProvider(this, MenuCartViewModel.Factory(null))[MenuCartViewModel::class.java]
    }

    /** Hooks the page's views to its view models; pages extend it. */
    open fun setViewModelObservers() {}

    /** Shows or hides the page's loading overlay. */
    open fun setLoadingOverlay(isLoading: Boolean) {}

    /** The page's layout, list and menu. */
    abstract fun setupLayout()
    abstract fun getRecyclerView(): RecyclerView?
    abstract fun getStickyHeaderView(): View?
    abstract fun getCartHeaderView(): View?
    abstract val subcategoryRailView: View?
    abstract fun getFragmentForPosition(position: Int): Fragment
    abstract fun addMenuFragment()
    abstract fun getCurrentMenuFragment(): MenuFragment
    abstract fun getMenuFragmentInstance(): MenuFragment?
    abstract fun refreshMenuFragment()
    abstract fun showMenuCombos(combosData: MenuCombosData?)
    abstract fun openStories(data: MenuStoriesData?)
    abstract fun onPageReady()

    /** Search, sheets, overlays and the AR view over the menu. */
    abstract fun isSearchActive(): Boolean
    abstract fun closeSearch()
    abstract fun isArFragmentShown(): Boolean
    abstract fun onSheetClosed()
    abstract fun setSnackbarOverlay(showSnackbarOverlay: Boolean)
    abstract fun showFabShadow()
    abstract fun setRecommendationsVisible(visible: Boolean)
    abstract fun setFooterVisible(visible: Boolean)
    abstract fun showTooltipPopup(view: View?, tooltipData: ZTooltipDataContainer?)
    abstract fun onCustomisationHeaderClicked(data: MenuCustomisationHeaderData?)

    /** The cart under the menu. */
    abstract fun refreshCartUi()
    abstract fun clearCartItems()
    abstract fun getShowCheckoutFlag(): Boolean?
    abstract fun setCheckoutButtonData(data: ButtonData?)
    abstract fun createStickyCartLocation(bottomStickySnippetData: BottomStickySnippetData): CartLocationData?

    fun onHeaderBackClicked() {
        @Suppress("DEPRECATION")
        onBackPressed()
    }

    /** Runs [action] now when the page is resumed, otherwise once it is. */
    fun runWhenReady(action: Runnable) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action.run() else pendingActions.addLast(action)
    }

    /** Queues [action] behind the actions already waiting. */
    fun enqueueAction(action: Runnable) {
        pendingActions.addLast(action)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) checkPendingActions()
    }

    fun checkPendingActions() {
        while (pendingActions.isNotEmpty()) pendingActions.removeFirst().run()
    }

    /** Shows or hides the loading overlay as a queued action ([show] null hides it). */
    class ShowLoaderTask(private val activity: MenuCartActivity, private val show: Boolean?) : Runnable {
        override fun run() {
            activity.setLoadingOverlay(show == true)
        }
    }

    /** The page's init model, read from the "init_model" extra ([FACTORY] builds it). */
    val menuCartInitModel: MenuCartInitModel? by lazy { intent?.getSerializableExtra("init_model") as? MenuCartInitModel }

    /** The page's view model as TwoArgumentTaskRunnable builds it from [menuCartInitModel]. */
    var menuCartViewModelImpl: com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModelImpl? = null

    /** The tag the page's cart fragment is added with. */
    fun getCartFragmentTag(): String = "cart_fragment"

    fun refreshCart() = refreshCartUi()

    /** Builds the page's init model from the bundle of the link that opens it. */
    object FACTORY {
        fun fromBundle(mode: Int, bundle: Bundle): MenuCartInitModel =
            MenuCartInitModel(mode, NetworkUtils.getQueryMap(bundle.getString(ZUtil.KEY_QUERY_PARAMS)))
    }

    /** Hands the page's new tracking params ([map]'s string keys) to the page. */
    class MapUpdateAction(private val activity: MenuCartActivity, private val map: HashMap<*, *>?) : Runnable {
        override fun run() {
            val params = LinkedHashMap<String, Any>()
            map?.forEach { (key, value) -> if (key is String && value != null) params[key] = value }
            activity.onTrackingParamsUpdated(params)
        }
    }

    /** Taps and lists handed to the page by its snippets and sheets. */
    abstract fun onClickAction(clickAction: ActionItemData)
    abstract fun onActionClick(data: ActionItemData?)
    abstract fun onActionClick2(actionData: ActionItemData)
    abstract fun onItemClick(t: ActionItemData)
    abstract fun handleActionItem(actionItemData: ActionItemData?)
    abstract fun onClickActionTriggered(clickAction: ActionItemData)
    abstract fun onSubItemButtonClicked(actionItemData: ActionItemData?)
    abstract fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)
    abstract fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    abstract fun onRestaurantCardClick(item: V2RestaurantCardDataType4?)
    abstract fun openItemsPage(items: List<*>, selectedId: String?, pageTitle: String)
    abstract fun onListUpdated(list: List<String>?)
    abstract fun updateVoteSelection(selected: Int)
    abstract fun updateBookmarkStates(resId: String, data: Any?, sourceId: String, shouldBookmark: Boolean)
    abstract fun openOrderSdk()
    abstract fun onEmptyHook()
    abstract fun getStableId(position: Int): Long

    /** The page's views, state and the helpers it holds. */
    abstract fun isAnyOverlayVisible(): Boolean?
    abstract fun getInitialTabPosition(): Int?
    abstract fun getMenuFab(): MenuFab?
    abstract fun getToolbar(): Toolbar?
    abstract fun getTabsLayout(): ZTabsLayout?
    abstract fun updateStateFlag(value: Boolean)
    abstract fun onSelectionChanged(isExpanded: Boolean, bgColor: Int?)
    abstract fun showNudgeTooltip(anchorView: View, nudgeInfoData: NudgeInfoData)
    abstract fun getRestaurantRepository(): RestaurantRepository?
    abstract fun getRestaurantAdapterInteraction(): RestaurantAdapterInteractionImpl?
    abstract fun getSmartMenuFragment(): SmartMenuFragment?

    /** The cart whose dishes the page's smart menu shows. */
    open fun getSmartMenuCartRepo(): CartRepo? = null
    abstract fun onTrackingParamsUpdated(hashMap: LinkedHashMap<String, Any>)
    abstract fun onVideoPlaybackStarted(data: BaseVideoData, playbackInfo: PlaybackInfo)

    /**
     * Opens the cart of the page's restaurant ("res_id") as [CartFragment], made of the dishes added on the menu when
     * there are any. FOREGROUND shows it as the sheet; BACKGROUND loads it behind the menu (no sheet, again with each
     * dish added) and shows the menu's cart button, whose tap brings that cart up in front of the menu; with no dishes
     * added (the last one taken out) there is no cart behind the menu and no button.
     */
    open fun openCart(cartMode: CartMode, animate: Boolean) {
        if (isFinishing) return
        val current = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
        if (current != null) {
            if ((current as? BaseCartFragment)?.getCartMode() == CartMode.FOREGROUND) {
                // A dish changed while the cart shows (its rows' steppers): that cart follows the dishes added.
                if (cartMode == CartMode.BACKGROUND) onAddedItemsChanged(current)
                return
            }
            // The cart loaded behind the menu is the one brought up: it turns FOREGROUND and shows, with no second load
            // (one whose load failed, with no cart to show, loads again).
            if (cartMode == CartMode.FOREGROUND && current is BaseCartFragment) {
                current.getViewModel()?.cartRepo?.updateCartMode(cartMode)
                supportFragmentManager.beginTransaction().show(current).commit()
                if (current.getViewModel()?.cartRepo?.cart == null) current.reloadCart(this)
                return
            }
            // A dish changed on the menu: the cart behind it follows the dishes added and keeps what was picked in it
            // (a Gold plan).
            if (cartMode == CartMode.BACKGROUND && current is BaseCartFragment) {
                onAddedItemsChanged(current)
                return
            }
            supportFragmentManager.beginTransaction().remove(current).commit()
        }
        val items = menuCart.addedItems.takeIf { it.isNotEmpty() }?.let { ArrayList(it) }
        if (cartMode == CartMode.BACKGROUND && items == null) {
            // The last dish left the cart: no cart stays behind the menu, and its button goes.
            hideCartButton()
            return
        }
        val cart = CartFragment().apply {
            arguments = Bundle().apply {
                putSerializable(CartInitModel::class.java.simpleName, CartInitModel(intent.getIntExtra("res_id", 0), items = items, goldPlanResult = restoredGoldPlan))
                putSerializable("cart_mode", cartMode)
            }
        }
        restoredGoldPlan = null
        if (cartMode == CartMode.FOREGROUND) {
            cart.show(supportFragmentManager, getCartFragmentTag())
            return
        }
        // Added in a container, the sheet's fragment makes no dialog; hidden, it stays behind the menu.
        supportFragmentManager.beginTransaction().add(android.R.id.content, cart, getCartFragmentTag()).hide(cart).commit()
        showCartButton()
    }

    /**
     * The [cart], shown or behind the menu, loads again with the dishes added and the cart button shows them; the last
     * one taken out closes it.
     */
    private fun onAddedItemsChanged(cart: BaseCartFragment) {
        if (menuCart.addedItems.isEmpty()) {
            (cart as? DialogFragment)?.dismissAllowingStateLoss()
            hideCartButton()
            return
        }
        cart.getViewModel()?.cartRepo?.let { it.items = ArrayList(menuCart.addedItems); it.menuCart = menuCart }
        cart.reloadCart(this)
        showCartButton()
    }

    /** Shows the menu's cart button (bt_menu) with the count and price of the dishes added; its tap brings the cart up. */
    fun showCartButton() {
        val button = findViewById<MenuButton>(R.id.bt_menu) ?: return
        (button.parent as? View)?.visibility = View.VISIBLE
        button.visibility = View.VISIBLE
        button.setQuantity(menuCart.itemCount, null, false)
        button.setPrice(menuCart.totalPrice)
        button.setCheckoutClickListener { openCart(CartMode.FOREGROUND, true) }
        refreshCart()
    }

    /** Hides the menu's cart button (no dishes added); the menu's counts follow the cart. */
    fun hideCartButton() {
        findViewById<MenuButton>(R.id.bt_menu)?.visibility = View.GONE
        refreshCart()
    }

    /**
     * Back while the cart brought up from behind the menu shows puts it behind the menu again (the cart
     * button brings it back); otherwise the page's default back.
     */
    override fun handleBackPress(): Boolean {
        val cart = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
        if (cart !is BaseCartFragment || (cart as? DialogFragment)?.dialog != null || !cart.isVisible) return false
        cart.getViewModel()?.cartRepo?.updateCartMode(CartMode.BACKGROUND)
        supportFragmentManager.beginTransaction().hide(cart).commit()
        return true
    }

    private val refreshCartEvent = MutableLiveData<Unit>()

    override fun getRefreshCartEvent(): LiveData<Unit> = refreshCartEvent

    override fun onCartFragmentDestroyed() {}

    override fun openOrderScheduleSelector(
        initModel: com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.InitModel?,
        listener: com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.SelectionListener?,
    ) {
        if (initModel != null && listener != null) {
            openOrderScheduleSelector(initModel, listener as com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.SlotSelectionListener)
        }
    }

    /** Opens the order scheduling sheet with [initModel]; [listener] hears the slot picked. */
    fun openOrderScheduleSelector(
        initModel: com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.InitModel,
        listener: com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.SlotSelectionListener,
    ) {
        if (isFinishing || isDestroyed) return
        com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment.newInstance(initModel)
            .apply { this.listener = listener }
            .show(supportFragmentManager, "OrderScheduleSelectorFragment")
    }

    /** Sets up the page's parts that wait for the header's tap; the menu pages so far have none. */
    open fun initRfm() = Unit

    /** The view model that takes the results of the pages the menu opens; pages that have one return it. */
    open val customisationView: com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationView?
        get() = null

    /** The main-thread handler the page posts its delayed work to. */
    val handler: android.os.Handler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
}

/** The page's [MenuCartActivity.customisationView], under the name the result hand-off reads it by. */
val MenuCartActivity.viewModel: com.library.zomato.ordering.menucart.viewmodels.MenuCustomisationView?
    get() = customisationView
