/*
 * Base fragment that reports lifecycle events to the commons-kit callback and drives screen-visit
 * analytics and the snippet tracking cache. On attach it asks the application to initialise the
 * kit unless the callback says it is ready or a request was already made. A page id is created
 * lazily by getPageAttributesModel and then reused; it keys the snippet cache, which is set up on
 * resume and on each page-meta emission from the view model, and removed on destroy. Visits go out
 * at most once per TrackScreenManager, through trackScreenAuto or trackScreenManual depending on
 * screenVisitTrackMode.
 */
package com.calvizo.calvizoCommonsKit.base.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseViewModel
import com.calvizo.calvizoCommonsKit.init.interfaces.CommonsKitInitListener
import com.calvizo.calvizoCommonsKit.utils.extensions.toPageMeta
import com.calvizo.calvizoCommonsKit.init.CommonsKitHolder
import com.daldelia.blinkitanalytics.ScreenAnalytics
import com.daldelia.blinkitanalytics.screen.ScreenTrackingProvider
import com.daldelia.blinkitanalytics.screen.ScreenVisitTrackMode
import com.daldelia.blinkitanalytics.screen.TrackScreenManager
import com.daldelia.blinkitanalytics.screen.pageEntry.SnippetTrackingCache
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesHolder
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesModel
import com.daldelia.blinkitanalytics.utils.PageMetaUtils
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import java.util.UUID

abstract class BaseFragment : Fragment(), ScreenTrackingProvider {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var trackScreenManager: TrackScreenManager? = null
    @JvmField
    var pageId: String? = null

    abstract fun getViewModel(): BaseViewModel?

    override fun onAttach(context: Context) {
        // Lets the application initialise the commons kit once, unless the callback already reports it as ready
        if (!(CommonsKitHolder.callback != null && CommonsKitHolder.callback.isCommonsKitInitialised()) && !CommonsKitHolder.initRequested) {
            (activity?.application as? CommonsKitInitListener)?.initCommonsKit()
            // Set whether or not the application implements CommonsKitInitListener, so later
            // attaches skip the request.
            CommonsKitHolder.initRequested = true
        }
        super.onAttach(context)
        CommonsKitHolder.callback.onUiEvent(UI_EVENT_TYPE.ATTACHED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each non-null meta emission sends the manual visit (which acts only in MANUAL mode) and
        // republishes the page attributes; with the fragment as owner, delivery stops once it is
        // destroyed.
        getViewModel()?.pageTrackingMetaLd?.observe(this, Observer {
            it?.let {
                trackScreenManual()
                initPageCache()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // pageId is kept, so if the fragment is later used again, getPageAttributesModel reuses
        // the same id.
        pageId?.let { SnippetTrackingCache.removeSnippetsCacheForPage(it) }
    }

    final override fun onDetach() {
        super.onDetach()
        CommonsKitHolder.callback.onUiEvent(UI_EVENT_TYPE.DETACHED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    override fun onPause() {
        super.onPause()
        CommonsKitHolder.callback.onUiEvent(UI_EVENT_TYPE.PAUSED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    override fun onResume() {
        // Runs before super.onResume, so the attributes and snippet cache exist before the RESUMED
        // event and before subclass code that follows super, such as trackScreenAuto.
        initPageCache()
        super.onResume()
        CommonsKitHolder.callback.onUiEvent(UI_EVENT_TYPE.RESUMED, UI_TYPE.FRAGMENT, javaClass.canonicalName)
    }

    fun getPageAttributesModel(): PageAttributesModel {
        // The first call fixes the id as the screen name plus a random UUID, e.g. screen name
        // "Home" gives "Home-<uuid>". Every later call and the snippet cache use that same id.
        val currentPageId = pageId ?: "${screenType.screenName}-${UUID.randomUUID()}".also { pageId = it }
        val pageMeta = with(PageMetaUtils) {
            // Combines the view model's latest tracking meta (null if nothing has been emitted
            // yet), the screen type and snippetTrackingMetaMap().
            getPageMeta(getViewModel()?.pageTrackingMetaLd?.value?.toPageMeta(), screenType, snippetTrackingMetaMap())
        }
        return PageAttributesModel(currentPageId, pageMeta, pageEntryName())
    }

    /**
     * Acts only in AUTO mode; ViewBindingFragment calls it when the page first becomes visible.
     */
    fun trackScreenAuto() {
        if (screenVisitTrackMode == ScreenVisitTrackMode.AUTO) {
            if (trackScreenManager == null) {
                trackScreenManager = TrackScreenManager()
            }
            trackScreenManager?.let {
                val pageAttributesModel = getPageAttributesModel()
                // The manager is kept in a field and flagged after sending, so repeated calls send
                // the visit only once.
                if (!it.getScreenVisitTracked) {
                    PageAttributesHolder.setPageAttributes(pageAttributesModel)
                    ScreenAnalytics.trackScreenVisit(pageAttributesModel)
                    it.getScreenVisitTracked = true
                }
            }
        }
    }

    /**
     * Same once-only send as trackScreenAuto, but for MANUAL mode; triggered by the view model's
     * meta emissions.
     */
    fun trackScreenManual() {
        if (screenVisitTrackMode == ScreenVisitTrackMode.MANUAL) {
            if (trackScreenManager == null) {
                trackScreenManager = TrackScreenManager()
            }
            trackScreenManager?.let {
                val pageAttributesModel = getPageAttributesModel()
                if (!it.getScreenVisitTracked) {
                    PageAttributesHolder.setPageAttributes(pageAttributesModel)
                    ScreenAnalytics.trackScreenVisit(pageAttributesModel)
                    it.getScreenVisitTracked = true
                }
            }
        }
    }

    /**
     * getPageAttributesModel runs first and assigns pageId, so the cache is always initialised for
     * a non-null id.
     */
    fun initPageCache() {
        PageAttributesHolder.setPageAttributes(getPageAttributesModel())
        pageId?.let { SnippetTrackingCache.initializeSnippetsCacheForPage(it) }
    }
}
