/*
 * Bundles several unrelated callbacks into one class, and the constructor value mode picks which
 * branch apply takes. As a data source resolver it puts the configured network request headers on
 * each DataSpec and reports URIs unchanged. As an extractors factory it offers a single AC-4
 * extractor whatever the URI or response headers. Media events are forwarded to the global
 * provider when one is set, and a failure callback resets the in-app update flag before recording
 * the failure.
 */
package com.application.zomato.user.drawer

import android.net.Uri
import androidx.arch.core.util.Function

import com.application.zomato.tabbed.data.SideBarContainer
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.TabData2
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.gms.tasks.OnFailureListener
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.appupdate.InAppUpdateHelperImpl
import com.zomato.appupdate.utils.AppUpdateTracker
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.init.AtomicUiInitializer
import com.zomato.ui.lib.utils.MediaUtils

/**
 * Shared implementation of several callbacks; [mode] selects the behaviour of [apply] and [fromBundle].
 */
class DrawerCueRatingAdapter(val mode: Int) : Function<Any?, Any?>,
    DrmSessionManager.DrmSessionReference, ExtractorsFactory,
    MediaUtils.MediaEventListener, OnFailureListener, ResolvingDataSource.Resolver {
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // withRequestHeaders returns a copy of the spec carrying the configured headers in place
        // of its own, so the caller's DataSpec is left as it was.
        return dataSpec.withRequestHeaders(AtomicUiInitializer.networkConfig().requestHeaders())
    }

    override fun apply(tData: Any?): Any? {
        when (mode) {
            // Mode 0 needs a TabData2; any other type, or null, makes the cast throw.
            0 -> {
                // Icon code of the first side bar item
                val sideBarContainer: SideBarContainer? = (tData as TabData2).sideBarContainer
                val items = sideBarContainer?.items
                // A null container or null item list gives null, and an empty list also gives null
                // through firstOrNull.
                val item = if (sideBarContainer == null || items == null) {
                    null
                } else {
                    items.firstOrNull() as SideBarItem?
                }
                // A null at any step, whether no item, no icon data or no code, yields null
                // instead of throwing.
                return (item ?.iconData ?.code)
            }

            else -> {
                // Every mode other than 0 returns true; a null input passes the nullable cast, but
                // a non-Resource input throws ClassCastException.
                val resource = tData as Resource<*>?
                val cartFragmentViewModelDefaultValue = CartFragmentViewModel.DEFAULT_VALUE
                return true
            }
        }
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        // The URI and response headers are ignored, so both overloads give the same one-extractor
        // array.
        return createExtractors()
    }

    override fun createExtractors(): Array<Extractor> {
        // A new extractor is built on each call because extractors keep parsing state and must not
        // be shared between streams.
        return arrayOf(Ac4Extractor())
    }

    override fun onMediaEvent(playedMs: Long, scratchAppId: String?) {
        val provider = AtomicUiInitializer.mediaEventProvider
        if (provider != null) {
            // When a provider is set, scratchAppId must be non-null or the !! throws; with no
            // provider the event is dropped.
            provider.onMediaEvent(playedMs, scratchAppId!!)
        }
    }

    override fun onFailure(exception: Exception) {
        // The flag is cleared first, so a failure in tracking cannot leave an update marked as in
        // progress.
        InAppUpdateHelperImpl.updateInProgress.setValue(false)
        AppUpdateTracker.track("inApp_manual_update_failure")
    }

    /**
     * Nothing is held per session, so release has nothing to free.
     */
    override fun release() {
    }
}
