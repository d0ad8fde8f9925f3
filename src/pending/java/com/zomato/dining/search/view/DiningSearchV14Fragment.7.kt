package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Space
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.android.gms.internal.measurement.x3
import com.google.android.material.appbar.AppBarLayout
import com.zomato.android.locationkit.fetcher.communicators.LocationFetchCommunicator
import com.zomato.android.zcommons.baseinterface.BaseCommunicator
import com.zomato.android.zcommons.fragment.helper.FragmentStateProvider
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.databinding.FragmentDiningSearchVFourteenBinding
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.RvScrollUtils
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionHandler
import com.zomato.ui.lib.data.action.ActionObserver
import com.zomato.ui.lib.data.interfaces.InteractionProvider
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

open class DiningSearchV14Fragment : DiningLocationFragment(), DiningSearchViewModel.Communicator,
    BaseCommunicator,
    LocationFetchCommunicator,
    ActionHandler, SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentStateProvider, InteractionProvider, CoroutineScope,
    StickyHeaderHelper.Callback,
    VoiceListeningBottomsheet.Listener, ActionObserver, AutoScrollListener {

    /**
     * The context holds only the main dispatcher and no Job, so coroutines launched here are not
     * tied to a parent job.
     */
    final override val coroutineContext: CoroutineContext = Dispatchers.Main

    lateinit var viewModelLazy :Lazy<DiningSearchViewModel>
    var appBarLayout: AppBarLayout? = null
    var videoContainer: Container? = null
    var tabSnippetType5: ZTabSnippetType5? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var bgColor: Int = 0
    var isCompletionTracked = false
    var spacer: Space? = null

    var isAttached = false
    var videoView: MediaSnippetType1VideoView? = null

    companion object {
        @JvmStatic
        fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
            // A "v18" page type gets the V18 subclass; every other value, including null, gets
            // this class.
            val fragment =

                if(model.pageConfig?.pageType=="v18")
                    DiningSearchV18Fragment()
                else
                    DiningSearchV14Fragment()
            val args = Bundle()
            // Both subclasses read the same key, so InitModel must stay Serializable.
            args.putSerializable("KEY_SEARCH_INITMODEL", model)

            fragment.arguments = args
            return fragment
        }
    }

    // Sends the billboard video "completed" event once, when playback has reached a valid position
    fun trackVideoCompletion() {
        val billboardData = getSearchViewModel().billBoardProvider.value

        val media = billboardData?.billBoardInfo?.media?.mediaData

        if (media is NetworkVideoData) {
            // Falls back to 0 when any link is null, so a missing player never counts as
            // completion.
            val currentDuration = videoView?.videoVM?.seekbarListener?.played ?: 0L
            val totalDuration = videoView?.videoVM?.seekbarListener?.duration ?: 0L

            // Sent once per fragment instance, since the flag is never reset here. Zero playback
            // is skipped, and so is an unknown duration of 0, because played > 0 then fails played
            // <= 0. Example: played 12000, duration 12000 sends; played 0 does not.
            if (!isCompletionTracked && currentDuration > 0 && currentDuration <= totalDuration) {
                // The flag is set before tracking, so a repeat call never sends a second event.
                isCompletionTracked = true

                val extras = mapOf("var4" to currentDuration)


                x3.e?.trackingProvider?.track(media, "completed", extras)
            }
        }
    }

    final override fun onUserVisibilityChanged(isVisible: Boolean) {
        // Visibility changes that arrive before attach are dropped, not forwarded to the parent.
        if (isAttached) {
            super.onUserVisibilityChanged(isVisible)
        }
    }

    // Position of the first TabSnippetType6Data in the adapter, or -1 if there is none
    fun findTabSnippetIndex(): Int {
        var index = 0
        for (item in getUniversalAdapter().items) {
            if (item is TabSnippetType6Data) {
                return index
            }
            index++
        }
        return -1
    }



    final override fun getLayoutBinding(inflatedView: View) :ViewBinding = FragmentDiningSearchVFourteenBinding.bind(inflatedView)

    final override fun getLayoutResourceId(): Int = R.layout.fragment_dining_search_v_fourteen

    open fun getSelectedIndex(): Int = bgColor

    /**
     * Null when there is no container or layout manager yet.
     */
    final override fun getCurrentState(): Parcelable? = videoContainer?.layoutManager?.onSaveInstanceState()

    final override fun goToTopLevel(): Boolean {
        // If scrolling throws, the app bar is not expanded. The error is only logged, and true is
        // still returned.
        try {
            RvScrollUtils.scrollToTop(videoContainer, getUniversalAdapter())
            appBarLayout?.setExpanded(true)
        } catch (e: Exception) {
            x3.e?.logException(e)
        }
        return true
    }
}
