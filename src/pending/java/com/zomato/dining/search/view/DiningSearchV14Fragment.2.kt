package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.google.android.gms.internal.measurement.x3
import com.zomato.android.locationkit.fetcher.communicators.LocationCommunicator
import com.zomato.android.zcommons.baseinterface.BaseInteraction
import com.zomato.android.zcommons.fragment.helper.FragmentHelper
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.sticky.StickyHeaderManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.filters.DiningSearchStickyHeaderLogicHandler
import com.zomato.dining.search.view.DiningSearchV14Activity.InitModel
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.interfaces.DataInterface
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.ImageViewUtils
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class DiningSearchV14Fragment :
    DiningLocationFragment(),
    DiningSearchViewModel.Listener,
    BaseInteraction,
    LocationCommunicator,
    ActionListener,
    SharedPreferences.OnSharedPreferenceChangeListener,
    FragmentHelper,
    DataInterface,
    CoroutineScope,
    StickyHeaderManager.Listener,
    VoiceListeningBottomsheet.Listener,
    ActionCallback,
    AutoScrollListener {

    lateinit var initModel: InitModel

    lateinit var stickyHeaderHandler: DiningSearchStickyHeaderLogicHandler

    /**
     * This lazy initializer has no synchronization, so the first access must not race across
     * threads.
     */
    val viewModel: DiningSearchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        DiningSearchViewModel() }

    var bannerContainer: LinearLayout? = null
    var roundedImageView: ZRoundedImageView? = null
    var bottomStartOverlayTitle: ZTextView? = null
    var billBoardLayout: LinearLayout? = null
    var backgroundLayout: LinearLayout? = null
    var titleText: ZTextView? = null
    var backImageView: AppCompatImageView? = null
    var lottieView: ZLottieAnimationView? = null
    var billBoardSubTitle: ZTextView? = null
    var billBoardTitle: ZTextView? = null
    var videoView: MediaSnippetType1VideoView? = null
    var billBoardContainer: FrameLayout? = null
    var imageTextSnippet: ZV2ImageTextSnippetType59? = null
    var spacer: Space? = null
    var tabSnippetType6: ZTabSnippetType6? = null
    var bannerSnippet: ZV2ImageTextSnippetType53? = null
    var billboardVideoStub: ViewStub? = null
    var goldToggle: GoldToggleView? = null
    /**
     * pageIndex and pageSize start at 0.
     */
    var pageIndex = 0
    var pageSize = 0
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    var actionContainer: LinearLayout? = null
    lateinit var statusBar: CurrentStatusBar
    var isInitialized = false

    fun setupBillboard(billboardState: DiningSearchViewModel.BillboardState?) {
        // The billboard is shown only if it has an image URL, a media item or an animation URL.
        // Otherwise the fallback at the end of this method hides the billboard layout.
        billboardState?.billBoardInfo?.takeIf { billboardInfo ->
            // A billboard needs at least an image, a media item or an animation
            !(billboardInfo.image?.url.isNullOrEmpty() && billboardInfo.media == null && billboardInfo.image?.animationData?.url.isNullOrEmpty())
        }?.let { billboardInfo ->
            bannerSnippet?.visibility = View.GONE
            // The container background is cleared so the billboard layout's own backgrounds show.
            billBoardContainer?.background = null

            // The aspect ratio comes from the image first, then the network video, then 1.5f. The
            // billboard height is the screen width divided by it, e.g. 1080 px / 1.5 = 720 px.
            val aspectRatio =
                billboardInfo.image?.aspectRatio
                    ?: (billboardInfo.media?.mediaData as? NetworkVideoData)?.aspectRatio
                    ?: 1.5f

            // This height is applied to the image, animation and video views, so all three occupy
            // the same space.
            val height = (AtomicViewUtils.getScreenWidth() / aspectRatio).toInt()
            billBoardContainer?.let {
                TransitionManager.beginDelayedTransition(it, Fade(Fade.IN))
            }
            backImageView?.layoutParams?.height = height
            lottieView?.layoutParams?.height = height
            billBoardLayout?.visibility = View.VISIBLE

            (billboardInfo.media?.mediaData as? NetworkVideoData)?.let { networkVideoData ->
                backImageView?.visibility = View.GONE
                // The video stub is inflated only on the first video billboard, because a ViewStub
                // can be inflated just once. If the inflated view is not a
                // MediaSnippetType1VideoView, this block returns Unit, so the image and animation
                // fallback below does not run.
                if (videoView == null) {
                    videoView =
                        (billboardVideoStub?.inflate() as? MediaSnippetType1VideoView) ?: return@let
                }

                videoView?.apply {
                    visibility = View.VISIBLE
                    reset()
                    val params = layoutParams
                    params.height = height
                    layoutParams = params

                    leftBottomControlsContainer.visibility = View.GONE
                    pausePlayRewindForward.visibility = View.GONE
                    val videoData = MediaSnippetType1VideoData().apply {
                        shouldKeepScreenOn = false
                        shouldTakeAudioFocus = false
                        this.from = networkVideoData
                        // The mute control is turned off and the player neither keeps the screen
                        // on nor takes audio focus.
                        snippetVideoConfig?.showMute = 0
                    }
                    val videoVM =
                        MediaSnippetType1VideoVM(
                            this,
                            videoData,
                            BillboardVideoInteraction(this@DiningSearchV14Fragment)
                        ).also {
                            it.item = videoData
                        }

                    // The interaction is attached before the data is bound and playback starts.
                    setupVideoVMInteraction(videoVM)
                    data = videoData
                    playVideoPlayback()
                    x3.e?.trackingProvider?.let {
                        it.trackMediaView(networkVideoData)
                    }
                }
            } ?: run {
                // Switching from a video to an image or animation releases the previous player
                // before hiding its view.
                videoView?.videoVM?.release()
                videoView?.visibility = View.GONE
                if (!billboardInfo.image?.animationData?.url.isNullOrEmpty()) {
                    // The animation runs in the fragment's lifecycle scope on the main thread, so
                    // it is cancelled when the fragment is destroyed. Failures go to
                    // BillboardExceptionHandler.
                    lifecycleScope.launch(
                        Dispatchers.Main + BillboardExceptionHandler(CoroutineExceptionHandler.Key, this)
                    ) {
                        // Show the animated billboard in place of the static image
                        backImageView?.visibility = View.GONE
                        lottieView?.visibility = View.VISIBLE
                        lottieView?.setAnimationFromUrl(billboardInfo.image?.animationData?.url)
                        lottieView?.playAnimation()
                    }
                } else {
                    // The image URL falls back to an ImageData media item and can be null, in
                    // which case only the placeholder is shown.
                    val url = billboardInfo.image?.url ?: billboardInfo.media?.mediaData.let {
                        (it as? ImageData)?.url
                    }
                    backImageView?.visibility = View.VISIBLE
                    lottieView?.visibility = View.GONE
                    ZImageLoader.load(
                        backImageView,
                        url,
                        AtomicViewUtils.placeholderFor(billboardInfo.image?.placeHolderColor, backImageView),
                        null
                    )
                }
            }

            // The left action is updated with the same argument whether or not a billboard is
            // shown.
            updateLeftActionStyle(false)
            AtomicViewUtils.bindText(
                billBoardTitle,
                ZTextData.create(
                    type = 26,
                    data = billboardInfo.title,
                    textColorAttr = android.R.attr.textColorPrimary
                )
            )
            AtomicViewUtils.bindText(
                billBoardSubTitle,
                ZTextData.create(
                    type = 13,
                    data = billboardInfo.subtitle,
                    textColorAttr = android.R.attr.textColorSecondary
                )
            )
            // The title and subtitle align to START when no alignment is given.
            billBoardTitle?.gravity = billboardInfo.title?.alignment?.let { AtomicViewUtils.gravityFromAlignment(it) } ?: Gravity.START
            billBoardSubTitle?.gravity = billboardInfo.subtitle?.alignment?.let { AtomicViewUtils.gravityFromAlignment(it) } ?: Gravity.START
            // The background band is hidden when both the title and subtitle are empty.
            if (billboardInfo.title?.text.isNullOrEmpty() && billboardInfo.subtitle?.text.isNullOrEmpty()) {
                backgroundLayout?.visibility = View.GONE
            } else {
                backgroundLayout?.visibility = View.VISIBLE
                // The band falls back to sushi_grey_050 when there is no context or bgColor cannot
                // be resolved to a colour.
                val colorInt = context?.let {
                    AtomicViewUtils.colorFrom(
                        it,
                        billboardInfo.bgColor
                    ) ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                } ?: ResourceUtils.getColor(R.color.sushi_grey_050)
                backgroundLayout?.setBackgroundColor(colorInt)
            }
            billboardInfo.overlayData?.let { overlayData ->
                // If data is null, consider gone. Otherwise visible.
                bannerContainer?.visibility = View.VISIBLE

                roundedImageView?.let {
                    ImageViewUtils.setImageData(overlayData.bottomStartImage, it, R.dimen.size24, null)
                }

                AtomicViewUtils.bindText(
                    bottomStartOverlayTitle,
                    ZTextData.create(
                        type = 58,
                        data = overlayData.bottomStartTitle,
                        textColor = R.color.sushi_white
                    )
                )
                // The spannable is built only when a suffix icon code is present.
                if (!overlayData.bottomStartTitle?.suffixIcon?.code.isNullOrEmpty()) {
                    bottomStartOverlayTitle?.apply {
                        // This skips the spannable when the view has no context, which avoids the
                        // !! below throwing.
                        if (context == null) return@apply

                        // The start and end drawables are cleared so the icons come only from the
                        // spannable.
                        setTextDrawableStart(null)
                        setTextDrawableEnd(null)

                        // The icon colour falls back from the suffix colour to the title colour,
                        // then to white.
                        text = AtomicViewUtils.buildSpannable(
                            context = context!!,
                            text = text,
                            textColor = AtomicViewUtils.colorFrom(
                                context!!,
                                overlayData.bottomStartTitle?.color
                            ) ?: ContextCompat.getColor(context!!, R.color.sushi_white),
                            suffixIconCode = overlayData.bottomStartTitle?.suffixIcon?.code,
                            prefixIconCode = overlayData.bottomStartTitle?.prefixIcon?.code,
                            iconSize = textSize,
                            isRTL = true,
                            iconColors = listOf(
                                AtomicViewUtils.colorFrom(context!!, overlayData.bottomStartTitle?.suffixIcon?.color) ?:
                                AtomicViewUtils.colorFrom(context!!, overlayData.bottomStartTitle?.color) ?:
                                ContextCompat.getColor(context!!, R.color.sushi_white)
                            )
                        )
                    }
                }

                AtomicViewUtils.bindText(
                    titleText,
                    ZTextData.create(
                        type = 58,
                        data = overlayData.bottomStartSubtitle1,
                        textColor = R.color.sushi_white
                    )
                )

                bottomStartOverlayTitle?.gravity = AtomicViewUtils.gravityFromAlignment(overlayData.bottomStartTitle?.alignment)
                titleText?.gravity = AtomicViewUtils.gravityFromAlignment(overlayData.bottomStartSubtitle1?.alignment)

                // Without an overlay alignment, the banner sits at the bottom start of the
                // billboard.
                if (!overlayData.alignment.isNullOrEmpty()) {
                    bannerContainer?.gravity = AtomicViewUtils.gravityFromAlignment(overlayData.alignment)
                } else {
                    bannerContainer?.gravity = Gravity.BOTTOM or Gravity.START
                }
            } ?: run {
                bannerContainer?.visibility = View.GONE
            }
        } ?: run {
            // A null transition makes TransitionManager use its default transition for hiding the
            // billboard.
            billBoardContainer?.let { TransitionManager.beginDelayedTransition(it, null) }
            billBoardLayout?.visibility = View.GONE

            updateLeftActionStyle(false)
        }
    }


    companion object {

        fun newInstance(initModel: InitModel): DiningSearchV14Fragment {
            // A page type of "v18" returns the V18 subclass. Every other value, including a null
            // pageConfig, gets this class.
            val sampleActivity = if (initModel.pageConfig?.pageType == "v18") {
                DiningSearchV18Fragment()
            } else {
                DiningSearchV14Fragment()
            }
            val bundle = Bundle()
            // The init model is passed under "KEY_SEARCH_INITMODEL" as a Serializable, so it must
            // survive serialization when the fragment is recreated.
            bundle.putSerializable("KEY_SEARCH_INITMODEL", initModel)
            sampleActivity.arguments = bundle
            return sampleActivity
        }
    }


}
