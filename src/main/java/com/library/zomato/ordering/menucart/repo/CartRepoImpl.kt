package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import android.util.Log
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.helpers.TimedOfferHelper
import com.library.zomato.ordering.menucart.views.CartConfigMode
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.InstructionData
import com.library.zomato.ordering.menucart.datafetcher.CartNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.library.paymentskit.PaymentsClient
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The cart of the cart page: how it is shown ([cartMode]), where it was opened from
 * ([cartSource]), the params the next cart call posts, the gold plan added to the order and the
 * special instruction for the restaurant.
 */
open class CartRepoImpl @JvmOverloads constructor(
    private var cartMode: CartMode,
    paymentsClient: PaymentsClient? = null,
    sharedModel: CartRepo? = null,
    scope: CoroutineScope? = null
) {

    open fun getCartMode(): CartMode = cartMode

    /** The cart's cache limits; none until a config is given. */
    var cartCacheConfig: com.library.zomato.ordering.menucart.models.CartCacheConfig? = null

    /** The cart loaded behind the menu is brought up ([CartMode.FOREGROUND]) without loading it again. */
    open fun updateCartMode(mode: CartMode) {
        cartMode = mode
    }

    /** Where the repo's calls run: the scope given or one of its own. */
    private val coroutineScope: CoroutineScope by lazy { scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    protected val launchContext: CoroutineContext = Dispatchers.IO
    protected val cartNetworkHelper = CartNetworkHelper()

    /** The page's tracking data, sent as "page_success" when its answer shows. */
    val pageLoadData = MutableLiveData<Resource<BaseTrackingData>>()

    /** The last calculate-cart answer; set by no call in this build. */
    val calculateCartResource = MutableLiveData<Resource<com.library.zomato.ordering.data.CalculateCart>>()

    protected fun launchJob(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        coroutineScope.launch(context, block = block)

    protected fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job =
        coroutineScope.launch(Dispatchers.Main, block = block)

    var cartSource: String? = null
    var additionalPostbackParams: String? = null
        private set
    var cartPostParams: String? = null
        private set
    var goldPlanResult: GoldPlanResult? = null
    /** The instruction for the restaurant sent with the order. */
    var specialInstruction: String? = null

    fun setAdditionalPostbackParams(params: String?) {
        additionalPostbackParams = params
    }

    fun updateCartPostParams(params: String?) {
        cartPostParams = params
    }

    /** The cart call in flight, cancelled when the page goes away. */
    var job: Job? = null

    /** The last order placed from this cart. */
    var makeOnlineOrderResponse: MakeOnlineOrderResponse? = null
    val orderResponseLiveData = MutableLiveData<NetworkResource<MakeOnlineOrderResponse>>()

    /** The dishes added on the menu page; when set, they are the cart the server prices. */
    var items: List<ZMenuItem>? = null

    /** [items] as the cart call's form fields. */
    private fun itemFields(): Map<String, String> = LinkedHashMap<String, String>().apply {
        items?.forEachIndexed { i, item ->
            put("items[$i][item_id]", item.id)
            put("items[$i][quantity]", item.quantity.toString())
            put("items[$i][options]", optionIds(item))
        }
    }

    /** The ids of the options picked on [item], comma-separated. */
    private fun optionIds(item: ZMenuItem): String = item.groups.orEmpty().flatMap { group -> group.items.map { it.id } }.joinToString(",")

    /** A fresh cart is wanted ([callType] says why): the call in flight is dropped. */
    @JvmOverloads
    fun fetchCart(callType: CartPageLoadCallType? = null) {
        job?.cancel()
    }

    /** Whether the cart page shows. */
    var isCartScreenVisible = false

    /** When the cart last loaded (ms), 0 before. */
    var lastCartFetchTime = 0L

    /** The cart the page last drew. */
    val cartDataLiveData = MutableLiveData<CartData>()

    /** The cached [cartData] is shown again: it is drawn and its load tracked with [callType]. */
    fun onCachedCartLoaded(cartData: CartData, callType: CartPageLoadCallType, initModel: CartInitModel) {
        cartDataLiveData.value = cartData
        onCartPageLoaded(cartData, callType, null)
    }

    /** The cart last loaded, whose dishes an order places. */
    var cart: CartResponse? = null
        private set

    /** The restaurant of the cart. */
    var resId: Int = 0

    /** The dishes of the loaded cart by item id, each with its lines (one per customisation). */
    val selectedItems: HashMap<String, ArrayList<OrderItem>>
        get() = LinkedHashMap<String, ArrayList<OrderItem>>().apply {
            cart?.items.orEmpty().forEach { getOrPut(it.item_id ?: "") { ArrayList() }.add(it) }
        }

    /** The user's instructions for cart lines [instructions] (by line uuid) go on those lines. */
    fun updateItemLevelInstructions(instructions: HashMap<String, InstructionData>) {
        cart?.items.orEmpty().forEach { item -> instructions[item.uuid]?.let { item.item_instructions = it } }
    }

    /** The dishes the loaded [cart] was asked for, in the order posted. */
    private var cartDishes: List<ZMenuItem>? = null

    /** The dish that [line] of the loaded cart stands for (the answer has one line per dish posted, in order). */
    fun addedItemOf(line: OrderItem): ZMenuItem? = cartDishes?.getOrNull(cart?.items.orEmpty().indexOfFirst { it === line })

    /** The menu's cart, whose dishes added this cart follows (MenuCartActivity); a failed load puts them back. */
    var menuCart: MenuCartViewModel? = null

    /**
     * A load failed: the dishes asked for go back to those of the cart last loaded, with the quantities it was priced
     * with (none added: the saved cart), and so do the menu's.
     */
    fun revertToLoadedCart() {
        val lines = cart?.items.orEmpty()
        val dishes = cartDishes.orEmpty().onEachIndexed { i, dish -> lines.getOrNull(i)?.let { dish.quantity = it.quantity } }
        items = cartDishes
        menuCart?.revertTo(dishes)
    }

    /** How many dishes [items] hold, counting each line's quantity. */
    fun getCartItemCount(items: Map<String, List<OrderItem>>?): Int =
        items?.values.orEmpty().sumOf { lines -> lines.sumOf { it.quantity } }

    /** The cart of restaurant [resId] from the server; a failed call or a failed answer is an error with its message. */
    suspend fun loadCart(resId: Int): NetworkResource<CartResponse> = try {
        val dishes = items
        val response = RetrofitHelper.createService(CartApiService::class.java, null)
            .getCart(resId, additionalPostbackParams, cartPostParams, cartSource, goldPlanResult?.goldPlanId, itemFields())
        if (response.status == "success") {
            response.savingsData?.timedOfferData?.let { offer ->
                offer.id?.let { id -> timedOfferHelper.timedOffers[id] = offer }
            }
            lastCartFetchTime = System.currentTimeMillis()
            cartDishes = dishes
            NetworkResource.success(response.also { cart = it })
        } else NetworkResource.error(response.message, response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResource.error(e.message)
    }

    /**
     * Places the order of the loaded cart's dishes (with the options picked on them) at restaurant [resId] with the [specialInstruction]; a placed
     * order is kept in [makeOnlineOrderResponse]. An order not placed is an error with the server's message.
     */
    suspend fun makeOrder(resId: Int): NetworkResource<MakeOnlineOrderResponse> = try {
        val items = cart?.items.orEmpty().map { line -> MakeOrderRequest.Item(line.item_id, line.quantity, addedItemOf(line)?.let(::optionIds)) }
        val response = RetrofitHelper.createService(CartApiService::class.java, null)
            .makeOrder(MakeOrderRequest(resId, items, specialInstruction, goldPlanResult?.goldPlanId))
        if (response.status == "success") {
            makeOnlineOrderResponse = response
            NetworkResource.success(response)
        } else {
            NetworkResource.error(response.message, response)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        NetworkResource.error(e.message)
    }

    /** When "view cart" was tapped (ms), 0 when no tap waits for the cart page to load. */
    var viewCartClickTimestamp: Long = 0L

    /** The timed offers of the loaded carts. */
    val timedOfferHelper = TimedOfferHelper()

    /**
     * The page drew [cartData]: its load is tracked with the time since the view-cart tap (else since the request),
     * [callType] and the page's [configMode].
     */
    fun onCartPageLoaded(cartData: CartData, callType: CartPageLoadCallType?, configMode: CartConfigMode?) {
        val start = if (viewCartClickTimestamp != 0L) viewCartClickTimestamp else cartData.requestTriggerTimestamp
        try {
            AnalyticsTracker.trackEvent("O2CartPageLoaded", resId.toString(), (System.currentTimeMillis() - start).toString(), callType?.value, configMode?.name)
        } catch (e: Exception) {
            logTrackingError("O2CartPageLoaded", e)
        }
    }

    companion object {
        /** An event that could not be tracked is logged, the cart goes on. */
        @JvmStatic
        fun logTrackingError(eventName: String, e: Exception) {
            Log.e("CartRepoImpl", "tracking $eventName failed", e)
        }
    }
}
