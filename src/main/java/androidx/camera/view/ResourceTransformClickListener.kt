/*
 * One object works both as an androidx Function and as a click listener, and taskType picks the
 * behaviour while target is cast to the type that case needs. In apply, taskType 1 turns a home
 * Resource into a Resource of tabs. It reports the tab count and ids as a metric, caches search
 * deeplinks, keeps only valid tabs, stores two image flags and mirrors the status onto
 * homeDataLiveData. Any other taskType defers to UserPreferenceViewModelImpl.transformResource.
 * onClick maps the same numbers to different targets, so taskType must match the interface the
 * instance is used through.
 */
package androidx.camera.view

import android.view.View

import androidx.arch.core.util.Function

import com.application.zomato.red.webview.GoldWebViewFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeViewModel
import com.library.zomato.commonskit.CommonsKitHelper
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.helper.AppErrorMetricHelper
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.library.zomato.ordering.searchv14.SearchDeeplinksCache
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheetVMImpl
import com.zomato.android.zcommons.tabbed.data.Tab
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.atomiclib.data.interfaces.ClickableListener
import com.zomato.ui.lib.data.tab.PageTypeEnum
import com.zomato.ui.lib.data.tab.SubTabProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.HomeTabSnippet

/**
 * Shared callback; [taskType] selects which case runs and [target] is the object that case works on.
 */
class ResourceTransformClickListener(target: Any?, taskType: Int) : Function<Any?, Any?>, ClickableListener {
    @JvmField
    val taskType: Int = taskType

    @JvmField
    val target: Any? = target

    /**
     * Casts happen per case, so a target or input of the wrong type for taskType throws
     * ClassCastException instead of returning null.
     */
    override fun apply(input: Any?): Any? {
        val target = this.target
        when (taskType) {
            1 -> {
                val model = target as HomeViewModel
                @Suppress("UNCHECKED_CAST")
                val resource = input as Resource<HomeData>
                // Each input status yields a result of the same status, and homeDataLiveData is
                // set before returning so that its observers see that status too.
                val result: Resource<List<Tab>> = when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        PerfTracker.startTrace("TAB_PARSED")
                        val data = resource.data
                        val tabsCount = data?.tabs?.size
                        // tabsCount is null when data or its tabs list is null, so the extra then
                        // reads "null"; with three tabs it reads "3".
                        val map = hashMapOf(Pair("tabs_count", tabsCount.toString()))
                        if (data != null) {
                            val tabs = data.tabs
                            if (tabs != null) {
                                // Ids are joined in tab order, so tabs with ids 4 and 7 give
                                // "4,7".
                                map["tab_ids"] = tabs.map { it.id }.joinToString(",")
                            }
                        }
                        val builder = AppErrorMetricHelper.newBuilder()
                        builder.name = "HOME_BOTTOM_TABS_COUNT"
                        builder.extras = map
                        Jumbo.sendAppErrorMetric(builder.build(), null)
                        JumboPerfTrace.startTrace("TAB_PARSED")
                        val searchDeeplinks = data?.searchDeeplinks
                        if (searchDeeplinks != null) {
                            SearchDeeplinksCache.deeplinks = searchDeeplinks
                            // A failure while serializing or writing is swallowed, and the
                            // in-memory cache set just above still holds the new deeplinks.
                            runCatching {
                                BasePreferencesManager.putString("KEY_SEARCH_DEEPLINKS",
                                        CommonsKitHelper.getGson().toJson(SearchDeeplinksCache.deeplinks))
                            }
                        }
                        val list = ArrayList<Tab>()
                        if (data != null) {
                            val tabs = data.tabs
                            if (tabs != null) {
                                for (tab in tabs) {
                                    // Tabs marked invalid are dropped before any subtab check.
                                    if (tab.tabEnum != TabEnum.TAB_TYPE_INVALID) {
                                        if (ListUtils.isEmpty(tab.subtabs)) {
                                            // Without subtabs, skip the tab when its v2 subtabs are missing or empty
                                            val subTabsV2 = tab.subTabsV2
                                            val skipTab = if (subTabsV2 != null) {
                                                // Data that is not a HomeTabSnippet, or one with
                                                // null items, leaves skipTab false, so that tab is
                                                // kept; only a null subTabsV2 or an empty items list
                                                // skips it.
                                                val snippet = subTabsV2.data as? HomeTabSnippet
                                                val items = snippet?.items
                                                items != null && items.isEmpty()
                                            } else {
                                                true
                                            }
                                            if (skipTab) {
                                                continue
                                            }
                                        }
                                        // Replaces the tab's own subtabs with only the valid ones,
                                        // so the tab objects in the result are changed in place;
                                        // null subtabs stay null.
                                        tab.subtabs = tab.subtabs?.filter { it.pageTypeEnum != PageTypeEnum.PAGE_INVALID }
                                        if (!ListUtils.isNullOrEmpty(tab.subtabs)) {
                                            // A tab with subtabs is added here; a tab without
                                            // them is added below only when it has v2 providers,
                                            // so the result list holds each tab once.
                                            list.add(tab)
                                        }
                                        val subTabsV2 = tab.subTabsV2
                                        // A missing subTabsV2 counts as no providers. Otherwise a
                                        // HomeTabSnippet with a first item gives its valid items.
                                        // Failing that, a BaseTabSnippet whose first item's
                                        // tabData.data is a SubTabProvider gives every valid
                                        // provider in its items, and items that are not providers
                                        // are skipped.
                                        val providers: List<SubTabProvider>? = if (subTabsV2 == null) {
                                            emptyList()
                                        } else {
                                            val firstProvider = (subTabsV2.data as? HomeTabSnippet)?.items
                                                    ?.let { ListUtils.safeGet(0, it) }
                                            if (firstProvider != null) {
                                                (subTabsV2.data as? HomeTabSnippet)?.items
                                                        ?.filter { it.pageTypeEnum != PageTypeEnum.PAGE_INVALID }
                                            } else {
                                                val firstData = (subTabsV2.data as? BaseTabSnippet)?.items
                                                        ?.let { ListUtils.safeGet(0, it) }?.tabData?.data
                                                if (firstData !is SubTabProvider) {
                                                    emptyList()
                                                } else {
                                                    val validProviders = ArrayList<SubTabProvider>()
                                                    val items = (subTabsV2.data as? BaseTabSnippet)?.items
                                                    if (items != null) {
                                                        for (item in items) {
                                                            val provider = item?.tabData?.data as? SubTabProvider
                                                            if (provider != null
                                                                    && provider.pageTypeEnum != PageTypeEnum.PAGE_INVALID) {
                                                                validProviders.add(provider)
                                                            }
                                                        }
                                                    }
                                                    validProviders
                                                }
                                            }
                                        }
                                        // Example: a tab whose subtabs all turn out invalid but
                                        // which has two valid providers is added here, once; a tab
                                        // with neither is left out.
                                        if (!ListUtils.isNullOrEmpty(providers) && ListUtils.isNullOrEmpty(tab.subtabs)) {
                                            list.add(tab)
                                        }
                                    }
                                }
                            }
                        }
                        // A true flag rewrites the key only while it already reads true (true when
                        // unset), so a stored false stays. A false flag stores false, and a null
                        // flag changes nothing.
                        if (data?.clearImageMemoryCache == true
                                && BasePreferencesManager.getBoolean("FORCE_CLEAR_IMAGE_CACHE_V4", true)) {
                            BasePreferencesManager.putBoolean("FORCE_CLEAR_IMAGE_CACHE_V4", true)
                        } else if (data?.clearImageMemoryCache == false) {
                            BasePreferencesManager.putBoolean("FORCE_CLEAR_IMAGE_CACHE_V4", false)
                        }
                        // A null flag leaves the stored value as it was.
                        if (data?.disableAvifHeaders == true) {
                            BasePreferencesManager.putBoolean("DISABLE_AVIF_HEADERS_V4", true)
                        } else if (data?.disableAvifHeaders == false) {
                            BasePreferencesManager.putBoolean("DISABLE_AVIF_HEADERS_V4", false)
                        }
                        // Observers get success without the tab list. The filtered list goes out
                        // only through the return value, and it is still a success when it is
                        // empty.
                        model.homeDataLiveData.setValue(Resource.success(null))
                        PerfTracker.stopTrace("TAB_PARSED", null)
                        // The TAB_PARSED traces opened at the start of this case close here, after
                        // all parsing and preference writes.
                        JumboPerfTrace.stopTrace("TAB_PARSED", JumboPerfTrace.PageName.HOME,
                                JumboPerfTrace.BusinessType.O2)
                        Resource.success(list)
                    }
                    Resource.Status.ERROR -> {
                        // The incoming data rides on the LiveData error, while the returned error
                        // carries none.
                        model.homeDataLiveData.setValue(Resource.error(data = resource.data))
                        Resource.error()
                    }
                    Resource.Status.LOADING -> {
                        model.homeDataLiveData.setValue(Resource.loading())
                        Resource.loading(null)
                    }
                }
                return result
            }
            else -> return UserPreferenceViewModelImpl.transformResource(target as UserPreferenceViewModelImpl,
                    input as Resource<*>)
        }
    }

    /**
     * taskType 0 expects a GoldWebViewFragment, 1 a UserPreferenceViewModelImpl, 2 a Function0
     * whose result is discarded, and any other value a BaseGenericBottomSheetVMImpl; here 1 means
     * something different from what it means in apply.
     */
    override fun onClick(view: View?) {
        val target = this.target
        when (taskType) {
            0 -> {
                val fragment = target as GoldWebViewFragment
                fragment.handleClick()
            }
            1 -> UserPreferenceViewModelImpl.handleClick(target as UserPreferenceViewModelImpl)
            2 -> {
                val block = target as Function0<*>
                block.invoke()
            }
            else -> BaseGenericBottomSheetVMImpl.handleClick(target as BaseGenericBottomSheetVMImpl)
        }
    }
}
