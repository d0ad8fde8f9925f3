/*
 * Maps server-described tabs and sub-tabs to the fragments that display them. TabFragmentFactory
 * is a stateless TabFragmentProvider with two independent lookups. getTabFragment turns a
 * top-level Tab into one of four tab-container fragment classes, built from the tab's enum id and
 * two tracking ids. getSubTabFragment turns a SubTabProvider into the page fragment for its page
 * type, packing the provider's query params, post-body params, api data or tracking values into
 * that fragment's arguments or init model. Neither method reads or writes shared state, so calls
 * may come in any order; a null provider or an unmatched enum yields null, which callers have to
 * handle.
 */
package com.application.zomato.tabbed.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.collections.NitroCollectionFragment
import com.application.zomato.pro.homepage.view.ProHomePageInitModel
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.EventListFragment
import com.application.zomato.search.v2.model.SearchIntentBundle
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.ZomatoLiveTabsFragment
import com.application.zomato.tabbed.data.TrackingData
import com.application.zomato.tabbed.home.QuickDeliveryInit
import com.application.zomato.tabbed.home.genericfragment.GenericRvFragment
import com.application.zomato.tabbed.home.genericfragment.GenericRvFragmentInputData
import com.application.zomato.tabbed.user.HomeUserFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zpl.ZPLFragment
import com.library.zomato.ordering.data.FilterData
import com.library.zomato.ordering.history.view.GenericHistoryFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.MoneyV2HomeListFragment
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.home.repo.HomeFetcherType
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.history.OrderHistoryInitModel
import com.library.zomato.ordering.order.history.OrderHistoryType
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.zomato.android.book.checkavailability.fragments.TableFinderFragment
import com.zomato.android.book.data.BookDataManager
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum.*
import com.zomato.android.zcommons.tabbed.fragment.TabFragmentProvider
import com.zomato.android.zcommons.webview.ui.WebViewFragment
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedListFragment
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.PageTypeEnum.*
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

/**
 * Declared as a Kotlin object, so one instance serves every caller; it has no fields, so repeated
 * calls with the same input build fresh, equivalent fragments.
 */
object TabFragmentFactory : TabFragmentProvider {
    /**
     * Returns a new fragment for each call, or null in two cases: the tab has no sub-tabs in
     * either form, or its tabEnum matches no branch below. The return type is
     * ConsumerLocationFragment?, so every class created here must be a subtype of it.
     */
    override fun getTabFragment(tab: Tab, trackId: String?): ConsumerLocationFragment? {
        when {
            // The two negations cancel, so this reads as isCollectionEmpty(tab.subtabs) &&
            // subTabsV2 == null. For example, empty subtabs with a non-null subTabsV2 falls
            // through to the enum switch, while empty subtabs with a null subTabsV2 returns null.
            !ListUtils.isCollectionEmpty(tab.subtabs).not() && tab.subTabsV2 == null -> return null
            else -> when (tab.tabEnum) {
                // Most tab types share TabsFragment and differ only in the enum id passed first;
                // the second argument is the tab's own trackId and the third is the trackId given
                // by the caller, kept as separate values.
                TAB_TYPE_HOME -> return TabsFragment.newInstance(TAB_TYPE_HOME.id, tab.trackId, trackId)
                TAB_TYPE_EXPLORE -> return TabsFragment.newInstance(TAB_TYPE_EXPLORE.id, tab.trackId, trackId)
                TAB_TYPE_GOOUT -> return TabsFragment.newInstance(TAB_TYPE_GOOUT.id, tab.trackId, trackId)
                TAB_TYPE_DINEOUT -> return TabsFragment.newInstance(TAB_TYPE_DINEOUT.id, tab.trackId, trackId)
                TAB_TYPE_MEMBERSHIP -> return TabsFragment.newInstance(TAB_TYPE_MEMBERSHIP.id, tab.trackId, trackId)
                // The gold tab is one of only three types that get a dedicated container class; it
                // still receives the same id and tracking-id triple as TabsFragment.
                TAB_TYPE_GOLD -> return DiningTabsFragment.newInstance(TAB_TYPE_GOLD.id, tab.trackId, trackId)
                TAB_TYPE_VIDEOS -> return TabsFragment.newInstance(TAB_TYPE_VIDEOS.id, tab.trackId, trackId)
                TAB_TYPE_SEARCH -> return TabsFragment.newInstance(TAB_TYPE_SEARCH.id, tab.trackId, trackId)
                TAB_TYPE_PROFILE -> return TabsFragment.newInstance(TAB_TYPE_PROFILE.id, tab.trackId, trackId)
                TAB_TYPE_TAKEAWAY -> return TabsFragment.newInstance(TAB_TYPE_TAKEAWAY.id, tab.trackId, trackId)
                TAB_TYPE_ORDER_FAVORITE -> return TabsFragment.newInstance(TAB_TYPE_ORDER_FAVORITE.id, tab.trackId, trackId)
                TAB_TYPE_ORDER_HISTORY -> return TabsFragment.newInstance(TAB_TYPE_ORDER_HISTORY.id, tab.trackId, trackId)
                TAB_TYPE_ORDER_ACCOUNT -> return TabsFragment.newInstance(TAB_TYPE_ORDER_ACCOUNT.id, tab.trackId, trackId)
                TAB_TYPE_NIGHTLIFE -> return TabsFragment.newInstance(TAB_TYPE_NIGHTLIFE.id, tab.trackId, trackId)
                TAB_TYPE_GOLD_DELIVERY -> return TabsFragment.newInstance(TAB_TYPE_GOLD_DELIVERY.id, tab.trackId, trackId)
                TAB_TYPE_GOLD_DINEOUT -> return TabsFragment.newInstance(TAB_TYPE_GOLD_DINEOUT.id, tab.trackId, trackId)
                TAB_TYPE_DAILY_MENU -> return TabsFragment.newInstance(TAB_TYPE_DAILY_MENU.id, tab.trackId, trackId)
                // The live tab type uses its own container, ZomatoLiveTabsFragment, with the same
                // three arguments.
                TAB_TYPE_ZOMATO_LIVE -> return ZomatoLiveTabsFragment.newInstance(TAB_TYPE_ZOMATO_LIVE.id, tab.trackId, trackId)
                TAB_TYPE_PLUG_IN -> return TabsFragment.newInstance(TAB_TYPE_PLUG_IN.id, tab.trackId, trackId)
                TAB_TYPE_GENERIC_SNIPPETS_FI -> return TabsFragment.newInstance(TAB_TYPE_GENERIC_SNIPPETS_FI.id, tab.trackId, trackId)
                TAB_TYPE_ZOMALAND -> return TabsFragment.newInstance(TAB_TYPE_ZOMALAND.id, tab.trackId, trackId)
                TAB_TYPE_ZOMATO_AWARDS -> return TabsFragment.newInstance(TAB_TYPE_ZOMATO_AWARDS.id, tab.trackId, trackId)
                TAB_TYPE_LEADERBOARD -> return TabsFragment.newInstance(TAB_TYPE_LEADERBOARD.id, tab.trackId, trackId)
                TAB_TYPE_ZOMATO_MONEY -> return TabsFragment.newInstance(TAB_TYPE_ZOMATO_MONEY.id, tab.trackId, trackId)
                // Only the V2 money type gets MoneyTabsFragmentV2; the plain money type two lines
                // up still uses TabsFragment.
                TAB_TYPE_ZOMATO_MONEY_V2 -> return MoneyTabsFragmentV2.newInstance(TAB_TYPE_ZOMATO_MONEY_V2.id, tab.trackId, trackId)
                TAB_TYPE_OFFERS_TAB -> return TabsFragment.newInstance(TAB_TYPE_OFFERS_TAB.id, tab.trackId, trackId)
                TAB_TYPE_CALVIZO -> return TabsFragment.newInstance(TAB_TYPE_CALVIZO.id, tab.trackId, trackId)
                TAB_TYPE_ZPL -> return TabsFragment.newInstance(TAB_TYPE_ZPL.id, tab.trackId, trackId)
                // Any tabEnum not listed in this switch, including a null tabEnum, reaches the
                // else branch and produces no fragment.
                TAB_TYPE_EVENTS_V2 -> return TabsFragment.newInstance(TAB_TYPE_EVENTS_V2.id, tab.trackId, trackId)
                else -> return null
            }
        }
    }

    /**
     * Picks a page fragment by subTabProvider.pageTypeEnum. pageId and position are used only by
     * the branches that build TrackingData; all other branches ignore them.
     */
    override fun getSubTabFragment(
        subTabProvider: SubTabProvider?,
        pageId: String,
        position: Int?
    ): Fragment? {
        // A missing provider has no page type to switch on, so null is returned before any
        // fragment is created.
        if (subTabProvider == null) return null
        // Each matched branch assigns this variable exactly once, and the single return at the end
        // hands it back. Unmatched page types leave it null.
        var fragment: Fragment? = null
        when (subTabProvider.pageTypeEnum) {
            // The order, takeaway, grocery and dine-out pages all build a HomeListFragment. They
            // differ only in the pageType string and the LocationSearchSource; the sub-tab params
            // and post-body params are forwarded unchanged.
            PageTypeEnum.PAGE_ORDER -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_ORDER.pageType,
                    locationSearchSource = LocationSearchSource.ORDER_SEARCH,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            PageTypeEnum.PAGE_TAKEAWAY -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_TAKEAWAY.pageType,
                    locationSearchSource = LocationSearchSource.TAKEAWAY_HOME,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            PageTypeEnum.PAGE_GROCERY -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_GROCERY.pageType,
                    locationSearchSource = LocationSearchSource.GROCERY_HOME,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            // The dine-out page reports LocationSearchSource.FOR_YOU rather than a
            // dine-out-specific source.
            PageTypeEnum.PAGE_DINE_OUT -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_DINE_OUT.pageType,
                    locationSearchSource = LocationSearchSource.FOR_YOU,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            // Unlike HomeListFragment, this builder also takes an explicit HOME_API fetcher type,
            // and it receives the page type as subTabPageType.
            PageTypeEnum.PAGE_ZOMATO_LIVE -> {
                fragment = ZomatoLiveHomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    homeFetcherType = HomeFetcherType.HOME_API,
                    subTabPageType = PAGE_ZOMATO_LIVE.pageType,
                    locationSearchSource = LocationSearchSource.FOR_YOU,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            // No pageType is passed here, so HomeListFragment falls back to whatever default its
            // newInstance declares. The gold delivery, gold dine-out and daily menu branches
            // further down do the same.
            PageTypeEnum.PAGE_GOLD -> {
                fragment = HomeListFragment.newInstance(subTabProvider.subTabParams, locationSearchSource = LocationSearchSource.GOLD, extraPostBodyParams = subTabProvider.searchPostBodyParams)

            }
            PageTypeEnum.PAGE_FEED -> {
                // The feed page is created with no arguments, so nothing from the provider reaches
                // it.
                fragment = FeedListFragment()
            }

            PageTypeEnum.PAGE_COLLECTIONS -> {
                // The track id falls back to an empty string when extraData or its trackId is
                // null; pageId becomes the analytics id and position the tab position.
                fragment = NitroCollectionFragment.newInstance(trackingData = TrackingData(trackId = subTabProvider.extraData?.trackId ?: "", analyticsId = pageId, tabPosition = position))

            }
            // Both search page types map to the same consumer-search HomeListFragment, and neither
            // passes a pageType.
            PageTypeEnum.PAGE_SEARCH, PageTypeEnum.PAGE_SEARCH_V14 -> {
                fragment = HomeListFragment.newInstance(subTabProvider.subTabParams, locationSearchSource = LocationSearchSource.CONSUMER_SEARCH, extraPostBodyParams = subTabProvider.searchPostBodyParams)

            }
            PageTypeEnum.PAGE_TABLE_FINDER -> {
                // The local variable ends up as either TableFinderFragment or TestFragment, and it
                // is copied into fragment once the city check below is done.
                var mTableFinderFragment: Fragment? = null
                // This bundle always holds a FilterData flagged for table booking. Only the
                // TableFinderFragment branch ever attaches the bundle to a fragment.
                val bundle: Bundle? = Bundle()
                bundle?.putSerializable(SearchIntentBundle.INTENT_BUNDLE, FilterData(arrayListOf()).apply {
                    isTableBooking = true
                })
                // Because the when matches on a nullable Boolean, both a null city and a city
                // whose hasTableFinder() is false take the else branch.
                val city = LocationKitUtils.LocationPrefs.getCurrentCity()
                // Fall back to TestFragment when the current city has no table finder
                when (city?.hasTableFinder()) {
                    true -> {
                        mTableFinderFragment = TableFinderFragment()
                        // The fragment's "res" argument is a RestaurantCompact with id 0 and the
                        // mezzoProvider shown, not a restaurant taken from the provider.
                        bundle?.putSerializable("res", RestaurantCompact().apply {
                            id = 0
                            mezzoProvider = "DIMMI"
                        })
                        // The book data comes from the shared BookDataManager instance at creation
                        // time, so it reflects whatever that manager holds at the moment of this
                        // call.
                        bundle?.putSerializable("table_finder_data", BookDataManager.getBookInstance().getBookData())
                        bundle?.putString("source", "Home")
                        bundle?.putBoolean("table_finder_flow", true)
                        bundle?.putString("flowName", "tableFinderFlow")
                        // The arguments are attached only after every key is in place; the
                        // fragment reads them from this same bundle.
                        mTableFinderFragment.arguments = bundle
                    }
                    else -> {
                        // TestFragment is created with no arguments, so the FilterData bundle
                        // built above is not passed to it.
                        mTableFinderFragment = TestFragment()
                    }
                }
                fragment = mTableFinderFragment
            }
            PageTypeEnum.PAGE_WEBVIEW -> {
                // The "url" argument is the provider's webviewUrl, or an empty string when
                // extraData or its webviewUrl is null.
                fragment = WebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", subTabProvider.extraData?.webviewUrl ?: "")
                    }
                }
            }
            PageTypeEnum.PAGE_SUBSCRIPTION -> {
                // The init model marks the flow as "tab" and forwards the provider's apiData as
                // the initial action. It is stored under "init_model".
                fragment = SubscriptionFragment().apply {
                    val initModel = SubscriptionsInitModel(
                        flowType = "tab",
                        initAction = subTabProvider.apiData,
                    )
                    arguments = Bundle().apply {
                        putSerializable("init_model", initModel)
                    }
                }
            }
            // Both page types open the V2 plan page with bottom spacing turned on; no data from
            // the provider is forwarded.
            PageTypeEnum.PAGE_RED_WEBVIEW, PageTypeEnum.PAGE_GOLD_PLAN -> {
                fragment = ProPlanPageV2Fragment.newInstance(ProHomePageInitModel().apply {
                    shouldHaveBottomSpacing = true
                })
            }
            PageTypeEnum.PAGE_GOLD_PLAN_V15 -> {
                // The membership page gets a fixed source of "home_tab" in its init model, stored
                // under "initModel", a key spelled differently from the "init_model" used by other
                // branches.
                fragment = ProMembershipFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("initModel", ProHomePageInitModel(hashMapOf("source" to "home_tab")))
                    }
                }
            }
            PageTypeEnum.PAGE_PROFILE -> {
                // Tracking data is stored as a Parcelable under "TRACKING_DATA_BUNDLE_KEY", built
                // the same way as in the collections branch.
                fragment = HomeUserFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "TRACKING_DATA_BUNDLE_KEY",
                            TrackingData(trackId = subTabProvider.extraData?.trackId ?: "", analyticsId = pageId, tabPosition = position)
                        )
                    }
                }
            }
            PageTypeEnum.PAGE_SIDE_MENU -> {
                // The drawer is shown inside a tab here, so its own toolbar is switched off
                // through the "ShouldShowToolbar" flag.
                fragment = DrawerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("ShouldShowToolbar", false)
                    }
                }
            }
            PageTypeEnum.PAGE_ORDER_HISTORY -> {
                // The history screen is chosen from a stored preference that defaults to "v1" when
                // no value has been saved.
                val pageV2Type = BasePreferencesManager.getString("o2_history_page_type", "v1")
                when {
                    // The comparison ignores case, so both "v2" and "V2" select the generic
                    // history screen; every other value, including the default, selects
                    // OrderHistoryFragment.
                    pageV2Type.equals("v2", true) -> {
                        // The generic history screen is configured as a search-style result list
                        // of type GENERIC_HISTORY, with immersive navbar on and a fixed analytics
                        // id.
                        fragment = GenericHistoryFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "KEY_SEARCH_INITMODEL",
                                    SearchV14Activity.InitModel(
                                        searchResultType = SearchResultType.GENERIC_HISTORY,
                                        queryParams = subTabProvider.subTabParams,
                                        useImmersiveNavbar = true,
                                        analyticsId = "order_history_tab",
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        // The v1 history screen shows all orders in tabbed mode with
                        // useO2ResDetail on; it ignores the provider's params.
                        fragment = OrderHistoryFragment.newInstance(
                            OrderHistoryInitModel(
                                pageType = OrderHistoryType.ALL,
                                useO2ResDetail = true,
                                isTabbed = true
                            )
                        )
                    }
                }
            }
            PageTypeEnum.PAGE_FAVOURITE_ORDERS -> {
                // Favourite orders reuse OrderHistoryFragment with the same flags as the v1
                // history screen, changing only the page type to FAVORITES.
                fragment = OrderHistoryFragment.newInstance(
                    OrderHistoryInitModel(
                        pageType = OrderHistoryType.FAVORITES,
                        useO2ResDetail = true,
                        isTabbed = true
                    )
                )
            }
            PageTypeEnum.PAGE_EVENTS -> {
                // The events page is built with no input from the provider.
                fragment = EventListFragment.newInstance()
            }
            PageTypeEnum.PAGE_EVENTS_V2 -> {
                // The V2 events page is a SearchV14Fragment showing EVENTS results with
                // useVertical off, and it forwards only the post-body params.
                fragment = SearchV14Fragment.newInstance(
                    SearchV14Activity.InitModel(
                        searchResultType = SearchResultType.EVENTS,
                        extraPostBodyParams = subTabProvider.searchPostBodyParams,
                        useVertical = false
                    )
                )
            }
            PageTypeEnum.PAGE_ZOMATO_AWARDS -> {

                // The awards page is also a SearchV14Fragment, of type AWARDS, and it forwards
                // both apiData and the post-body params.
                fragment = SearchV14Fragment.newInstance(
                    SearchV14Activity.InitModel(
                        searchResultType = SearchResultType.AWARDS,
                        apiInitData = subTabProvider.apiData,
                        extraPostBodyParams = subTabProvider.searchPostBodyParams
                    )
                )
            }
            // The nightlife page follows the same HomeListFragment pattern as the order page, with
            // its own pageType and LocationSearchSource.
            PageTypeEnum.PAGE_NIGHTLIFE -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_NIGHTLIFE.pageType,
                    locationSearchSource = LocationSearchSource.NIGHTLIFE,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            PageTypeEnum.PAGE_GOLD_DELIVERY -> {
                fragment = HomeListFragment.newInstance(subTabProvider.subTabParams, locationSearchSource = LocationSearchSource.GOLD_DELIVERY, extraPostBodyParams = subTabProvider.searchPostBodyParams)
            }
            PageTypeEnum.PAGE_GOLD_DINEOUT -> {
                fragment = HomeListFragment.newInstance(subTabProvider.subTabParams, locationSearchSource = LocationSearchSource.GOLD_DINEOUT, extraPostBodyParams = subTabProvider.searchPostBodyParams)
            }
            PageTypeEnum.PAGE_DAILY_MENU -> {
                fragment = HomeListFragment.newInstance(subTabProvider.subTabParams, locationSearchSource = LocationSearchSource.ORDER_MENU, extraPostBodyParams = subTabProvider.searchPostBodyParams)
            }
            PageTypeEnum.PAGE_GENERIC_SNIPPETS -> {
                // Generic snippet pages use a header-style list fragment, passing apiData as its
                // initial action and a fixed uniqueId.
                fragment = HomeListGenericHeaderFragment.newInstance(subTabProvider.subTabParams, PAGE_GENERIC_SNIPPETS.pageType, GenericFragmentConfig(initAction = subTabProvider.apiData), uniqueId = "Zomato")
            }
            PageTypeEnum.PAGE_LEADERBOARD -> {
                // The leaderboard page is created with no arguments.
                fragment = LeaderBoardFragment()
            }
            // The two offers pages use HomeListFragment, with separate pageType values and
            // separate location sources for delivery and dining.
            PageTypeEnum.PAGE_OFFERS_DELIVERY -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_OFFERS_DELIVERY.pageType,
                    locationSearchSource = LocationSearchSource.OFFER_DELIVERY,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            PageTypeEnum.PAGE_OFFERS_DINING -> {
                fragment = HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    pageType = PAGE_OFFERS_DINING.pageType,
                    locationSearchSource = LocationSearchSource.PAGE_OFFERS_DINING,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams
                )
            }
            PageTypeEnum.PAGE_CALVIZO -> {
                // The calvizo page fragment comes from QuickDeliveryInit and is returned as it is;
                // if that call gives null, this method returns null too.
                fragment = QuickDeliveryInit.getFeedFragment()
            }

            PageTypeEnum.PAGE_NSA -> {
                // The provider's snippets and page image are wrapped in a single input object
                // under "input_data", so the fragment renders them without a fetch of its own
                // built here.
                fragment = GenericRvFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("input_data", GenericRvFragmentInputData(
                            snippets = subTabProvider.snippets,
                            pageImage = subTabProvider.pageImage
                        ))
                    }
                }
            }

            PageTypeEnum.PAGE_ZPL -> {
                fragment = ZPLFragment().apply {
                    arguments = Bundle().apply {
                        // Unlike the list branches, this one reads subTabProvider.queryParams
                        // rather than subTabParams, along with apiData and the optional trackId.
                        putSerializable("init_model", ZPLFragment.InitModel(subTabProvider.queryParams, subTabProvider.apiData, subTabProvider.extraData?.trackId))
                    }
                }
            }

            PageTypeEnum.PAGE_MONEY -> {
                // The money page uses the HOME_API fetcher and the MONEY_TAB_V2 source, and passes
                // an explicit subTabPageType instead of a pageType.
                fragment = MoneyV2HomeListFragment.newInstance(
                    queryParams = subTabProvider.subTabParams,
                    homeFetcherType = HomeFetcherType.HOME_API,
                    subTabPageType = "",
                    locationSearchSource = LocationSearchSource.MONEY_TAB_V2,
                    extraPostBodyParams = subTabProvider.searchPostBodyParams,
                )
            }
            else -> fragment = null
        }

        // Null here means that the provider's page type was not matched, or that the calvizo call
        // above gave null.
        return fragment
    }
}
