package com.application.zomato.routers

import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantNavigatorImpl
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3InitModel
import com.application.zomato.app.CommonLib
import com.application.zomato.app.DiningSdkCommunicatorImpl
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.application.zomato.login.ZomatoActivity
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartActivity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.application.zomato.activities.Splash
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.MediaShowCaseActivity
import com.application.zomato.data.EverydayCookData
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.nitro.findFriends.NitroFindFriendsActivity
import com.application.zomato.settings.account.accountDeletion.activities.DeleteAccountActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartActivity
import com.application.zomato.gold.newgold.cart.views.GoldCartActivity
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.red.screens.cancelmembership.RefundGoldFeedbackActivity
import com.application.zomato.red.screens.cancelmembership.data.GoldCancellationFeedbackPageData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundActivity
import com.application.zomato.subscription.view.SubscriptionActivity
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.chat.ChatInitHelper
import com.zomato.chatsdk.activities.CallbackActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import payments.zomato.paymentkit.paymentmethods.model.data.NextPageDataSelectPaymentMethod
import java.lang.ref.WeakReference

/**
 * Opens the screen a deep link names. The link comes as the intent's data (a zomato:// link from
 * outside the app, taken through the manifest) or as the "uri" extra (from the app's own screens,
 * which also set "isSourceInApp", and from notifications). The router shows nothing: it starts the
 * screen and finishes. A link from outside opens with home under it, so back lands on home.
 *
 * Links: zomato://home[?tab=<tab id>&sub_tab=<sub tab track id>&entity_type=&entity_id=&...] opens
 * home on that tab (the other query parameters go to home as its query params);
 * zomato://choose_language opens home with the language sheet; zomato://change_language the language page;
 * zomato://bookmarks the user's bookmarks;
 * zomato://chat?service_type=&tab_id=<order id> the support chat of that order; zomato://chat_callback?payload_token=
 * asks a call back about that chat's conversation; zomato://order_summary?tab_id=<order id>
 * that order's summary; zomato://watch?show_id=<show id> the show's page; zomato://order_for_someone the page to
 * order for someone else (its result, the chosen contact, goes to the screen that opened the link); zomato://nu_referral?... opens home
 * with the referral pop-up; zomato://gold_history the membership history; zomato://gold_plan[?...] the
 * membership plan page loaded with the query; zomato://gold_refund cancels the membership held;
 * zomato://gold_refund_feedback?page_data=<the page's JSON> the page after a cancellation;
 * zomato://gold_full_page?page_data=<the page's JSON> opens home with that membership full page over it;
 * zomato://post_order_payment?res_id=&tab_id=&amount=[&display_amount=] pays for that placed order (the query is its payment data); zomato://grocery/install_bottom_sheet opens home with the grocery sheet;
 * zomato://menu?res_id=&... opens that restaurant's menu over home (MenuCartRouter); zomato://write_review?res_id=&source=
 * the write-review page of that restaurant; zomato://cart?res_id= that restaurant's cart as a full page (CartActivity);
 * zomato://media_showcase?data=<its JSON> the media showcase of that data; zomato://reviews?res_id= the restaurant's reviews;
 * zomato://res_photos?res_id=&name=&locality= the restaurant's photos; zomato://restaurant/<res id>
 * the restaurant's page; zomato://restaurant_menu?res_id=&name= that restaurant's menu page (MenuActivity); zomato://generic_listing?category=&city_id= the listing page of that category; zomato://find_friends
 * the foodies to follow; zomato://delete_account the account deletion page.
 * A menu, restaurant menu, cart, review, write-review or photos link whose res_id is missing or not a number opens home.
 * Any other link opens home with the dialog that asks to update the app.
 */
class DeepLinkRouter : BaseAppCompactActivity() {

    /** Holds the delayed work some routes post (DeepLinkRouterStartTask). */
    @JvmField
    var handler: Handler? = null

    @JvmField
    var delayedRunnable: Runnable? = null

    private var isSourceInApp = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSourceInApp = intent.getBooleanExtra(EXTRA_SOURCE_IN_APP, false)
        reportNotificationTap()
        val uri = intent.data ?: intent.getStringExtra(EXTRA_URI)?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
        route(uri)
    }

    private fun route(uri: Uri?) {
        val handlerName: String
        val home = homeIntent()
        var target = home
        var route: Runnable? = null
        if (uri == null) {
            handlerName = "home"
        } else if (!SCHEME.equals(uri.scheme, ignoreCase = true)) {
            handlerName = "unsupported"
            home.putExtra("should_show_unsupported_deeplink_dialog", true)
        } else {
            when (uri.host) {
                "home" -> {
                    handlerName = "home"
                    putHomeExtras(home, uri)
                }
                "choose_language" -> {
                    handlerName = "choose_language"
                    home.putExtra("choose_language", true)
                }
                "bookmarks" -> {
                    handlerName = "bookmarks"
                    target = Intent(this, NitroBookmarksActivity::class.java)
                }
                "change_language" -> {
                    handlerName = "change_language"
                    target = ChooseLanguageActivity.newIntent(this, SOURCE_DEEPLINK)
                }
                "chat" -> {
                    handlerName = "chat"
                    target = Intent(this, ChatInitHelper::class.java)
                        .putExtra("type", uri.getQueryParameter("service_type"))
                        .putExtra("tab_id", uri.getQueryParameter("tab_id"))
                        .putExtra("source", SOURCE_DEEPLINK)
                }
                "chat_callback" -> {
                    handlerName = "chat_callback"
                    target = CallbackActivity.newIntent(this, uri.getQueryParameter("payload_token"))
                }
                "find_friends" -> {
                    handlerName = "find_friends"
                    target = Intent(this, NitroFindFriendsActivity::class.java).putExtra("source", SOURCE_DEEPLINK)
                }
                "delete_account" -> {
                    handlerName = "delete_account"
                    target = Intent(this, DeleteAccountActivity::class.java)
                }
                "order_summary" -> {
                    handlerName = "order_summary"
                    target = Intent(this, OrderSummaryActivity::class.java).putExtra("tabId", uri.getQueryParameter("tab_id"))
                }
                "order_for_someone" -> {
                    handlerName = "order_for_someone"
                    target = Intent(this, OrderForSomeOneActivity::class.java)
                }
                "watch" -> {
                    handlerName = "watch"
                    val params = queryParams(uri)
                    target = Intent(this, TvShowDetailActivity::class.java).putExtra(TvShowDetailActivity.QUERY_PARAMS, params)
                }
                "qr_capture" -> {
                    handlerName = "qr_capture"
                    target = QrCaptureActivity.createIntent(this, uri.query, null)
                }
                "nps_review" -> {
                    handlerName = "nps_review"
                    target = NpsReviewActivity.newIntent(this, uri.getQueryParameter("survey_id") ?: "")
                        .putExtra(NpsReviewActivity.EXTRA_PAGE_NUM, uri.getQueryParameter("page_num")?.toIntOrNull() ?: 1)
                }
                "menu" -> {
                    handlerName = "menu"
                    val resId = resIdParam(uri)
                    if (resId != null) route = Runnable { MenuCartRouter(WeakReference(this)).openMenuPage(resId, null, -1, null, uri.query) }
                }
                "restaurant_menu" -> {
                    handlerName = "restaurant_menu"
                    resIdParam(uri)?.let { resId ->
                        val gallery = Bundle().apply { putInt("RESTAURANT_ID", resId); putString("RESTAURANT_NAME", uri.getQueryParameter("name")) }
                        route = Runnable { RestaurantNavigatorImpl(this).openMenu(Bundle().apply { putBundle("BUNDLE_FOR_MENU_GALLERY", gallery) }); finish() }
                    }
                }
                "restaurant" -> {
                    handlerName = "restaurant"
                    val resId = uri.pathSegments.firstOrNull()?.toIntOrNull() ?: 0
                    target = MenuCartRouter(WeakReference(this)).buildMenuCartIntent(resId, Bundle()) ?: home
                }
                "media_showcase" -> {
                    handlerName = "media_showcase"
                    target = try {
                        Intent(this, MediaShowCaseActivity::class.java)
                            .putExtra("media_showcase_activity", Gson().fromJson(uri.getQueryParameter("data"), EverydayCookData::class.java))
                    } catch (e: JsonParseException) {
                        home
                    }
                }
                "cart" -> {
                    handlerName = "cart"
                    resIdParam(uri)?.let { resId ->
                        target = ResMenuCartActivity.createIntent(this, Bundle().apply { putInt("res_id", resId); putInt("init_mode", 1) }, resId, ResMenuInitModel.Flow.MENU)
                    }
                }
                "reviews" -> {
                    handlerName = "reviews"
                    val resId = resIdParam(uri)
                    if (resId != null) target = ResMenuCartActivity.createIntent(this, Bundle().apply { putInt("res_id", resId) }, resId, ResMenuInitModel.Flow.REVIEW)
                }
                "res_photos" -> {
                    handlerName = "res_photos"
                    // The extras the restaurant page's gallery action builds (ResMenuCartActivity, RestaurantOpenGalleryData).
                    resIdParam(uri)?.let { resId ->
                        target = Intent(this, PhotosActivity::class.java).putExtra("res_id", resId)
                            .putExtra("res_name", uri.getQueryParameter("name"))
                            .putExtra("res_locality_verbose", uri.getQueryParameter("locality"))
                            .putExtra("res_thumb_image", "").putExtra("position", 0)
                    }
                }
                "write_review" -> {
                    handlerName = "write_review"
                    // A guest logs in first, as at the review page's other opener (ViewClickListener 27).
                    resIdParam(uri)?.let { resId ->
                        if (CommonLib.isLoggedIn()) route = DualTaskRunnable(resId, 0, this, uri.getQueryParameter("source"))
                        else target = ZomatoActivity.newIntent(this, "ReviewPage")
                    }
                }
                "dining_search" -> {
                    handlerName = "dining_search"
                    route = Runnable {
                        DiningSdkCommunicatorImpl().openSearchPage(this, null, null, uri.getQueryParameter("page_type"), SOURCE_DEEPLINK,
                            null, null, null, null, null, false, null)
                        finish()
                    }
                }
                "shared_address" -> {
                    handlerName = "shared_address"
                    uri.getQueryParameter("hash")?.let { target = SaveSharedAddressActivity.createIntent(this, it) }
                }
                "nu_referral" -> {
                    handlerName = "nu_referral"
                    home.putExtra("nu_referral", true)
                    uri.queryParameterNames.forEach { home.putExtra(it, uri.getQueryParameter(it)) }
                }
                "subscription" -> {
                    handlerName = "subscription"
                    target = Intent(this, SubscriptionActivity::class.java)
                }
                "brand_referral" -> {
                    handlerName = "brand_referral"
                    target = Intent(this, BrandReferralActivity::class.java)
                        .putExtra("init_model", BrandReferralInitModel(postbackParams = uri.encodedQuery))
                }
                "zpay" -> {
                    handlerName = "zpay"
                    val params = queryParams(uri)
                    target = ZomatoPayV3CartActivity.newIntent(this, ZomatoPayV3InitModel(params))
                }
                "gold_history" -> {
                    handlerName = "gold_history"
                    target = Intent(this, GoldHistoryActivity::class.java)
                }
                "gold_plan" -> {
                    handlerName = "gold_plan"
                    val params = queryParams(uri)
                    target = Intent(this, ProHomePageActivity::class.java).putExtra("initModel", ProHomePageInitModel(params))
                }
                "gold_refund" -> {
                    handlerName = "gold_refund"
                    target = Intent(this, ProMembershipRefundActivity::class.java)
                }
                "gold_full_page" -> {
                    handlerName = "gold_full_page"
                    home.putExtra("gold_full_page", uri.getQueryParameter("page_data"))
                }
                "gold_refund_feedback" -> {
                    handlerName = "gold_refund_feedback"
                    target = try {
                        Intent(this, RefundGoldFeedbackActivity::class.java).putExtra("init_model",
                            Gson().fromJson(uri.getQueryParameter("page_data"), GoldCancellationFeedbackPageData::class.java))
                    } catch (e: JsonParseException) {
                        home
                    }
                }
                "post_order_payment" -> {
                    handlerName = "post_order_payment"
                    val params = queryParams(uri)
                    target = Intent(this, PostOrderPaymentActivity::class.java).putExtra(PostOrderPaymentActivity.EXTRA_PAGE_DATA,
                        NextPageDataSelectPaymentMethod(params["res_id"]?.toIntOrNull(), params["amount"]?.toDoubleOrNull(),
                            params["tab_id"], params["display_amount"], paymentsData = params))
                }
                "generic_listing" -> {
                    handlerName = "generic_listing"
                    target = GenericListingActivity.newIntent(this, GENERIC_LISTING_URL, uri.encodedQuery, null, null, null, SOURCE_DEEPLINK, null)
                }
                "feeding_india" -> {
                    handlerName = "feeding_india"
                    target = Intent(this, FeedingIndiaCartActivity::class.java)
                }
                "gold_cart" -> {
                    handlerName = "gold_cart"
                    target = Intent(this, GoldCartActivity::class.java)
                    uri.getQueryParameter("plan_id")?.toIntOrNull()?.let { target.putExtra("plan_id", it) }
                    uri.getQueryParameter("plan_amount")?.toDoubleOrNull()?.let { target.putExtra("plan_amount", it) }
                    uri.getQueryParameter("pro_voucher_code")?.let { target.putExtra("pro_voucher_code", it) }
                    target.putExtra("is_from_deeplink", true)
                }
                // Quick delivery takes its link from home: its feed, or an order's tracking page (/order?order_id=).
                "grocery" -> if (uri.path == "/install_bottom_sheet" || uri.path == "/order") {
                    handlerName = "grocery_" + uri.path!!.drop(1)
                    home.putExtra(GROCERY_INSTALL_BOTTOM_SHEET, true)
                    home.putExtra("calvizo_deeplink", uri.toString())
                } else {
                    handlerName = "unsupported"
                    home.putExtra("should_show_unsupported_deeplink_dialog", true)
                }
                else -> {
                    handlerName = "unsupported"
                    home.putExtra("should_show_unsupported_deeplink_dialog", true)
                }
            }
        }
        Jumbo.trackNavigation(
            if (isSourceInApp) "in_app" else "external",
            javaClass.simpleName,
            javaClass.simpleName,
            uri?.let { "${it.scheme}://${it.host ?: ""}${it.path ?: ""}" } ?: "",
            handlerName,
        )
        // A route of its own (the menu router starts home and the menu itself) finishes this router.
        route?.run() ?: launchIntent(target)
    }

    /**
     * Home's extras for a zomato://home link: its tab and sub tab, the location it names, and the
     * rest of its query parameters.
     */
    private fun putHomeExtras(home: Intent, uri: Uri) {
        home.putExtra("home", true)
        val entityId = uri.getQueryParameter("entity_id")?.toIntOrNull()
        val entityType = uri.getQueryParameter("entity_type")
        if (entityId != null && !entityType.isNullOrEmpty()) {
            home.putExtra("entity_id", entityId)
            home.putExtra("entity_type", entityType)
        }
        TabEnum.from(uri.getQueryParameter("tab")).takeIf { it != TabEnum.TAB_TYPE_INVALID }?.let {
            home.putExtra("initial_tab_enum", it)
        }
        uri.getQueryParameter("sub_tab")?.let { home.putExtra("initial_sub_tab_track_id", it) }
        val queryParams = queryParams(uri).apply { keys.removeAll(HOME_KEYS) }
        if (queryParams.isNotEmpty()) home.putExtra("query_params", queryParams)
    }

    /** The link's query parameters by name. */
    private fun queryParams(uri: Uri): HashMap<String, String> {
        val params = HashMap<String, String>()
        uri.queryParameterNames.forEach { name -> uri.getQueryParameter(name)?.let { params[name] = it } }
        return params
    }

    /** The periodic notification tags its launch; its tap is recorded with the notification's id. */
    private fun reportNotificationTap() {
        val action = intent.getStringExtra(EXTRA_PERIODIC_NOTIFICATION_ACTION) ?: return
        val event = TableEventTracker.GoldPlanTrackingEvent()
        event.action = action
        event.timestamp = System.currentTimeMillis().toString()
        event.message = intent.getIntExtra("notification_id", -2).toString()
        Jumbo.recordEvent(event.build())
    }

    /**
     * The restaurant a menu, review, write-review or photos link names (its res_id); null when it names none, and the
     * link opens home, as the first-commit res_id route (DispatchRunnable4 4) navigates to null for a res_id not a number.
     */
    private fun resIdParam(uri: Uri): Int? = uri.getQueryParameter("res_id")?.toIntOrNull()

    private fun homeIntent(): Intent =
        Intent().setClassName(this, Splash.HOME_ACTIVITY)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

    /** Opens [intent] (home when null) and finishes. */
    fun launchIntent(intent: Intent?) {
        launchIntents(arrayOf(intent ?: homeIntent()))
    }

    /**
     * Opens [intents] in order and finishes. A link from outside the app gets home under them; a
     * screen that started the router for a result gets it from the one screen opened.
     */
    fun launchIntents(intents: Array<Intent>) {
        val opensHome = intents.firstOrNull()?.component?.className == Splash.HOME_ACTIVITY
        val stack = if (isSourceInApp || opensHome) intents else arrayOf(homeIntent()) + intents
        if (callingActivity != null && stack.size == 1) {
            startActivity(stack[0].addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        } else {
            startActivities(stack)
        }
        finish()
    }

    companion object {
        /** Request code of routes that open a screen for a result without one of their own. */
        const val DEFAULT_CODE = -1

        const val SCHEME = "zomato"
        const val EXTRA_URI = "uri"
        const val EXTRA_SOURCE_IN_APP = "isSourceInApp"
        const val EXTRA_PERIODIC_NOTIFICATION_ACTION = "periodic_custom_notification_action"
        const val SOURCE_DEEPLINK = "deeplink"

        /** The listing page a zomato://generic_listing link loads, with the link's query. */
        const val GENERIC_LISTING_URL = "v2/generic-listing-page"
        const val GROCERY_INSTALL_BOTTOM_SHEET = "zomato://grocery/install_bottom_sheet"

        private val HOME_KEYS = setOf("tab", "sub_tab", "entity_id", "entity_type")
    }
}
