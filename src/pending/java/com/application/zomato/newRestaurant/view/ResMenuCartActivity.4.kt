package com.application.zomato.newRestaurant.view

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.camera2.internal.k0
import androidx.compose.ui.g_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.application.zomato.bookmarks.views.actionsheets.SheetLoaderObserver
import com.application.zomato.bookmarks.views.actionsheets.SheetUpdateObserver
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.application.zomato.brandreferral.view.MultiTypeObserver2
import com.application.zomato.brandreferral.view.ResultDispatcher
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.faq.views.CallbackObserver
import com.application.zomato.faq.views.CancelledObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import com.application.zomato.loginConsent.IndexedLiveDataObserverV2
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.common.ObserverWrapper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.notifications.permission.PermissionManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener

@JankReport(reportJank = true)
open class ResMenuCartActivity :
            MenuCartActivity(),
                RestaurantInteraction,
                CustomTabLayout.TabSelectionListener,
                BottomSheetListener,
                GenericBottomSheetListener,
                ResMenuViewModelImpl.ResMenuViewModelCallback,
                NavigationActionSheet.NavigationActionSheetListener,
                MenuTabFragment.MenuTabFragmentListener,
                TabSnippetListener,
                GenericFormBottomSheet.GenericFormBottomSheetListener,
                PlanWidgetType4Snippet.PlanWidgetType4Listener,
                TooltipHandler {

    var viewModel2: ResMenuViewModel? = null
    var initModel2: ResMenuInitModel? = null
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var videoView: MediaSnippetType1VideoView? = null

    var topVideoView: MediaSnippetType1VideoView? = null

    var binding: ResMenuCartBinding? = null
    var progressiveCard: V2RestaurantCardDataType4? = null
    var permissionHelper: PermissionManager? = null
    val appBarListener2: AppBarOffsetListener2
            val appBarCollapseListener: AppBarCollapseListener
    private var lastResId: String? = null
    private var pendingItemId: String? = null

    private var arEnabled = false
    private var arInstallStatus: ArCoreApk.InstallStatus? = null

    private var appBarState = AppBarStateChangeListener.State.IDLE

    val defaultBgColor: Int
            val backgroundColor: Int
            val baseSpacing: Int

    private val permissionLauncher: ActivityResultLauncher<String>

    /*
     * Observers and UI bindings
     *
     * Wires the LiveData of ResMenuViewModel to the page views.
     */
            final override fun setViewModelObservers() {
        super.setViewModelObservers()
        viewModel2?.showFullLoader?.observe(this, ResultDispatcher(this, 2))
        viewModel2?.tabsLD?.observe(this, EventObserver(this, 5))
        viewModel2?.orpConfig?.observe(this, CancelledObserver({ config: OrpConfig? ->
            binding?.headerContainer?.let{
                // Rounded header takes precedence over topRadius; a topRadius of zero or less
                // removes the clip and vertical padding just like the default branch.
                if (config?.shouldRoundCornerInHeader == true) {
                // Set rounded corner drawable as background
                AtomicViewUtils.roundTopCorners(MenuCartUIHelper.headerCornerRadius, 0, it)
                it.setBackgroundColor(defaultBgColor)
            } else if (config?.topRadius != null) {
                if (config.topRadius!! > 0) {
                    AtomicViewUtils.clipTopCorners(AtomicViewUtils.dpToPx(config.topRadius!!), 0, it)
                } else {
                    it.outlineProvider = null
                    AtomicViewUtils.updateViewPadding(it, top = 0, bottom = 0)
                }
            } else {
                // Explicitly reset to default
                it.outlineProvider = null
                AtomicViewUtils.updateViewPadding(it, top = 0, bottom = 0)
            }}

            // Padding is decided separately from the corner styling; when off, only left and right
            // are reset, so the top and bottom values from the block above stay.
            if (config?.shouldAddPaddingInHeader == true) {
            binding?.headerContainer?.let{
                AtomicViewUtils.setViewPadding(
                    it,
                    baseSpacing,
                    baseSpacing,
                    baseSpacing,
                    baseSpacing
                )
            }
        } else {
            // Reset horizontal padding
            binding?.headerContainer?.let{
                AtomicViewUtils.updateViewPadding(it, left = 0, right = 0)
            }
        }
        }, 1))

        viewModel2?.topSnippetsLD?.observe(this, k0(this, 4))
        viewModel2?.snippetUpdateLD?.observe(this, SheetUpdateObserver(this, 3))
        viewModel2?.bottomButtonUpdateLD?.observe(this, ActionSheetObserver(this, 3))

        viewModel2?.buttonLoaderDataLD?.observe(this, SheetLoaderObserver(this, 2))
        viewModel2?.storiesDataLD?.observe(
            this,
            ObserverDispatcher(
            {resource:
                Resource<ZStoriesResponseData>? ->

                if (!(isFinishing || isDestroyed).not()) {
                    return@ObserverDispatcher
                }
                when (resource?.status) {
                    Resource.Status.LOADING -> {
                        StoriesHelper.updateImageStatus(
                            this.adapter,
                            ProgressiveImageView.Status.LOADING,
                            progressiveCard?.progressiveImageData?.id,
                            false
                        )
                    }
                    Resource.Status.SUCCESS -> {
                        // Hide loader
                        if (progressiveCard?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.CLICKED,
                                progressiveCard?.progressiveImageData?.id,
                                false
                            )}
                        else{
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.UNCLICKED,
                                progressiveCard?.progressiveImageData?.id,
                                false
                            )
                        }

                        val data = resource?.data
                        val zStoryPiggybackDataList = ArrayList<ZStoryPiggybackData>()

                        // Get postBody from the card's click action
                        val clickAction = progressiveCard?.progressiveImageData?.clickAction
                        val actionData = clickAction?.actionData
                        val apiCallActionData = actionData as? ApiCallActionData
                        val postBody =
                            (apiCallActionData as? OpenStoryClickActionData)?.postBody

                        // Get the story click data from the card's click action
                        val openStoryClickActionData = (progressiveCard?.progressiveImageData?.clickAction?.actionData as? OpenStoryClickActionData)

                        zStoryPiggybackDataList.add(
                            ZStoryPiggybackData(
                                0,
                                postBody = postBody,
                                zStoriesCollectionData = ListUtils2.getItemAt(0, data?.storyCollections),
                                openStoryClickActionData = openStoryClickActionData,
                            )
                        )
                        val piggybackData = ZStoriesPiggybackWrapper(zStoryPiggybackDataList = zStoryPiggybackDataList)
                        // Fails if the stories communicator has not been set up
                        g_2.communicator
                        // Stories open only on SUCCESS; the card status is restored first so it
                        // does not stay in LOADING after leaving the page.
                        ZStoriesActivity.start(this, piggybackData, "Tastebud")
                    }

                    Resource.Status.ERROR -> {
                        if (progressiveCard?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.CLICKED,
                                progressiveCard?.progressiveImageData?.id,
                                false
                            )
                        }
                        else{
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.UNCLICKED,
                                progressiveCard?.progressiveImageData?.id,
                                false
                            )
                        }
                    }
                    null ->{}
                }
            }, 0)
        )
        viewModel2?.navigationActions?.observe(this, CallbackDispatcher(this, 0))
        viewModel2?.resMetaData?.observe(this, MetaDataObserver(this, 0))
        viewModel2?.openIndividualPhotoEvent?.observe(
            this,
            ObserverWrapper<Bundle> {
                OrderSDK.getInstance().actionListener?.openIndividualPhoto(this, it)
        })
        viewModel2?.blockerItemsLD?.observe(this, MultiTypeObserver2(this, 2))


        viewModel2?.pageHeader?.observe(
            this,
            IndexedLiveDataObserverV2({ it: PageHeaderData? ->
                if (it != null) {
                    it.bottomOffset?.let { bottomOffset ->
                        getMediaView(this, it.bottomOffset, it.bgMedia)?.let { view ->
                            AtomicViewUtils.updateViewPadding(
                                view,
                                bottom = AtomicViewUtils.dpToPx(bottomOffset.toInt()) * -1
                            )
                        }
                    }

                }
                AtomicViewUtils.setImageData(binding?.topImage, it?.topImageData, null)

                binding?.topImage?.bringToFront() // Ensure the top image is in front

                topVideoView?.setVisibility(View.GONE)
                updateHeaderColor()
                // Only a network video with a non-empty URL counts as a top video; other media
                // types fall through to the colour, gradient and media branches.
                val topVideoUrl = (it?.topVideoData?.media?.mediaData as? NetworkVideoData)?.url
                if (!topVideoUrl.isNullOrEmpty()) {
                    // it is non-null here because a non-empty URL could only come from a non-null
                    // header.
                    bindTopVideo(this, it!!.topVideoData)
                } else if (it?.bgColor != null) {
                    val gradientStartColor = AtomicViewUtils.parseColor(this, it.bgColor)

                    // An unparseable bgColor falls back to the helper header colour for
                    // headerBgView but to defaultBgColor for the header layout and list.
                    binding?.headerBgView?.setBackgroundColor(gradientStartColor ?: MenuCartUIHelper.getHeaderBackgroundColor())
                    val bgColor = gradientStartColor ?: defaultBgColor
                    if (it.fillTopSnippets == true) {
                        recyclerView?.let { rvBackground ->
                            AtomicViewUtils.setRoundedBackground(
                                0f,
                                bgColor,
                                rvBackground,
                            )
                        }
                    }
                    binding?.headerLayout?.setBackgroundColor(bgColor)
                    // addOnOffsetChangedListener runs on every pageHeader emission; several
                    // branches add appBarListener2 again, so repeated emissions may register it
                    // more than once unless the app bar ignores duplicates.
                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)

                } else if (it?.bgGradient != null) {

                    binding?.headerLayout?.setBackgroundColor(backgroundColor)

                    binding?.headerBgView?.setBackgroundColor(backgroundColor)
                    binding?.toolbarBgView?.setBackgroundColor(backgroundColor)
                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }
                    binding?.headerLayout?.let { layout -> AtomicViewUtils.setGradientBackground(layout, it.bgGradient) }
                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)

                } else if (it?.bgMedia != null) {
                    if (it.removeScrollOffset != true) {
                        binding?.headerLayout?.setBackgroundColor(backgroundColor)
                    }
                    binding?.headerBgView?.setBackgroundColor(backgroundColor)
                    binding?.toolbarBgView?.setBackgroundColor(backgroundColor)
                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }
                    when (it.bgMedia?.type) {
                        "lottie" -> {
                            binding?.headerImage?.visibility =
                                View.GONE
                            binding?.headerLottie?.visibility =
                                View.VISIBLE
                            val lottieData = it.bgMedia?.mediaData as? AnimationData
                            binding?.headerLottie?.setAnimationFromUrl(lottieData?.url)
                            // Repeat unless repeat is explicitly false; a missing repeatCount with
                            // repeat on means -1, which Lottie treats as infinite, while repeat
                            // false plays once.
                            val repeatCount = if (lottieData?.repeat != false)
                                lottieData?.repeatCount ?: -1
                            else 1
                            binding?.headerLottie?.repeatCount = repeatCount
                            binding?.headerLottie?.repeatMode = LottieDrawable.RESTART
                            binding?.headerLottie?.g()
                        }


                        "image" -> {
                            binding?.headerImage?.visibility =
                                View.VISIBLE
                            // Show ImageView, hide AnimatedImageView
                            binding?.headerLottie?.visibility =
                                View.GONE

                            val imageData = it.bgMedia?.mediaData as? ImageData
                            if (imageData?.aspectRatio != null) {
                                (binding?.headerImage?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                    params.l = -1
                                }

                                // When removeScrollOffset is true the header keeps its constraints
                                // and offset listener, matching the skipped background colour
                                // above.
                                if (it.removeScrollOffset != true) {
                                    (binding?.headerContent?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                        params.i = -1
                                        params.l = 0
                                    }
                                    // Swaps the offset listener so the collapse listener drives
                                    // the header for aspect-ratio images; removing first keeps
                                    // appBarListener2 from also firing.
                                    binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener2)
                                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarCollapseListener)
                                }


                            }
                            binding?.headerImage?.let { imageView ->
                                AtomicViewUtils.loadImage(
                                    imageView,
                                    ZImageData.Companion.create(imageData),
                                )
                            }
                        }

                        "video" -> {
                            binding?.headerImage?.visibility =
                                View.GONE
                            binding?.headerLottie?.visibility =
                                View.GONE

                            (binding?.headerContent?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                params.i = -1
                                params.l = 0

                            }
                            recyclerView?.let { rvBackground ->
                                AtomicViewUtils.setRoundedBackground(0f, backgroundColor, rvBackground)
                            }
                            // Video headers always use the collapse listener, regardless of
                            // removeScrollOffset.
                            binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener2)
                            binding?.appBarLayout?.addOnOffsetChangedListener(appBarCollapseListener)

                            // Calculate the aspect ratio to maintain height consistency
                            val videoData = it.bgMedia?.mediaData as? NetworkVideoData

                            val defaultAspectRatio = 1.5f

                            val thumbnailAspectRatio = videoData?.thumbnail?.aspectRatio
                            // The let block yields thumbnailAspectRatio, so the test is only
                            // whether the thumbnail ratio is null (a null thumbnail also gives
                            // null). A thumbnail ratio wins over the video's own ratio.
                            val updatedAspectRatio = if (videoData?.thumbnail?.let {
                                    thumbnailAspectRatio
                                } == null)
                                videoData?.aspectRatio else thumbnailAspectRatio
                            // Writes the resolved ratio back onto the video data so the player
                            // sizes the same way the stub height is computed below.
                            videoData?.setAspectRatio(updatedAspectRatio ?: defaultAspectRatio)

                            val aspectRatio = updatedAspectRatio ?: defaultAspectRatio

                            // Get the width and compute height based on aspect ratio
                            val containerWidth =
                                ViewUtils.getScreenWidth()
                            // Height follows screen width: a 1080 px wide screen with the default
                            // 1.5 ratio gives 720 px; a 2.0 thumbnail ratio gives 540 px.
                            val targetHeight = (containerWidth / aspectRatio).toInt()

                            // Ensure the ViewStub is inflated before accessing it
                            videoData?.let { data ->
                                binding?.videoStub?.let { stub ->
                                    if (!stub.isInflated) {
                                        stub.viewStub?.layoutResource =
                                            R.layout.layout_media_snippet_type1
                                        val inflatedView = stub.viewStub?.inflate()
                                        videoView =
                                            inflatedView?.findViewById(R.id.billboard_video)
                                    }
                                }

                                binding?.headerImage?.visibility =
                                    View.GONE
                                videoView?.apply {
                                    visibility =
                                        View.VISIBLE
                                    resetVideo()

                                    // Apply dynamic height
                                    layoutParams = layoutParams.apply {
                                        height = targetHeight
                                    }
                                    findViewById<View>(R.id.leftBottomControlsContainer)?.visibility =
                                        View.GONE
                                    findViewById<View>(R.id.pausePlayRewindForward)?.visibility =
                                        View.GONE
                                    //  Data Setup
                                    val billboardData = MediaSnippetType1VideoData().apply {
                                        shouldKeepScreenOn = false
                                        shouldTakeAudioFocus = false
                                        setFrom(data)
                                        // Autoplay depends on canAutoPlayVideo; screen-on and
                                        // audio focus are disabled so the header video does not
                                        // hold the screen or interrupt other audio.
                                        snippetVideoConfig?.setShowMute(0)
                                    }

                                    //  ViewModel Initialization
                                    MediaSnippetType1VideoVM(
                                        this,
                                        billboardData,
                                        VideoViewCallback(this)
                                    ).let { vm ->
                                        vm.setItem(billboardData)
                                        this.setupVideoVMInteraction(vm)
                                        this.setData(billboardData)
                                    }

                                    if (canAutoPlayVideo()) {
                                        startVideoPlayback()
                                    }
                                    // The impression is tracked whenever the view is bound, even
                                    // if autoplay is off.
                                    UiKitTracker.trackVideoEvent(data, "impression", null, null, null)
                                }
                            }
                        }

                        else -> {
                            binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)
                            // Unknown media types clear header padding and hide both image and
                            // Lottie views.
                            binding?.headerLayout?.setPadding(0, 0, 0, 0)
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.GONE
                        }
                    }
                } else {

                    // Branded header colours apply only in the MENU flow while headerBgView is
                    // visible; every other case uses defaultBgColor.
                    if (initModel2?.flow == ResMenuInitModel.Flow.MENU && binding?.headerBgView?.visibility == View.VISIBLE) {
                        binding?.headerLayout?.setBackgroundColor(MenuCartUIHelper.getHeaderBackgroundColor())
                        binding?.headerBgView?.setBackgroundColor(MenuCartUIHelper.getHeaderBackgroundColor())
                        binding?.toolbarBgView?.setBackgroundColor(MenuCartUIHelper.getHeaderBackgroundColor())
                    } else {
                        binding?.headerLayout?.setBackgroundColor(defaultBgColor)
                        binding?.headerBgView?.setBackgroundColor(defaultBgColor)
                        binding?.toolbarBgView?.setBackgroundColor(defaultBgColor)
                    }
                    binding?.headerImage?.visibility = View.GONE
                    binding?.headerLottie?.visibility = View.GONE
                    binding?.headerLottie?.clearAnimation()
                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)
                    recyclerView?.setBackgroundColor(defaultBgColor)

                    // MENU flow gets side and top spacing on the list but no bottom spacing.
                    if (initModel2?.flow == ResMenuInitModel.Flow.MENU) {
                        recyclerView?.let { rv ->
                            AtomicViewUtils.setViewPadding(
                                rv,
                                baseSpacing,
                                baseSpacing,
                                baseSpacing,
                                0
                            )
                        }
                    }
                }

                val bgColor = MenuCartUIHelper.getHeaderBackgroundColor()

                // Local shadows the backgroundColor property only from here to the end of the
                // lambda; earlier branches use the property.
                var backgroundColor = bgColor
                // Rounded corners need both the flag and a bound header layout; otherwise any
                // outline is cleared and the page background falls back to defaultBgColor.
                if (it?.shouldRoundCornerInHeader == true && binding?.headerLayout != null) {
                    getMediaView(this, it.bottomOffset, it.bgMedia)?.let { mediaView ->
                        AtomicViewUtils.roundViewCorners(
                            mediaView,
                            ResourceUtils.getDimension(R.dimen.size24),
                            null
                        )
                    }
                } else {
                    getMediaView(this, it?.bottomOffset, it?.bgMedia)?.outlineProvider = null
                    backgroundColor = defaultBgColor
                }
                // A top video supplies its own backdrop, so the page background is painted only
                // when there is none.
                if (it?.topVideoData == null) {
                    binding?.pageBackground?.setBackgroundColor(backgroundColor)
                }
            }, 1)
        )

        val locationPrefs = LocationKitUtils.getInstance()
        val observer = ObserverDispatcher4(this, 2)
        val locationManager = locationPrefs.locationManager
        // Location updates come from the shared location manager, not the view model, but are
        // still bound to this activity's lifecycle.
        locationManager.locationLiveData.observe(this, observer)
        viewModel2?.navigationHeader?.observe(this, LiveDataObserverDispatcher(this,3))


        viewModel2?.notificationPermissionLD?.observe(
            this,
            CallbackObserver(
                { model: NotificationPermissionModel? ->
                if (model == null) return@CallbackObserver
                val type = model.dialogType
                val systemManager = model.permissionManager
                if (type == NotificationDialogType.SYSTEM) {

                    // If POST_NOTIFICATIONS is already held the manager is told directly;
                    // otherwise it is kept in permissionHelper so the launcher result can reach
                    // it.
                    if (androidx.core.app.b_2.i(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        systemManager?.onPermissionGranted()
                    } else {
                        // Only the most recent manager is kept; a second request before the result
                        // arrives replaces it.
                        permissionHelper = systemManager
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    // Non-system dialog types show the in-app permission fragment instead of the
                    // system prompt.
                    NotificationPermissionFragment.show(
                        supportFragmentManager,
                        systemManager,
                        null
                    )
                }
            },
            2
            )
        )

    }



}
