/*
 * Another mode-switched bundle of callbacks, with mode as its only state. The resolver adds the
 * configured request headers and reported URIs pass through unchanged. The extractors factory
 * supplies only an AC-3 extractor. apply reads a title from tab data, tests a resource for loading
 * with data, or fills button defaults, depending on mode.
 */
package com.application.zomato.user.drawer

import android.net.Uri
import androidx.arch.core.util.Function

import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.TabData2
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicUiInitializer
import com.zomato.ui.lib.utils.MediaUtils

/**
 * Shared implementation of several callbacks; [mode] selects the behaviour of [apply], [fromBundle] and [a].
 */
class DrawerFormatAdapter(val mode: Int) : Function<Any?, Any?>,
    ExtractorsFactory, ResolvingDataSource.Resolver, MediaUtils.DataSpecProvider {
    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        // Mode 6 and every other mode do exactly the same thing, so the resolved spec does not
        // depend on mode.
        return when (mode) {
            6 -> {
                dataSpec.withRequestHeaders(AtomicUiInitializer.networkConfig().requestHeaders())
            }

            else -> {
                dataSpec.withRequestHeaders(AtomicUiInitializer.networkConfig().requestHeaders())
            }
        }
    }

    override fun apply(tData: Any?): Any? {
        when (mode) {
            0 -> {
                // Title of the second side bar item, or an empty string
                val sideBarContainer = (tData as TabData2).sideBarContainer
                // The inner return gives an empty string when the container or its item list is
                // null; getOrNull(1) covers short lists, so a one-item list yields null and then
                // the empty string.
                return ((sideBarContainer ?.items ?: return "").getOrNull(1) as SideBarItem?) ?.title ?.text
                    ?: ""
            }

            1 -> {
                val resource = tData as Resource<*>?
                val cartFragmentViewModelDefaultValue = CartFragmentViewModel.DEFAULT_VALUE
                // True only for a non-null resource whose status is LOADING and whose data is
                // already present; a LOADING resource with null data gives false, as does a
                // SUCCESS resource with data.
                return ((if (resource != null) resource.status else null) === Resource.Status.LOADING && resource ?.data != null)
            }

            else -> {
                // Fills in default appearance for a "Browse" button
                val buttonData = tData as ButtonData?
                val stable = FullScreenVideoPlayer1PageVM.DEFAULT_VALUE
                // A null button is returned as null rather than being filled with defaults.
                if (buttonData == null) {
                    return buttonData
                } else {
                    // The passed object itself is changed and returned, and each field keeps any
                    // value already set, so a second call changes nothing.
                    buttonData.text = buttonData.text ?: "Browse "
                    buttonData.size = buttonData.size ?: "medium"
                    buttonData.type = buttonData.type ?: "outline"
                    buttonData.bgColor = (buttonData.bgColor
                        ?: ColorData("white", "500", null, null, null, null, 60, null))
                    // bgColor and color get two separate but equal ColorData instances, so a later
                    // change to one does not affect the other.
                    buttonData.color = (buttonData.color ?: ColorData(
                        "white",
                        "500",
                        null,
                        null,
                        null,
                        null,
                        60,
                        null
                    ))
                    buttonData.suffixIcon = (buttonData.suffixIcon ?: IconData("e873"))
                    return buttonData as ButtonData
                }
            }
        }
    }

    override fun resolveReportedUri(uri: Uri): Uri {
        return uri
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    override fun createExtractors(): Array<Extractor> {
        // Only an AC-3 extractor is offered, so streams in any other container cannot be parsed
        // through this factory.
        return arrayOf(Ac3Extractor())
    }
}
