package com.application.zomato.newRestaurant.view

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.LiveDataRoutingObserver
import androidx.camera.core.DeferredTwoArgumentRunnable
import androidx.camera.core.DelayedScreenTaskRunnable
import androidx.camera.view.CartChangeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieDrawable
import com.application.zomato.R
import com.application.zomato.bookmarks.BookmarkClient
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.actionsheets.ActionSheetObserver
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.bookmarks.views.actionsheets.EventObserver
import com.application.zomato.bookmarks.views.actionsheets.SheetEventObserver
import com.application.zomato.bookmarks.views.actionsheets.SheetLoaderObserver
import com.application.zomato.bookmarks.views.actionsheets.SheetUpdateObserver
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.application.zomato.brandreferral.view.MultiTypeObserver2
import com.application.zomato.brandreferral.view.ResultDispatcher
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.faq.views.CallbackObserver
import com.application.zomato.faq.views.CancelledObserver
import com.application.zomato.feedingindia.cartPage.view.ClickDispatchListener
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import com.application.zomato.language.TaggedClickListener
import com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener
import com.application.zomato.loginConsent.IndexedLiveDataObserverV2
import com.application.zomato.newRestaurant.uiHelpers.ResMenuActivityItemDecoration
import com.application.zomato.newRestaurant.viewholders.ItemResInfoBarData
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.android.material.appbar.AppBarLayout
import com.google.ar.core.ArCoreApk
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.action.OpenNavigationActionSheetData
import com.library.zomato.ordering.common.JumboPerfTrace
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.OrpConfig
import com.library.zomato.ordering.data.PageHeaderData
import com.library.zomato.ordering.data.TopVideoData
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.feature.OrderingFeatureProvider
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.SnippetRendererHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.repo.MasterApiRepo
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.repo.MenuRepoImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModelImpl
import com.application.zomato.feedingindia.cartPage.view.openCartCustomisation
import com.library.zomato.ordering.menucart.views.MenuRefreshListener
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.menucart.views.UiInteractionsForMenuFab
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuArMetricsHelper
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.CartChangeEvent
import com.library.zomato.ordering.utils.ClickActionHelper
import com.library.zomato.ordering.utils.GlobalStateHandler
import com.library.zomato.ordering.utils.RefreshActionUtils
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.bookmark.data.BookmarkResponseData
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.helpers.CameraPermissionHelper
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.permissions.PermissionDialogConfig
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionDialogListener
import com.zomato.android.zcommons.rating.RatingPopupData
import com.zomato.android.zcommons.rating.RatingPopupHelper
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.utils.ActionSheetEvent
import com.zomato.android.zcommons.utils.CommonsInteractionListener
import com.zomato.android.zcommons.utils.ServiceLocator
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.commons.common.ObserverWrapper
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.HandlerHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.notifications.permission.NotificationDialogType
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.notifications.permission.NotificationPermissionModel
import com.zomato.notifications.permission.PermissionManager
import com.zomato.notifications.utils.NotificationUtils
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderUpdateData as ResHeaderUpdate
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantHeaderTimingsData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantOpenGalleryData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.restaurantkit.newRestaurant.v14respage.models.VoteActionButtonData
import com.zomato.restaurantkit.newRestaurant.v14respage.models.ZFloatingBarData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageActions
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.RestaurantRepository
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.repo.SnippetRestaurantViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.reviewsFeed.review.display.data.ReviewDisabledActionData
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.utils.StatusBarHelper
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ToolTipConfigData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipGenericData
import com.zomato.ui.atomiclib.snippets.ToastType2Manager
import com.zomato.ui.atomiclib.snippets.ToastType2View
import com.zomato.ui.atomiclib.utils.AlertPopupHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setPaddingRelativeRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toTextSizeType
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.OpenSearchResultBottomsheetData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.action.TabsActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.navigation.ZTabsLayout
import com.zomato.ui.lib.organisms.snippets.helper.SnippetColorDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetOverlayDecoration
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetSnippetType4VR
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ViewCacheHelper
import com.zomato.ui.lib.utils.rv.data.HorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ResMenuHeaderViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResMenuInfoViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ResMenuOfferViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2RestaurantCardViewRendererType9
import com.zomato.zdatakit.restaurantModals.BottomSheetType
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The page activity itself, built on MenuCartActivity and answering a long list of listener and
 * provider interfaces from restaurant, menu, bottom sheet, tooltip and snippet code; most of those
 * callbacks either route into handleClickAction or forward to activityInteraction. The JankReport
 * annotation has reportJank set to true.
 */
@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteraction, CustomTabLayout.TabSelectionListener, BottomSheetListener,
                                    GenericBottomSheetListener, ResMenuViewModelImpl.ViewModelListener,
                                    NavigationActionSheet.ActionSheetListener, MenuTabFragment.MenuTabFragmentListener, TabSnippetListener, GenericFormBottomSheet.GenericFormBottomSheetListener,
                                    PlanWidgetType4Snippet.PlanWidgetType4Listener, TooltipHandler, ServiceLocator, CommonsInteractionListener,
                                    MenuFragment.MenuCommunicator {

    companion object {
        const val IS_SOURCE_AEROBAR = "isSourceAerobar"
        const val MODE = "mode"

        @JvmField
        val TAG: String = ResMenuCartActivity::class.java.simpleName

        /**
         * Extra key for the deep link type that clearCartItems reads; kept apart from TAG, which
         * holds the class name.
         */
        @JvmField
        val DEEPLINK_TYPE_KEY: String = "DEEPLINK_TYPE"

        /**
         * Lays out the top video from the screen width: the height comes from the video's aspect
         * ratio, and collapsedOffset and expandedOffset come from the title height and the ORP top
         * radius, later serving as bottom margins of the title and the expand icon. It inflates
         * the video stub on first use, binds a muted player that neither keeps the screen on nor
         * takes audio focus, wires the overlay and expand icon clicks, pushes the header list
         * below the video and registers both app bar offset listeners. With null videoData it
         * still clears the backgrounds and computes sizes with the 1.5 fallback ratio, but binds
         * no player.
         */
        @JvmStatic
        fun bindTopVideo(
            activity: ResMenuCartActivity,
            videoData: TopVideoData?,
        ) {
            // backgroundColor is the transparent colour, so these four layers are cleared and
            // whatever lies behind the app bar, here the video, shows through.
            val backgroundColor = activity.backgroundColor
            activity.binding?.appBarBackground?.setBackgroundColor(backgroundColor)
            activity.binding?.statusBarBackground?.setBackgroundColor(backgroundColor)
            activity.binding?.headerBackground?.setBackgroundColor(backgroundColor)
            activity.binding?.containerBackground?.setBackgroundColor(backgroundColor)

            // The thumbnail's ratio wins over the video's own; the chosen value, or 1.5 when both
            // are null, is written back into the video data so the player later gets the same
            // ratio this method sizes with.
            var aspectRatio = (videoData?.media?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
            if (aspectRatio == null) {
                aspectRatio = (videoData?.media?.mediaData as? NetworkVideoData)?.aspectRatio
            }
            (videoData?.media?.mediaData as? NetworkVideoData)?.aspectRatio = aspectRatio ?: 1.5f
            // Example: a 1080 px wide screen with ratio 1.5 gives a 720 px tall video; a ratio of
            // 1.78 gives about 606 px.
            val videoHeight = (ViewUtils.getScreenWidth() / (aspectRatio ?: 1.5f)).toInt()
            // getLazyCount returns the top section height, so this is how much of the video
            // remains below that section.
            val visibleVideoHeight = videoHeight - activity.getLazyCount()

            // The title area is never taken as shorter than size_56, even when there is no title
            // at all.
            val minimumVideoHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_56)
            // The title height is its wrapped line count times the title view's line height; the
            // wrap width is the screen width minus size76 and the font size comes from the title's
            // font or text type 2. An empty or missing title counts as 0, and a missing title view
            // gives a line height of 0.
            val titleHeight = if (!videoData?.titleData?.text.isNullOrEmpty()) {
                val textSize = ResourceUtils.getDimensionPixelSize(
                    ZTextView.getTextSizeDimen(videoData?.titleData?.font?.toTextSizeType() ?: 2),
                )
                activity.binding?.videoTitle?.setTextData(ZTextData.Companion.create(2, videoData?.titleData))
                val lineCount = ActivityUtils2.getLineCount(
                    activity,
                    listOf(videoData?.titleData?.text ?: ""),
                    -2.1474836E9f,
                    0f,
                    ResourcesCompat.getFont(ResourceUtils.context, R.font.okra_light)!!,
                    textSize,
                    (ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelOffset(R.dimen.size76)).toFloat(),
                )
                lineCount * (activity.binding?.videoTitle?.lineHeight ?: 0)
            } else 0

            // The collapse margin is one and a half times the ORP top radius, in dp: a top radius
            // of 16 gives 24 dp; no config or no radius gives 0, which the next line then raises
            // to size_36.
            val videoCollapseVal = activity.viewModel2?.orpConfig?.value?.topRadius?.let { (it * 1.5).toInt().dpToPx() } ?: 0
            // The collapsed height never goes below size_36
            val videoMaxCollapseVal = videoCollapseVal.coerceAtLeast(ResourceUtils.getDimensionPixelOffset(R.dimen.size_36))
            // Space left to scroll the video away. Example: a visible height of 700, a title area
            // of 100 and a collapse margin of 60 give 700 - (100 + 60) = 540.
            val differenceHeight = visibleVideoHeight - (titleHeight.coerceAtLeast(minimumVideoHeight) + videoMaxCollapseVal)
            // collapsedOffset is the bottom margin used while the video is expanded;
            // expandedOffset adds the scrollable distance and removes one base spacing, and is
            // used when the video starts collapsed. With the numbers above and a base spacing of
            // 16: collapsed 60, expanded 60 + 540 - 16 = 584.
            activity.collapsedOffset = videoMaxCollapseVal
            activity.expandedOffset = videoMaxCollapseVal + differenceHeight - activity.baseSpacing

            activity.binding?.videoContainer?.visibility = View.VISIBLE
            // A four-stop top-to-bottom gradient, from transparent to the darkest black tint, lies
            // over the video and is darkest at the bottom.
            activity.binding?.videoGradient?.setGradientBackground(
                intArrayOf(
                    R.color.color_transparent,
                    R.color.color_black_alpha_ten,
                    R.color.color_black_alpha_forty_four,
                    R.color.color_black_alpha_eighty,
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
            )
            // The gradient covers three base spacings plus the title area and the collapse margin;
            // its height is written only when layout params exist and differ from that value.
            activity.binding?.videoGradient?.let { gradientView ->
                val gradientHeight = activity.baseSpacing * 3 + (titleHeight.coerceAtLeast(minimumVideoHeight) + activity.collapsedOffset)
                if (gradientView.layoutParams != null && gradientView.layoutParams.height != gradientHeight) {
                    gradientView.layoutParams.height = gradientHeight
                }
            }

            val networkVideoData = videoData?.media?.mediaData as? NetworkVideoData
            if (networkVideoData != null) {
                // Only an explicit false from isExpanded counts as collapsed; null data or a null
                // answer is treated as expanded.
                val videoExpanded = videoData?.isExpanded() != false
                val videoStub = activity.binding?.videoStub
                // Inflate the video layout only once
                if (videoStub != null && !videoStub.isInflated) {
                    // The layout resource has to be set before inflate(); once inflated the stub
                    // is no longer in the hierarchy, so the isInflated check stops later calls
                    // from inflating again and topVideoView keeps the view found on the first
                    // call.
                    videoStub.viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                    val inflatedView = videoStub.viewStub?.inflate()
                    activity.topVideoView = inflatedView?.findViewById<MediaSnippetType1VideoView>(R.id.billboard_video)
                }
                activity.topVideoView?.let { videoView ->
                    videoView.visibility = View.VISIBLE
                    videoView.reset()
                    val layoutParams = videoView.layoutParams
                    // The player gets the full computed videoHeight, not the visible height
                    // computed above.
                    layoutParams.height = videoHeight
                    videoView.layoutParams = layoutParams
                    // Both playback control groups are hidden for the top video.
                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE

                    // The player data is copied from the network video with screen keep-on and
                    // audio focus turned off and the mute control hidden (showMute 0).
                    val data = MediaSnippetType1VideoData().apply {
                        shouldKeepScreenOn = false
                        shouldTakeAudioFocus = false
                        setFrom(networkVideoData)
                        snippetVideoConfig?.showMute = 0
                    }
                    // VideoVMListener is told whether the video started expanded.
                    val videoVM = MediaSnippetType1VideoVM(videoView, data, VideoVMListener(videoView, activity, videoExpanded))
                    videoVM.setItem(data)
                    // Mute is a global VideoPreferences setting rather than a per-view one;
                    // stopVideoAndTrack reads VideoPreferences.isMuted after toggling it.
                    VideoPreferences.setMuted(true)
                    videoView.setupVideoVMInteraction(videoVM)
                    videoView.setData(data)

                    // A tap on the overlay is turned into a click on videoSnippetParent, so it
                    // reaches the same VideoClickListener set just below.
                    activity.binding?.videoOverlay?.setOnClickListener {
                        activity.topVideoView?.findViewById<View>(R.id.videoSnippetParent)?.performClick()
                    }

                    val viewClicked = videoView.findViewById<View>(R.id.videoSnippetParent) as? ConstraintLayout
                    viewClicked?.setOnClickListener(VideoClickListener(videoView, activity))

                    // collapseTopVideo is the path that turns the arrow back, starts the pulse and
                    // plays the video, and it acts only while the app bar is expanded and the
                    // video is not already playing.
                    if (videoExpanded && activity.canShowSearchOverlay()) {
                        activity.collapseTopVideo()
                    }

                    // One impression is tracked per bind that has a network video.
                    UiKitTracker.trackVideoEvent(networkVideoData, "impression", null, null, null)
                }
            }

            // switchDistance is the negative app bar offset that scrolls the video away, eased by
            // a mini spacing: with a difference of 540 and a mini spacing of 4 it is -536.
            val switchDistance = -differenceHeight + (ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
            activity.binding?.expandCollapseIcon?.setOnClickListener(ExpandCollapseClickListener(activity, switchDistance))
            // The header list's top margin places it under the visible video, pulled up by the top
            // radius less 4 dp: with videoHeight 720, a top section of 20 and a radius of 12 dp it
            // is 700 minus 8 dp in px; no radius gives 700.
            activity.recyclerView?.let { list ->
                val fabButtonRadiusTerm = videoHeight - activity.getLazyCount()
                val borderRadiusVal = activity.viewModel2?.orpConfig?.value?.topRadius?.let { (it - 4).dpToPx() } ?: 0
                list.setMargins(top = fabButtonRadiusTerm - borderRadiusVal)
            }

            // A video that starts collapsed gets the flipped icon, the expanded margins and an
            // immediate, unanimated jump of the app bar to switchDistance.
            if (videoData?.isExpanded() == false) {
                activity.binding?.expandCollapseIcon?.rotation = 180f
                activity.binding?.expandCollapseIcon?.setMargins(bottom = activity.expandedOffset)
                activity.binding?.videoTitle?.setMargins(bottom = activity.expandedOffset)
                activity.animateAppBarOffset(switchDistance, false)
            } else {
                activity.binding?.expandCollapseIcon?.setMargins(bottom = activity.collapsedOffset)
                activity.binding?.videoTitle?.setMargins(bottom = activity.collapsedOffset)
                activity.binding?.expandCollapseIcon?.rotation = 0f
            }

            activity.binding?.appBarLayout?.addOnOffsetChangedListener(activity.appBarListener2)
            activity.binding?.appBarLayout?.addOnOffsetChangedListener(activity.appBarListener)
        }

        /**
         * Shows a tooltip from the container pointing at viewToPointAt, only while the activity is
         * neither finishing nor destroyed and the data is not null; TooltipActionListener gets the
         * same container and the activity also acts as the tooltip handler.
         */
        @JvmStatic
        fun showTooltip2(activity: ResMenuCartActivity, tooltipContainingData: ZTooltipDataContainer?, viewToPointAt: View) {
            if (!activity.isFinishing && !activity.isDestroyed && tooltipContainingData != null) {
                TooltipManager.showTooltip(activity, null, viewToPointAt, tooltipContainingData, TooltipActionListener(tooltipContainingData), activity)
            }
        }

        /**
         * Builds the Intent for a restaurant page by flow. DINING goes to RestaurantActivity and
         * REVIEW to ReviewActivity, each with a ResInitModel. Every other flow goes to
         * CartActivity when the bundle's init_mode is 1 and to this activity otherwise, carrying
         * the flow, the menu-cart init model built from the bundle, a ResMenuInitModel and all
         * bundle extras. The init string comes from ZUtil.INIT_STRING_KEY, then
         * INIT_STRING_FALLBACK_KEY, then an empty string, and a non-null intent argument replaces
         * the flags.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            bundle: Bundle,
            resId: Int,
            initFlow: ResMenuInitModel.Flow,
            intent: Int? = null,
        ): Intent {
            // the dining flow is delegated to RestaurantActivity
            if (initFlow == ResMenuInitModel.Flow.DINING) {
                val restaurantActivity = Intent(context, RestaurantActivity::class.java)

                // Inside with(bundle) the getString calls read the caller's bundle, not the new
                // intent.
                with(bundle) {
                    restaurantActivity.putExtra(
                        "res_menu_init_model",
                        ResInitModel(
                            resId,
                            ResInitModel.Flow.DINING,
                            getString(ZUtil.INIT_STRING_KEY, getString(ZUtil.INIT_STRING_FALLBACK_KEY, "")),
                        ),
                    )
                }
                return restaurantActivity
            } else if (initFlow == ResMenuInitModel.Flow.REVIEW) {
                // The review screen gets the whole bundle nested under
                // ObpBaseFragment.BUNDLE_EXTRA_KEY rather than merged into its extras, and an
                // empty init string.
                val restaurantActivity = Intent(context, ReviewActivity::class.java)
                restaurantActivity.putExtra(ObpBaseFragment.BUNDLE_EXTRA_KEY, bundle)
                restaurantActivity.putExtra("res_menu_init_model", ResInitModel(resId, ResInitModel.Flow.REVIEW, ""))

                return restaurantActivity
            }

            // Both menu start traces begin here, before the target screen exists; onCreate later
            // logs its own start event with the restaurant id.
            if (initFlow == ResMenuInitModel.Flow.MENU) {
                PerfTracker.startTrace("MENU_STARTED")
                JumboPerfTrace.startTrace("MENU_STARTED")
            }
            // getInt returns 0 when init_mode is absent, which takes the ResMenuCartActivity
            // branch.
            val mode = bundle.getInt("init_mode")
            return if (mode == 1) {
                Intent(context, CartActivity::class.java).apply {
                    putExtra("init_flow", initFlow)
                    // FACTORY.fromBundle receives the same mode along with the bundle.
                    putExtra("init_model", MenuCartActivity.FACTORY.fromBundle(mode, bundle))
                    putExtra(
                        "res_menu_init_model",
                        ResMenuInitModel(
                            resId,
                            initFlow,
                            bundle.getString(ZUtil.INIT_STRING_KEY, bundle.getString(ZUtil.INIT_STRING_FALLBACK_KEY, "")),
                        ),
                    )
                    // DINING has already returned above, so res_id is put on every intent built
                    // here; it is 0 when the bundle has none.
                    if (initFlow != ResMenuInitModel.Flow.DINING) {
                        putExtra("res_id", bundle.getInt("res_id", 0))
                    }
                    // putExtras merges the bundle after the explicit extras, so a bundle key of
                    // the same name, such as res_id, replaces the value put above.
                    putExtras(bundle)
                    // Assignment replaces every flag rather than adding to them; a null argument
                    // leaves the default flags.
                    if (intent != null) {
                        flags = intent
                    }
                }
            } else {
                // Same extras as the CartActivity branch; only the target class differs.
                Intent(context, ResMenuCartActivity::class.java).apply {
                    putExtra("init_flow", initFlow)
                    putExtra("init_model", MenuCartActivity.FACTORY.fromBundle(mode, bundle))
                    putExtra(
                        "res_menu_init_model",
                        ResMenuInitModel(
                            resId,
                            initFlow,
                            bundle.getString(ZUtil.INIT_STRING_KEY, bundle.getString(ZUtil.INIT_STRING_FALLBACK_KEY, "")),
                        ),
                    )
                    if (initFlow != ResMenuInitModel.Flow.DINING) {
                        putExtra("res_id", bundle.getInt("res_id", 0))
                    }
                    putExtras(bundle)
                    if (intent != null) {
                        flags = intent
                    }
                }
            }
        }

        /** The header snippets' list changed: the rows of [data] replace the header list. */
        @JvmStatic
        fun handleListUpdate(activity: ResMenuCartActivity, data: List<*>?) {
            // Items that are not UniversalRvData are dropped before the list reaches
            // onHeaderSnippetsUpdated.
            activity.onHeaderSnippetsUpdated(data?.filterIsInstance<UniversalRvData>())
        }
    }

    // Properties
    val activityInteraction = RestaurantActivityInteractionImpl()

    /**
     * One menu fragment per activity: addMenuFragment adds this instance, and getMenuFragment2,
     * getMenuFragment, getCurrentMenuFragment, getMenuFragmentInstance and getFragmentForPosition
     * all return it.
     */
    val menuFragment by lazy {
        MenuFragment.getInstance()
    }

    /**
     * Set in onCreate from the res_menu_init_model extra; when it is null there, the activity
     * finishes before anything else is set up. The aliases initModel, resMenuInitModel, menuInit
     * and goldEnabledState all read it.
     */
    var initModel2: ResMenuInitModel? = null

    /**
     * Second name for initModel2, used by callers outside this class; both names read and write
     * the same value.
     */
    var initModel: ResMenuInitModel?
        get() = initModel2
        set(value) {
            initModel2 = value
        }

    /**
     * Created in onCreate through ResMenuViewModelImpl.Factory; null until then, which the ?.
     * calls across the page tolerate.
     */
    var viewModel2: ResMenuViewModel? = null

    /**
     * Further names for viewModel2, used by callers outside this class; all of them read and write
     * the same view model.
     */
    var resMenuViewModel: ResMenuViewModel?
        get() = viewModel2
        set(value) {
            viewModel2 = value
        }

    var viewModel: ResMenuViewModel?
        get() = viewModel2
        set(value) {
            viewModel2 = value
        }

    /**
     * The scroll arrow pulse; startPulseAnimation replaces it only when it is not running, and
     * expandTopVideo cancels it.
     */
    var arrowAnimatorSet: AnimatorSet? = null

    /**
     * The toolbar and actions swap in animateToolbarOnScroll; a running set is cancelled before
     * the next one is built.
     */
    var collapseAnimatorSet: AnimatorSet? = null

    /**
     * Starts at zero.
     * This is compared against 2 in canShowSearchOverlay. Deeper stacks block the search overlay.
     */
    var backStackDepth = 0

    var selectedTabId: String? = null

    /**
     * Released in onDestroy, with its listener cleared first.
     */
    var activityListener: RestaurantActivityListenerImpl? = null

    /**
     * Written only through setAppBarState and IDLE until the first update. Toolbar titles and
     * colours, the status bar, getHeaderColor and the video play helpers all branch on it.
     */
    var appBarState: AppBarStateChangeListener.State = AppBarStateChangeListener.State.IDLE
        private set

    private val rgbEvaluator by lazy { ArgbEvaluator() }

    /**
     * White; the fallback colour for the header, toolbar and status bar logic, and the toolbar
     * text colour in non-expanded states before the lightness check.
     */
    private val defaultBgColor = ResourceUtils.getColor(R.color.sushi_white)

    /**
     * Transparent, so every view given this colour lets the header media or gradient behind it
     * show.
     */
    private val backgroundColor = ResourceUtils.getColor(R.color.color_transparent)

    /**
     * Base spacing in px, used for header padding, the expanded offset, the gradient height and
     * the app bar scroll check.
     */
    private val baseSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    val defaultBackgroundColor = backgroundColor

    val defaultIconColor = defaultBgColor

    private val tooltipHelper by lazy { TooltipHelper() }

    /**
     * The header's background video (bgMedia of type video), separate from topVideoView used by
     * bindTopVideo; playBgVideoIfExpanded and pauseBgVideo act on this one.
     */
    private var videoView: MediaSnippetType1VideoView? = null

    var topVideoView: MediaSnippetType1VideoView? = null

    /**
     * Views cached for the header list when the remote flag allows it; onDestroy clears the list
     * and, by reading value, creates it empty if it was never used.
     */
    private val cachedItemsLazy = lazy {
        arrayListOf<@JvmSuppressWildcards BaseTabSnippet>()
    }

    /**
     * Main-thread handler for the search hint posts; setSearchHintFlipping(false) and onDestroy
     * remove every callback on it.
     */
    val uiHandler = Handler(Looper.getMainLooper())

    private val paddingStart = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    private val paddingVertical = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Height of the top section, returned by getLazyCount and used in the video sizing and the app
     * bar scroll check.
     */
    private val topSectionHeight by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) }

    /**
     * Registered with EventBus for CartChangeEvent in onCreate and unregistered in onDestroy;
     * actionSheetListener below follows the same pairing for ActionSheetEvent.
     */
    private val cartChangeObserver = CartChangeObserver(this, 3)

    private val actionSheetListener = SheetEventObserver(this, 3)

    /**
     * Launcher for camera permission request.
     * Must be registered during construction; ActivityResult launchers cannot be registered once
     * the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionObserver(this))

    /**
     * Created in onCreate and shared with headerViewHolder; getRestaurantAdapterInteraction
     * returns it.
     */
    var adapterInteraction: RestaurantAdapterInteractionImpl? = null

    var adapter: UniversalAdapter? = null

    // The getter gets its own JVM name so that it does not clash with the getRecyclerView()
    // override further down, which returns a different list (R.id.menuTopSnippetsRecyclerView).
    @get:JvmName("getHeaderRecyclerView")
    var recyclerView: RecyclerView? = null

    /**
     * Set in setupLayout; every view is reached through ?. because it is null before that.
     */
    var binding: ResMenuCartBinding? = null

    /**
     * Lazy because it reads binding and findViewById; first access before the layout is inflated
     * would capture null views permanently.
     * The toolbar helper is created lazily on first use through getToolbarSectionHelper().
     */
    val toolbarSectionHelperLazy: Lazy<ResMenuCartToolbarSectionHelper> = lazy {
        // fabButton is looked up inside the top right MenuFab; if that view is missing the helper
        // gets null for it.
        ResMenuCartToolbarSectionHelper(
            menuTopElementsView = menuFragment,
            viewerTopSectionTopView = binding?.topSectionTopView,
            viewerRestaurantHeaderOpenView = binding?.restaurantHeaderOpen?.root,
            commonTopElementsView = binding?.commonTopElements,
            viewerClosedRestaurantFillerView = binding?.closedRestaurantFiller,
            fabButton = findViewById<MenuFab>(R.id.menuFabTopRight)?.findViewById(R.id.fabButton),
            searchViewContainer = binding?.searchViewContainer,
        )
    }

    /**
     * Registered recursively in onCreate so nested fragments report too, and unregistered in
     * onDestroy.
     */
    private val fragmentCallbackLazy = lazy {
        FragmentLifecycleCallback(this)
    }

    /**
     * appBarListener and appBarListener2 are added in bindTopVideo; appBarListener2 is also added
     * by the pageHeader observer and swapped for appBarCollapseListener when the header is an
     * image with an aspect ratio or a video.
     */
    private val appBarListener = ResMenuCartObserver(this, 0)
    private val appBarListener2 = ResMenuCartCallback(this, 0)

    /**
     * Bound into the layout in onCreate; rebound with new button data in updateActionButtonsColor
     * and updateVoteSelection.
     */
    var headerViewHolder: MenuCartViewHolder? = null
    /**
     * Offsets computed in bindTopVideo and used there as bottom margins of the expand icon and the
     * video title.
     */
    var expandedOffset = 0
    var collapsedOffset = 0
    /**
     * Restaurant meta data read by the gallery action for the name and locality extras.
     */
    var metaData: RestaurantMetaData? = null
    /**
     * While true, animateToolbarOnScroll may swap the toolbar, the sticky nav image stays hidden
     * and the title helpers are told the header is not shown.
     */
    var isHeaderSuppressed: Boolean = false
    /**
     * Source of the toolbar icon colour, the search configuration and the action buttons.
     */
    var navigationActions: NavigationActions? = null
    /**
     * Set true on every addMenuFragment call, before its early returns.
     */
    var isFirstLoad = false

    // First restaurant card in the header list that carries a story preview
    var storyCardData: V2RestaurantCardDataType4? = null

    /**
     * The notification permission manager kept while the system prompt is shown.
     */
    var permissionHelper: PermissionManager? = null

    /**
     * lastResId and pendingItemId remember the last smart menu target: openSmartMenu keeps the old
     * value when given null, and onResume reopens with them after an ARCore install.
     */
    private var lastResId: String? = null
    var pendingItemId: String? = null

    /**
     * onResume asks ARCore for an install when this is true and then resets it to false.
     */
    var isPermissionRequested = false
    var isArCoreChecked = false
    /**
     * Last result of requestInstall; INSTALLED counts as AR support in
     * checkArSupportAndPermissions even when availability says otherwise.
     */
    var arInstallStatus: ArCoreApk.InstallStatus? = null
    var isMenuLoaded = false

    /**
     * Offset listener for image and video headers, swapped in for appBarListener2 by the
     * pageHeader observer.
     */
    val appBarCollapseListener = ResMenuCartListener(this, 0)

    /**
     * Set true when AR is available but the camera permission is missing.
     */
    var arEnabled: Boolean = false
    /**
     * Set true when openSmartMenu adds the AR menu; while true, an attached AR fragment no longer
     * blocks header and status bar colouring.
     */
    var isArActive = false
    var stateFlag: Boolean = false
    private var deepLinkType: String? = null
    private val cartCallbacks = ResMenuCartCallbacks(this)

    /**
     * Shows the header list with the new rows, or hides and empties it; the list must not be null.
     * On a non-empty list it also remembers the first restaurant card with a story image and
     * starts the first-visit story animation.
     */
    private fun onHeaderSnippetsUpdated(list: List<UniversalRvData>?) {
        recyclerView?.visibility = if (list!!.isNotEmpty()) View.VISIBLE else View.GONE
        if (list!!.isNotEmpty()) {
            adapter?.setItems(list)
            // Only a V2RestaurantCardDataType4 with progressiveImageData counts; with none,
            // storyCardData becomes null and the animation returns at once.
            val storyCard = list.firstOrNull { it is V2RestaurantCardDataType4 && it.progressiveImageData != null }
            storyCardData = storyCard as? V2RestaurantCardDataType4
            // lifecycleScope ties the two-second delay in animateStoriesFirstTime to the activity,
            // so it is cancelled when the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                animateStoriesFirstTime()
            }
            // The return stops the non-empty case from falling through to clearItems.
            return
        }
        adapter?.clearItems()
    }

    // Starts the search hint flipper after a short delay, or stops it and shows the plain search field
    private fun setSearchHintFlipping(flip: Boolean) {
        val handler = uiHandler
        if (flip) {
            // The post runs 100 ms later; turning flipping off removes every pending message on
            // uiHandler, not only this one, before showing the plain text field.
            handler.postDelayed(DelayedScreenTaskRunnable(this, 2), 100L)
        } else {
            handler.removeCallbacksAndMessages(null)
            binding?.searchBar?.editText?.visibility = View.VISIBLE
            binding?.searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
            binding?.searchBar?.viewFlipper?.visibility = View.GONE
            // The flipper is hidden and stopped so its placeholders no longer cycle.
            binding?.searchBar?.viewFlipper?.stopFlipping()
        }
    }

    // Plays the story loader animation on the first few visits only
    private suspend fun animateStoriesFirstTime() {
        // Nothing plays without a story card that has an image.
        val cardData = storyCardData
        if (cardData == null || cardData.progressiveImageData == null) {
            return
        }
        // The count lives in preferences under initial_res_story_loader, so it spans visits:
        // counts 0 to 4 play, giving five plays in all, and from 5 on it returns.
        val shownCount = BasePreferencesManager.getInt("initial_res_story_loader", 0)
        if (shownCount >= 5) {
            return
        }
        // The count goes up before the delay, so a visit that is left within the two seconds still
        // uses one of the five plays.
        BasePreferencesManager.putInt(shownCount + 1, "initial_res_story_loader")
        delay(2000L)
        // The card is read again after the delay; a card tapped meanwhile (LOADING_CLICKED) goes
        // to CLICKED, anything else to UNCLICKED.
        val loadingState = storyCardData?.progressiveImageData?.loadingState
        if (loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
            StoriesHelper.updateStoryStatus(adapter, ProgressiveImageView.Status.CLICKED, storyCardData?.progressiveImageData?.id, true)
        } else {
            StoriesHelper.updateStoryStatus(adapter, ProgressiveImageView.Status.UNCLICKED, storyCardData?.progressiveImageData?.id, true)
        }
    }

    /**
     * Picks which header view a page header's media occupies; with a null index or null media the
     * video container is returned as well, so unless binding is null the result is one of the
     * three header media views.
     */
    private fun getMediaViewForType(index: Int?, media: Media?): View? {
        if (index != null && media != null) {
            // Type "image" maps to headerImage, "lottie" to headerLottie, and any other value, including
            // null, to headerVideoContainer.
            return when (media.type) {
                "image" -> binding?.headerImage
                "lottie" -> binding?.headerLottie
                else -> binding?.headerVideoContainer
            }
        }
        return binding?.headerVideoContainer
    }

    override fun onTabSelected(i: Int) {
        activityInteraction
    }

    /**
     * Opens the combos sheet only when none is attached under the MenuCombosFragment tag, passing
     * the data as a serializable argument.
     */
    override fun showMenuCombos(combosData: MenuCombosData?) {
        if (supportFragmentManager.findFragmentByTag("MenuCombosFragment") !is MenuCombosFragment) {
            val combosFragment = MenuCombosFragment()
            combosFragment.arguments = Bundle().apply { putSerializable("menu_combos_data", combosData) }
            combosFragment.show(supportFragmentManager, "MenuCombosFragment")
        }
    }

    // Helper function to check AR support and camera permission
    fun checkArSupportAndPermissions(): Boolean {
        // Returns true only when ARCore is installed, or an earlier requestInstall reported
        // INSTALLED, and the camera permission is already granted. Otherwise it shows the AR intro
        // sheet when the permission is missing or the install popup when ARCore is missing, and
        // returns false, which keeps openSmartMenu from opening.
        val arCoreApkAvailability = ArCoreApk.getInstance().checkAvailability(this)
        // A transient result re-runs this check 200 ms later on a new Handler and returns false
        // for now, without showing the install prompt in this pass.
        if (arCoreApkAvailability.isTransient) {
            // ARCore is still querying availability, check again shortly
            Handler().postDelayed({
                // The retried check's result is not returned to anyone; the retry only matters for
                // the sheet or popup it may show.
                checkArSupportAndPermissions()
            }, 200)
            return false
        }
        when {
            // This branch returns false when the camera permission is missing; with the permission
            // it falls out of the when and returns true.
            arCoreApkAvailability == ArCoreApk.Availability.SUPPORTED_INSTALLED || arInstallStatus == ArCoreApk.InstallStatus.INSTALLED -> {
                if (CameraPermissionHelper.hasCameraPermission(this).not()) {
                    arEnabled = true
                    // Tracks the camera access impression with the restaurant id from the menu
                    // repository.
                    SmartMenuArMetricsHelper.trackArEvent(
                        eventName = MenuARMetrics.EventName.EVENT_CAMERA_ACCESS_IMPRESSION,
                        cardId = viewModel?.getMenuRepository()?.getResId()
                    )

                    // Sheet items come from the AR config's intro sheet. Without them a default
                    // sheet is built: an image with a 1.64 aspect ratio and the config's top
                    // Lottie URL, an AR title header and two text headers, each header with a
                    // dimen_12 top padding.
                    val introSheetConfigItems =
                        viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.introSheetConfig?.items
                            ?: ArrayList<SnippetResponseData>().apply {
                                val imageSnippet = SnippetResponseData().apply {
                                    type = "image_text_snippet_type_13"
                                    snippetData = ImageTextSnippetDataType13(
                                        imageData = ImageData("").apply {
                                            aspectRatio = 1.64f
                                            animationData = AnimationData(
                                                animationUrl = viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.introSheetConfig?.topLottieUrl
                                            )
                                        }
                                    )
                                }
                                val headerSnippet1 = SnippetResponseData().apply {
                                    val header = SnippetHeaderType4DataV2(
                                        title = TextData(
                                            text = "  " + ResourceUtils.getString(R.string.ar),
                                            size = TextSizeData("bold", "700"),
                                            color = ColorData("black"),
                                            alignment = "center",
                                            leftDrawable = IconData(
                                                iconFont = "ea7e",
                                                iconColor = ColorData("black"),
                                                fontWeightData = "700"
                                            )
                                        ),
                                        false,
                                        layoutConfigData = LayoutConfigData(
                                            topPaddingResource = R.dimen.dimen_12
                                        )
                                    )
                                    type = "section_header_type_4"
                                    snippetData = header
                                }
                                add(imageSnippet)
                                add(headerSnippet1)

                                val headerSnippet2 = SnippetResponseData().apply {
                                    val header = SnippetHeaderType4DataV2(
                                        title = TextData(
                                            text = ResourceUtils.getString(R.string.ar_bottom_sheet_text_1),
                                            size = TextSizeData("semibold", "600"),
                                            color = ColorData("black"),
                                            alignment = "center"
                                        ),
                                        false,
                                        layoutConfigData = LayoutConfigData(
                                            topPaddingResource = R.dimen.dimen_12
                                        )
                                    )
                                    type = "section_header_type_4"
                                    snippetData = header
                                }
                                add(headerSnippet2)

                                val headerSnippet3 = SnippetResponseData().apply {
                                    val header = SnippetHeaderType4DataV2(
                                        title = TextData(
                                            text = ResourceUtils.getString(R.string.ar_bottom_sheet_text_2),
                                            size = TextSizeData("medium", "300"),
                                            color = ColorData("black"),
                                            alignment = "center"
                                        ),
                                        false,
                                        layoutConfigData = LayoutConfigData(
                                            topPaddingResource = R.dimen.dimen_12
                                        )
                                    )
                                    type = "section_header_type_4"
                                    snippetData = header
                                }
                                add(headerSnippet3)
                            }
                    // The default button sends back a result whose inner action type is the camera
                    // permission; onActionClick requests the camera permission with request code 0
                    // for an action of that type, and onRequestPermissionsResult handles the
                    // answer.
                    val bottomSheetData = GenericBottomSheetData(
                        items = introSheetConfigItems,
                        bottomButton = viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.introSheetConfig?.bottomButton
                            ?: ButtonData().apply {
                                text = ResourceUtils.getString(R.string.ar_camera_access_button)
                                clickAction = ActionItemData(
                                    actionType = "send_back_result",
                                    metaData = ActionItemData(
                                        actionType = Manifest.permission.CAMERA,
                                        metaData = null
                                    )
                                )
                            },
                        isTransparentBgThroughOut = true
                    )
                    // showGenericBottomSheet does nothing once the activity is finishing; the
                    // sheet's tag is the one dismissArPopup looks for.
                    showGenericBottomSheet(bottomSheetData)
                    return false
                }
            }

            else -> {
                // Ask the user to install ARCore
                val alertData = AlertData().apply {
                    title = TextData(
                        text = ResourceUtils.getString(R.string.arcore_popup_action_ar),
                        size = TextSizeData("semibold", "700")
                    )
                    message = TextData(
                        text = ResourceUtils.getString(R.string.arcore_popup_message_ar),
                        size = TextSizeData("medium", "400")
                    )
                    positiveAction = ButtonData().apply {
                        text = ResourceUtils.getString(R.string.arcore_popup_action_ar)
                    }
                    shouldShowCrossButton = false
                    image = viewModel?.getMenuRepository()?.getMenuConfig()?.arConfig?.popupImages?.arCoreInstallImage
                }
                SmartMenuArMetricsHelper.trackArEvent(
                    eventName = MenuARMetrics.EventName.EVENT_DOWNLOAD_IMPRESSION,
                    cardId = viewModel?.getMenuRepository()?.getResId()
                )
                AlertPopupHelper.showAlertPopup(
                    alertData,
                    this,
                    {
                        // The popup's positive action asks ARCore to install with the
                        // user-requested flag set; the returned status is stored for the next
                        // check.
                        arInstallStatus = ArCoreApk.getInstance().requestInstall(this, true)
                    }
                )
                // Every path that reaches here, including an unsupported availability, returns
                // false.
                return false
            }
        }
        // Reached only from the SUPPORTED_INSTALLED or INSTALLED branch with the camera permission
        // already granted.
        return true
    }

    /*
     * Observers and UI bindings
     *
     * Wires the LiveData of ResMenuViewModel to the page views.
     */
            final override fun setViewModelObservers() {
        // The base observers are set first, then the page's own.
        super.setViewModelObservers()
        viewModel2?.showFullLoader?.observe(this, ResultDispatcher(this, 2))
        viewModel2?.tabsLD?.observe(this, EventObserver(this, 5))
        // orpConfig decides the header container's corners and padding: shouldRoundCornerInHeader
        // rounds the top corners and paints it white; otherwise a positive topRadius clips the top
        // corners to that many dp, and a zero, negative or missing radius removes the outline and
        // the vertical padding.
        viewModel2?.orpConfig?.observe(this, CancelledObserver({ config: OrpConfig? ->
            binding?.headerContainer?.let{
                if (config?.shouldRoundCornerInHeader == true) {
                // Set rounded corner drawable as background
                AtomicViewUtils.roundTopCorners(MenuCartUIHelper.headerCornerRadius, 0, it)
                it.setBackgroundColor(defaultBgColor)
            } else if (config?.topRadius != null) {
                // Example: topRadius 12 clips the top corners to 12 dp; 0 removes the outline and
                // the top and bottom padding.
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

            // Padding of one base spacing on all four sides when asked; otherwise only the left
            // and right are cleared, leaving top and bottom as the corner branch above set them.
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

        viewModel2?.topSnippetsLD?.observe(this, LiveDataRoutingObserver(this, 4))
        viewModel2?.snippetUpdateLD?.observe(this, SheetUpdateObserver(this, 3))
        viewModel2?.bottomButtonUpdateLD?.observe(this, ActionSheetObserver(this, 3))

        viewModel2?.buttonLoaderDataLD?.observe(this, SheetLoaderObserver(this, 2))
        // Stories: LOADING marks the story card as loading; SUCCESS and ERROR restore it to
        // CLICKED when it was tapped while loading, or to UNCLICKED otherwise, and SUCCESS then
        // opens the stories screen with the first collection.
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
                            storyCardData?.progressiveImageData?.id,
                            false
                        )
                    }
                    Resource.Status.SUCCESS -> {
                        // Hide loader
                        if (storyCardData?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.CLICKED,
                                storyCardData?.progressiveImageData?.id,
                                false
                            )}
                        else{
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.UNCLICKED,
                                storyCardData?.progressiveImageData?.id,
                                false
                            )
                        }

                        val data = resource?.data
                        val zStoryPiggybackDataList = ArrayList<ZStoryPiggybackData>()

                        // Get postBody from the card's click action
                        val clickAction = storyCardData?.progressiveImageData?.clickAction
                        val actionData = clickAction?.actionData
                        val apiCallActionData = actionData as? ApiCallActionData
                        // postBody is read only when the card's action data is an
                        // OpenStoryClickActionData; anything else gives a null post body.
                        val postBody =
                            (apiCallActionData as? OpenStoryClickActionData)?.postBody

                        // Get the story click data from the card's click action
                        val openStoryClickActionData = (storyCardData?.progressiveImageData?.clickAction?.actionData as? OpenStoryClickActionData)

                        // The piggyback list carries one entry at position 0, built from the first
                        // story collection and the card's open-story data.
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
                        androidx.compose.ui.CommunicatorRegistry.communicator
                        ZStoriesActivity.start(this, piggybackData, "Tastebud")
                    }

                    Resource.Status.ERROR -> {
                        if (storyCardData?.progressiveImageData?.loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.CLICKED,
                                storyCardData?.progressiveImageData?.id,
                                false
                            )
                        }
                        else{
                            StoriesHelper.updateImageStatus(
                                this.adapter,
                                ProgressiveImageView.Status.UNCLICKED,
                                storyCardData?.progressiveImageData?.id,
                                false
                            )
                        }
                    }
                    null ->{}
                }
            }, 0)
        )
        viewModel2?.navigationActions?.observe(this, CallbackDispatcher(this, 0))
        viewModel2?.resMetaData?.observe(this, ObserverDispatcher(this, 0))
        // Photo events go to the OrderSDK action listener; with no listener set nothing opens.
        viewModel2?.openIndividualPhotoEvent?.observe(
            this,
            ObserverWrapper<Bundle> {
                OrderSDK.getInstance().actionListener?.openIndividualPhoto(this, it)
        })
        viewModel2?.blockerItemsLD?.observe(this, MultiTypeObserver2(this, 2))


        // Applies the page header. First come the bottom offset padding, the top image and a
        // hidden top video, then exactly one background branch in this order of precedence: a top
        // video with a URL, a background colour, a gradient, background media, or none of these.
        // Afterwards it rounds or clears the media corners and, without a top video, paints the
        // page background.
        viewModel2?.pageHeader?.observe(
            this,
            IndexedLiveDataObserverV2({ it: PageHeaderData? ->
                if (it != null) {
                    // bottomOffset in dp becomes negative bottom padding on the chosen media view:
                    // an offset of 20 gives a bottom padding of minus 20 dp in px.
                    it.bottomOffset?.let { bottomOffset ->
                        getMediaViewForType(it.bottomOffset, it.bgMedia)?.let { view ->
                            AtomicViewUtils.updateViewPadding(
                                view,
                                bottom = AtomicViewUtils.dpToPx(bottomOffset.toInt()) * -1
                            )
                        }
                    }

                }
                // The top image is set on every update, with null data when the header has none.
                AtomicViewUtils.setImageData(binding?.topImage, it?.topImageData, null)

                binding?.topImage?.bringToFront() // Ensure the top image is in front

                // The top video is hidden on each update and shown again only by bindTopVideo,
                // when a top video URL is present.
                topVideoView?.setVisibility(View.GONE)
                updateHeaderColor()
                val topVideoUrl = (it?.topVideoData?.media?.mediaData as? NetworkVideoData)?.url
                // A non-empty top video URL wins over every other background field.
                if (!topVideoUrl.isNullOrEmpty()) {
                    bindTopVideo(this, it!!.topVideoData)
                } else if (it?.bgColor != null) {
                    // A missing or unparseable colour falls back to the helper's header colour for
                    // headerBgView and to white for the header layout and the list.
                    val gradientStartColor = AtomicViewUtils.parseColor(this, it.bgColor)

                    binding?.headerBgView?.setBackgroundColor(gradientStartColor ?: MenuCartUIHelper.getHeaderBackgroundColor())
                    val bgColor = gradientStartColor ?: defaultBgColor
                    // Only with fillTopSnippets is the header list given the same colour, with
                    // zero corner radius.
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
                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)

                } else if (it?.bgGradient != null) {

                    // Gradient headers clear the solid backgrounds to transparent and then paint
                    // the gradient on headerLayout.
                    binding?.headerLayout?.setBackgroundColor(backgroundColor)

                    binding?.headerBgView?.setBackgroundColor(backgroundColor)
                    binding?.toolbarBgView?.setBackgroundColor(backgroundColor)
                    if (it.fillTopSnippets == true) {
                        recyclerView?.setBackgroundColor(backgroundColor)
                    }
                    binding?.headerLayout?.let { layout -> AtomicViewUtils.setGradientBackground(layout, it.bgGradient) }
                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)

                } else if (it?.bgMedia != null) {
                    // With removeScrollOffset the header layout keeps its current colour.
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
                            // A repeat flag other than false loops repeatCount times, or forever
                            // with -1 when no count is given; repeat false gives 0 repeats, so the
                            // animation runs once.
                            val repeatCount = if (lottieData?.repeat != false)
                                lottieData?.repeatCount ?: -1
                            else 0
                            binding?.headerLottie?.repeatCount = repeatCount
                            binding?.headerLottie?.repeatMode = LottieDrawable.RESTART
                            binding?.headerLottie?.playAnimation()
                        }


                        "image" -> {
                            binding?.headerImage?.visibility =
                                View.VISIBLE
                            // Show ImageView, hide AnimatedImageView
                            binding?.headerLottie?.visibility =
                                View.GONE

                            val imageData = it.bgMedia?.mediaData as? ImageData
                            // With an aspect ratio the image's bottom constraint is unset (-1 is
                            // ConstraintLayout's UNSET), so the image is no longer tied to the
                            // bottom; bottomToBottom 0 below ties the content to the parent's
                            // bottom.
                            if (imageData?.aspectRatio != null) {
                                (binding?.headerImage?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                    params.bottomToBottom = -1
                                }

                                // Unless removeScrollOffset is set, the header content moves to
                                // the parent's bottom and the collapse listener replaces
                                // appBarListener2.
                                if (it.removeScrollOffset != true) {
                                    (binding?.headerContent?.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                                        params.topToTop = -1
                                        params.bottomToBottom = 0
                                    }
                                    binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener2)
                                    binding?.appBarLayout?.addOnOffsetChangedListener(appBarCollapseListener)
                                }


                            }
                            // The image loads even when imageData is null, in which case
                            // ZImageData.create gets null.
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
                                params.topToTop = -1
                                params.bottomToBottom = 0

                            }
                            recyclerView?.let { rvBackground ->
                                AtomicViewUtils.setRoundedBackground(0f, backgroundColor, rvBackground)
                            }
                            binding?.appBarLayout?.removeOnOffsetChangedListener(appBarListener2)
                            binding?.appBarLayout?.addOnOffsetChangedListener(appBarCollapseListener)

                            // Calculate the aspect ratio to maintain height consistency
                            val videoData = it.bgMedia?.mediaData as? NetworkVideoData

                            val defaultAspectRatio = 1.5f

                            // Same ratio rule as bindTopVideo: the thumbnail's ratio when there is
                            // a thumbnail with one, else the video's own, else 1.5; the result is
                            // written back into the video data.
                            val thumbnailAspectRatio = videoData?.thumbnail?.aspectRatio
                            val updatedAspectRatio = if (videoData?.thumbnail?.let {
                                    thumbnailAspectRatio
                                } == null)
                                videoData?.aspectRatio else thumbnailAspectRatio
                            videoData?.setAspectRatio(updatedAspectRatio ?: defaultAspectRatio)

                            val aspectRatio = updatedAspectRatio ?: defaultAspectRatio

                            // Get the width and compute height based on aspect ratio
                            val containerWidth =
                                ViewUtils.getScreenWidth()
                            // Example: 1080 px wide at ratio 1.5 gives 720 px.
                            val targetHeight = (containerWidth / aspectRatio).toInt()

                            // Ensure the ViewStub is inflated before accessing it
                            videoData?.let { data ->
                                binding?.videoStub?.let { stub ->
                                    if (!stub.isInflated) {
                                        // This is the same binding.videoStub that bindTopVideo
                                        // inflates; videoView is assigned only when the inflation
                                        // happens here.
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
                                    reset()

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
                                        snippetVideoConfig?.showMute = 0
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

                                    // Playback starts here only when canAutoPlayVideo allows;
                                    // otherwise playBgVideoIfExpanded can start it later, for
                                    // instance from onResume with the app bar expanded.
                                    if (canAutoPlayVideo()) {
                                        startVideoPlayback()
                                    }
                                    UiKitTracker.trackVideoEvent(data, "impression", null, null, null)
                                }
                            }
                        }

                        else -> {
                            // An unknown media type falls back to plain header behaviour: the
                            // standard listener, no padding and both media views hidden.
                            binding?.appBarLayout?.addOnOffsetChangedListener(appBarListener2)
                            binding?.headerLayout?.setPadding(0, 0, 0, 0)
                            binding?.headerImage?.visibility = View.GONE
                            binding?.headerLottie?.visibility = View.GONE
                        }
                    }
                } else {

                    // No background fields at all: the MENU flow with a visible headerBgView uses
                    // the helper's header colour, every other case white.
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

                    // The MENU flow pads the header list by a base spacing on three sides and 0 on
                    // the last.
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

                // This local shadows the transparent backgroundColor property for the rest of the
                // lambda; it starts as the helper's header colour and becomes white when corners
                // are not rounded.
                var backgroundColor = bgColor
                // Rounded headers give their media view a size24 corner radius; otherwise the
                // media view's outline is removed.
                if (it?.shouldRoundCornerInHeader == true && binding?.headerLayout != null) {
                    getMediaViewForType(it.bottomOffset, it.bgMedia)?.let { mediaView ->
                        AtomicViewUtils.roundViewCorners(
                            mediaView,
                            ResourceUtils.getDimension(R.dimen.size24),
                            null
                        )
                    }
                } else {
                    getMediaViewForType(it?.bottomOffset, it?.bgMedia)?.outlineProvider = null
                    backgroundColor = defaultBgColor
                }
                // With a top video the page background is not touched here.
                if (it?.topVideoData == null) {
                    binding?.pageBackground?.setBackgroundColor(backgroundColor)
                }
            }, 1)
        )

        val locationPrefs = LocationKitUtils.getInstance()
        // Location updates from the location kit are observed with this activity as lifecycle
        // owner.
        val observer = ObserverDispatcher4(this, 2)
        val locationManager = locationPrefs.locationManager
        locationManager.locationLiveData.observe(this, observer)
        viewModel2?.navigationHeader?.observe(this, LiveDataObserverDispatcher(this,3))


        // Notification permission requests: a null model is ignored; the SYSTEM type reports an
        // existing grant at once, or keeps the manager in permissionHelper and launches the system
        // prompt; any other type shows the in-app permission fragment.
        viewModel2?.notificationPermissionLD?.observe(
            this,
            CallbackObserver(
                { model: NotificationPermissionModel? ->
                if (model == null) return@CallbackObserver
                val type = model.dialogType
                val systemManager = model.permissionManager
                if (type == NotificationDialogType.SYSTEM) {

                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == android.content.pm.PackageManager.PERMISSION_GRANTED
                    ) {
                        systemManager?.onPermissionGranted()
                    } else {
                        permissionHelper = systemManager
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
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

    /**
     * LIGHT selects the light status bar; DARK and any other value select the dark one.
     */
    fun setStatusBarStyle(activity: Activity, statusBar: CurrentStatusBar) {
        when (statusBar) {
            CurrentStatusBar.LIGHT -> StatusBarHelper.setLightStatusBar(activity)
            else -> StatusBarHelper.setDarkStatusBar(activity)
        }
    }

    /**
     * True while a fragment is attached under the ArFragment tag.
     */
    final override fun isArFragmentShown(): Boolean {
        return getArFragment() != null
    }

    /**
     * Acts only on a GenericFormBottomSheet that is added with its content visible, handing its
     * sticky bottom snippet back to it; without one nothing happens.
     */
    final override fun dismissCustomization() {
        (supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as? GenericFormBottomSheet)
            ?.let {
                if (it.isAdded && it.contentView?.visibility == View.VISIBLE) {
                    it.viewModel?.getBottomSheetData?.bottomStickySnippetData?.let { bottomStickySnippetData ->
                        it.handleBottomStickySnippet(bottomStickySnippetData)
                    }
                }
            }
    }

    /**
     * Moves the app bar's behaviour offset to offset. Animated, it runs from 0 to offset over 400
     * ms whatever the current offset; otherwise it jumps there. Nothing happens unless the app
     * bar's behaviour is an AppBarLayout.Behavior.
     */
    fun animateAppBarOffset(offset: Int,animate: Boolean){
        val behavior = (binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
        if(animate) {
            val animator = ValueAnimator.ofInt(0, offset).apply {
                duration = 400
                addUpdateListener { animation ->
                    val newOffset: Int = animation.animatedValue as? Int ?: 0
                    behavior?.setTopAndBottomOffset(newOffset)
                }
            }
            animator.start()
        }else behavior?.setTopAndBottomOffset(offset)
    }
    /**
     * Marks the first load and puts the menu's own list (the menu fragment) on the page, once: its
     * view model serves the page's menu repository, its cart the dishes added on the page
     * ([menuCart]); a dish to customise opens its sheet and the cart button brings the cart up.
     */
    final override fun addMenuFragment() {
        // isFirstLoad is set even when the fragment ends up not being added.
        isFirstLoad = true
        // A menu fragment that already has a view model is not set up again, so its observers are
        // attached once.
        if (menuFragment.viewModel != null || isFinishing) return
        // Without a menu repository the fragment is not added, and a later call can still add it.
        val repo = viewModel2?.getMenuRepository() ?: return
        (repo as? MenuRepoImpl)?.menuCart = menuCart
        // initModel2 is non-null here when called from onCreate, which finishes earlier on a null
        // model; the view model is scoped to the activity.
        val menuViewModel = ViewModelProvider(this, MenuViewModelImpl.Factory(repo, initModel2!!, menuCart))[MenuViewModelImpl::class.java]
        menuFragment.viewModel = menuViewModel
        // getContentIfNotHandled lets each customisation event open the sheet once.
        menuViewModel.customizationHelperLiveData.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                openCartCustomisation(BaseMenuCustomizationFragment.createArguments(it), MenuCustomisationOpenedFrom.MENU)
            }
        }
        // Only a true value opens the cart, in the foreground.
        menuViewModel.cartVisibleLiveData.observe(this) { if (it == true) openCart(CartMode.FOREGROUND, true) }
        // commit() is asynchronous, so the fragment is attached after this call returns.
        supportFragmentManager.beginTransaction().add(R.id.menuFragmentContainer, menuFragment, "MenuFragment").commit()
    }

    fun setAppBarState(state: AppBarStateChangeListener.State) {
        this.appBarState = state
    }

    final override fun onClickAction(clickAction: ActionItemData) {

    }
    /**
     * The camera check stands apart from the if-chain below, so a camera action, after requesting
     * the permission with request code 0, also reaches the final else and ActionClickHelper.
     */
    final override fun onActionClick(data: ActionItemData?) {
        // The comparison is case-sensitive.
        if(data?.actionType.equals(Manifest.permission.CAMERA, false)){
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0);
            SmartMenuArMetricsHelper.trackPopupAction(viewModel?.getMenuRepository()?.getResId(),  MenuARMetrics.PopupActionType.POPUP_ACTION_TYPE_TAP)
        }

        // Snippet state updates go to the full page cart fragment's view model, if that fragment
        // is attached and the activity is alive.
        if(data?.actionType == "update_snippet_state_status"){
            if(isFinishing || isDestroyed) return
            var fragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag())
            (fragment as? CartFullPageFragment)
                ?.getViewModel()
                ?.handleSnippetAction(data,null)
        }
        else if(data?.actionType == "open_time_slot_selector")
            // Time slot and personalisation actions go through resolveAction, that is
            // ActionClickHelper.resolveAction, not through onActionItemTap.
            resolveAction(data)
        else if(data?.actionType == "update_personalisation_params")
            resolveAction(data)
        else if(data != null)
            ActionClickHelper.handleActionItem(data, this, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)

    }

    /**
     * Recomputes the header and status bar colour. It acts only when no stories fragment is
     * attached and either no AR fragment is attached or the AR menu is active; addBgColor handles
     * a known page header, and without one indigo 050 is passed.
     */
    fun updateHeaderColor(){
        val frag = supportFragmentManager.findFragmentByTag("ArFragment")
        if (frag == null || isStoriesVisible() || isArActive) {
            if(supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) return
            val isColorAdded = addBgColor()
            if(isColorAdded) return
            this.onSelectionChanged(false, resolveBgColor(R.color.sushi_indigo_050))
        }
    }

    // Returns false when no page header is available yet, so the caller falls back to the default colour.
    private fun addBgColor(): Boolean{
        // No page header yet: returns false so updateHeaderColor applies the indigo fallback.
        val pageHeaderData = resMenuViewModel?.pageHeader?.value ?: return false
        val mediaData = pageHeaderData.bgMedia?.mediaData
        // Media and gradient headers pass a null colour, leaving the status bar to
        // onSelectionChanged's header background branch; a header without a top video gets indigo
        // 050; a header with a top video also passes null.
        if(mediaData != null)
            this.onSelectionChanged(false, null)
        else if(!CollectionUtils.isEmpty(pageHeaderData.bgGradient?.colors))
            this.onSelectionChanged(false,null)
        else if(pageHeaderData.topVideoData?.media?.mediaData == null) {
            this.onSelectionChanged(false, resolveBgColor(R.color.sushi_indigo_050))
        }
        else
            this.onSelectionChanged(false, null)
        return true
    }
    final override fun onSheetDismissed() {
        activityInteraction.onSheetDismissed()
    }

    /**
     * This list is menuTopSnippetsRecyclerView, not the header list held in recyclerView.
     */
    final override fun getRecyclerView(): RecyclerView? {
        return findViewById(R.id.menuTopSnippetsRecyclerView);
    }

    /**
     * Collapses the app bar with animation; no sheet is dismissed here.
     */
    final override fun closeAllSheets() {
        binding?.let {
            it.appBarLayout?.setExpanded(false, true)
        }
    }

    /**
     * Restyles the toolbar: a transparent container, action icons in the configured icon colour
     * (white over a dark top header, black otherwise when none is set), the search bar with a hint
     * or flipping placeholders when a search title is configured, and then the collapsed or
     * expanded title for the current app bar state.
     */
    fun updateToolbar() {
        binding?.let {
            it.toolbarContainer.setBackgroundColor(backgroundColor)

            // update action buttons color
            getColorFromData(navigationActions?.iconColor)
                .let { color: Int? ->
                    color ?: ResourceUtils.getColor(
                        if (hasTopMediaHeader()) {
                            R.color.sushi_white
                        } else {
                            R.color.sushi_black
                        }
                    )
                }
                .let { updateActionButtonsColor(it) }

            // update search bar
            navigationActions?.searchConfig
                ?.titleData
                ?.takeIf { !it.text.isNullOrEmpty() }
                ?.let { titleData ->
                    binding?.searchBar?.visibility = View.VISIBLE

                    binding?.searchBar?.setupLeftIcon(titleData.prefixIcon)
                    titleData.text?.let { hint -> binding?.searchBar?.setHint(hint) }
                    binding?.searchBar?.setSearchBarStyle(
                            searchBarBgColor = ResourceUtils.getColor(R.color.sushi_grey_300),
                            borderWidthRes = R.dimen.sushi_spacing_femto
                    )

                    // placeholders is read with a plain let, so the null and empty checks inside
                    // decide between the flipper and the plain text field.
                    navigationActions?.searchConfig?.placeholders.let { list ->
                        if (list != null && !CollectionUtils.isEmpty(list)) {
                            binding?.searchBar?.editText?.visibility = View.GONE
                            binding?.searchBar?.editTextFrameLayout?.visibility = View.GONE
                            binding?.searchBar?.viewFlipper?.run {
                                setPaddingRelativeRes(
                                        this,
                                        R.dimen.sushi_spacing_femto,
                                        R.dimen.sushi_spacing_nano,
                                        R.dimen.sushi_spacing_macro,
                                        R.dimen.sushi_spacing_nano
                                )
                            }
                            // Stopping and clearing first lets updateToolbar run again without
                            // stacking placeholder views.
                            binding?.searchBar?.viewFlipper?.stopFlipping()
                            binding?.searchBar?.viewFlipper?.removeAllViews()
                            // Each placeholder becomes a full-size, single-line ZTextView with
                            // grey text on white, centred vertically and ellipsised at the end.
                            list.forEach { placeholder ->
                                binding?.searchBar?.viewFlipper?.addView(
                                        ZTextView(this).apply {
                                            layoutParams = FrameLayout.LayoutParams(
                                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                                    FrameLayout.LayoutParams.MATCH_PARENT
                                            )
                                            gravity = Gravity.CENTER_VERTICAL
                                            setPaddingRelative(this@ResMenuCartActivity.paddingStart, paddingVertical, paddingVertical, paddingVertical)
                                            bindTextData(
                                                    this,
                                                    ZTextData.create(
                                                            type = 14,
                                                            text = placeholder.text,
                                                            textColorId = R.color.sushi_grey_600,
                                                            maxLines = 1,
                                                            ellipsize = TextUtils.TruncateAt.END
                                                    )
                                            )
                                            setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                                            typeface = ResourcesCompat.getFont(
                                                    ResourceUtils.context,
                                                    R.font.okra_regular
                                            )
                                        }
                                )
                            }

                            // The in animation moves a hint from 1.2 of its own height below into
                            // place over 800 ms; the out animation moves it 1.2 heights up; flips
                            // are 2500 ms apart.
                            val animIn: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0f)
                            animIn.duration = 800
                            animIn.interpolator = AccelerateDecelerateInterpolator()
                            binding?.searchBar?.viewFlipper?.inAnimation = animIn

                            //AnimationOut
                            val animOut: Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.2f)
                            animOut.duration = 800
                            animOut.interpolator = AccelerateDecelerateInterpolator()
                            binding?.searchBar?.viewFlipper?.outAnimation = animOut
                            binding?.searchBar?.viewFlipper?.flipInterval = 2500
                            binding?.searchBar?.viewFlipper?.setOnClickListener(FlipperClickListener(this, 1))

                            binding?.searchBar?.viewFlipper?.visibility = View.VISIBLE
                        } else {
                            binding?.searchBar?.editText?.visibility = View.VISIBLE
                            binding?.searchBar?.editTextFrameLayout?.visibility = View.VISIBLE
                            binding?.searchBar?.viewFlipper?.visibility = View.GONE
                        }
                    }

                    // Text changes, focus changes and taps on the search bar each get their own
                    // listener.
                    binding?.searchBar?.setOnTextChangeListener(SearchTextListener(this))
                    binding?.searchBar?.editText?.onFocusChangeListener = ToolbarFocusListener(this)
                    binding?.searchBar?.setOnClickListener(ViewClickListener(this, 0))

                }
        }

        // COLLAPSED shows the collapsed title; EXPANDED shows the expanded title and refreshes the
        // subcategory rail; IDLE leaves the titles as they are.
        when (appBarState) {
            AppBarStateChangeListener.State.COLLAPSED -> {
                getToolbarSectionHelper().setCollapsedTitle(
                        viewModel2?.navigationHeader
                                ?.value
                                ?.collapsedTitle
                                ?.text,
                        isDynamicVisibilityEnabled(),
                        true
                )
            }
            AppBarStateChangeListener.State.EXPANDED -> {
                getToolbarSectionHelper().setExpandedTitle(
                        viewModel2?.navigationHeader
                                ?.value
                                ?.expandedTitle
                                ?.text,
                        isDynamicVisibilityEnabled(),
                        true
                )
                getMenuFragment2()?.refreshSubcategoryRail()
            }
            AppBarStateChangeListener.State.IDLE -> {
                // Do nothing.
            }
        }
    }

    final override fun onActionItemClick(data: ActionItemData) {
        handleClickAction(data)
    }

    final override fun showBottomSheet(bottomSheetType: BottomSheetType) {
        activityInteraction.showBottomSheet(
                bottomSheetType = bottomSheetType,
        )

    }

    /**
     * Opens the smart menu at the header's dish with source ar and no support check, then runs a
     * deferred task with the same data two seconds later.
     */
    final override fun onCustomisationHeaderClicked(data: MenuCustomisationHeaderData?) {
        openItemCustomization(data?.itemId, data?.categoryId, "ar", false)
        Handler().postDelayed(DeferredTwoArgumentRunnable(3, data, this), 2000L)
    }

    /**
     * True when the scroll range minus the top section exceeds a base spacing, or the offset is
     * past scrollOffset, but never when the two offsets are equal. Example: range 200, top section
     * 20, base spacing 16 gives 180 > 16, so any offset other than scrollOffset returns true.
     */
    fun isAppBarScrolledPast(totalScrollRange: Int, verticalOffset: Int, scrollOffset: Int): Boolean {
        return ((totalScrollRange - getLazyCount()) > baseSpacing || verticalOffset > scrollOffset)
                && verticalOffset != scrollOffset
    }

    /**
     * Shows tooltips for up to five action buttons, anchored by index to button1 through button5;
     * buttons at index 5 or later and buttons without a tooltip are skipped, and TooltipManager
     * decides per tooltip whether it shows.
     */
    fun showButtonTooltips(actionButtons: List<UserActionButton?>?) {
        actionButtons?.forEachIndexed { index, userActionButton ->

            val toolTip = userActionButton?.data?.toolTipDataContainer

            val anchor = when (index) {
                0 -> binding?.actionButtonsContainer?.button1?.container
                1 -> binding?.actionButtonsContainer?.button2?.container
                2 -> binding?.actionButtonsContainer?.button3?.container
                3 -> binding?.actionButtonsContainer?.button4?.container
                4 -> binding?.actionButtonsContainer?.button5?.container
                else -> null
            }

            toolTip?.takeIf { anchor != null }?.run {

                if (TooltipManager.shouldShowTooltip(this)) {
                    // The last button's tooltip gets its own layout config
                    if (index == actionButtons.size - 1) {
                        // The last button's tooltip data is changed in place, so this layout
                        // config stays on it for later calls.
                        tooltipData?.data?.layoutConfigData = LayoutConfigData(
                                paddingEnd = R.dimen.dimen_12,
                                paddingStart = R.dimen.dimen_12,
                                marginBottom = R.dimen.size24,
                                marginStart = R.dimen.sushi_spacing_macro
                        )
                    }

                    TooltipManager.showTooltip(
                            activity = this@ResMenuCartActivity,
                            type = null,
                            anchor = anchor,
                            tooltipDataContainer = this,
                            tooltipCallback = TooltipCallback(),
                            tooltipHandler = this@ResMenuCartActivity
                    )
                }
            }
        }
    }

    /**
     * Only a ResMenuAppbarLayoutBehaviour stores the flag; any other behaviour ignores it.
     */
    final override fun setSnackbarOverlay(showSnackbarOverlay: Boolean) {
        val layoutParams: CoordinatorLayout.LayoutParams? =
                (binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)
        val behavior = layoutParams?.behavior
        val appBarBehavior: ResMenuAppbarLayoutBehaviour? = behavior as? ResMenuAppbarLayoutBehaviour
        appBarBehavior?.snackbarOverlayVisible = showSnackbarOverlay
    }

    /**
     * Starts the scroll arrow pulse unless one is running: two animators on the arrow start
     * together, the second after a 4000 ms delay, each lasting 300 ms. Nothing happens without the
     * arrow view.
     */
    fun startPulseAnimation() {
        val arrowAnimatorSet = arrowAnimatorSet
        if (arrowAnimatorSet == null || !arrowAnimatorSet.isRunning) {
            if (binding?.scrollArrowIcon != null) {
                this.arrowAnimatorSet = AnimatorSet()
                // Show the arrow, then hide it again after a few seconds
                this.arrowAnimatorSet?.playTogether(
                    AnimatorUtil.setFadeOut(binding?.scrollArrowIcon!!, 300L).setDuration(300L),
                    AnimatorUtil.setFadeIn(binding?.scrollArrowIcon!!, reverse = true).apply {
                        startDelay = 4000L
                        duration = 300L
                    }
                )
                this.arrowAnimatorSet?.start()
            }
        }
    }

    /**
     * True when a search overlay could be shown or a menu customisation fragment is attached.
     */
    override fun isAnyOverlayVisible(): Boolean? {
        val customizationFragment = supportFragmentManager.findFragmentByTag("MenuCustomizationFragment")
        val isMenuFragment = customizationFragment is MenuCustomizationFragment
        val displayItemSearch = canShowSearchOverlay()
        return displayItemSearch || isMenuFragment
    }

    /**
     * The selected index answered here is the restaurant id from the init model.
     */
    override fun getSelectedIndex(): Int? = initModel2?.resId

    override fun onItemClick(t: ActionItemData) {
        handleClickAction(t)
    }

    override fun openItemsPage(items: List<*>, selectedId: String?, pageTitle: String) {
        activityInteraction.openItemsPage(items, selectedId, pageTitle)
    }

    override fun getRestaurantRepository(): RestaurantRepository? = activityInteraction.getRestaurantRepository()

    /**
     * The tooltip is posted 200 ms later on the anchor; only the data and the anchor reach
     * showTooltip2, while the contextual view, view group and callback go unused.
     */
    override fun showNudgeTooltip(anchorView: View, nudgeInfoData: NudgeInfoData) {
        anchorView.postDelayed({
            showToolTippy(
                data = nudgeInfoData.data,
                anchor = anchorView,
                contextualView = nudgeInfoData.parentRoot,
                viewGroupForServerDrivenTooltips = nudgeInfoData.viewGroupForServerDrivenTooltips,
                callback = nudgeInfoData.callback
            )
        }, 200L)
    }

    override fun getInitialTabPosition(): Int? = null

    /**
     * Header colour: media or gradient headers use [backgroundColor] until the app bar collapses,
     * otherwise the header's own colour, falling back to [defaultBgColor].
     */
    fun getHeaderColor(colorRes: Int): Int {
        // Example: a gradient header with the app bar expanded gives transparent and the same
        // header collapsed gives white; a header with only bgColor gives that colour until
        // collapsed. colorRes is used only with no page header in the MENU flow.
        val pageHeader = viewModel2?.pageHeader?.value
        if (pageHeader != null) {
            val hasHeaderBackground = pageHeader.bgMedia != null || pageHeader.topVideoData != null ||
                !CollectionUtils.isEmpty(pageHeader.bgGradient?.colors)
            if (hasHeaderBackground && appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                return backgroundColor
            }
            if (appBarState != AppBarStateChangeListener.State.COLLAPSED) {
                return AtomicViewUtils.getColorFromData(this, pageHeader.bgColor) ?: defaultBgColor
            }
            return defaultBgColor
        }
        return if (initModel2?.flow == ResMenuInitModel.Flow.MENU) ResourceUtils.getColor(colorRes) else defaultBgColor
    }

    fun getMenuFragment2(): MenuFragment = menuFragment

    /**
     * Tracks the toggle with the restaurant id and the menu's tracking session, then expands with
     * animation, or animates the offset from 0 to offset when collapsing.
     */
    fun trackAndExpandAppBar(offset: Int, toExpand: Boolean) {
        MenuTrackingImpl.trackAppBarToggle(viewModel?.menuRepository?.resId, getMenuFragment2()?.trackingSessionId, toExpand)
        if (toExpand) {
            binding?.appBarLayout?.setExpanded(true, true)
        } else {
            animateAppBarOffset(offset, true)
        }
    }

    override fun getMenuFab(): MenuFab? = findViewById<MenuFab>(R.id.menuFabTopRight)

    /**
     * Finds the nav button whose id matches the action's view id and gives it a fresh type 2
     * tooltip built from the action, showing the anchor unless the action says otherwise and
     * loading instantly. It then re-runs showButtonTooltips over every button, which also happens
     * when no button matches.
     */
    override fun onTooltipAction(data: TooltipActionData?) {
        viewModel2?.navigationActions?.value?.buttons?.find {
            it.data?.id == data?.viewId
        }?.let { userActionButton ->
            userActionButton.data?.toolTipDataContainer = ZTooltipDataContainer(
                identifier = data?.viewId,
                toolTipData = ZTooltipGenericData(
                    "tooltip_type_2",
                    TooltipDataType2(
                        title = data?.title,
                        subtitle = data?.subtitle,
                        image = data?.image
                    ).also {
                        it.rightIcon = data?.iconData
                        it.bgColor = data?.bgColor
                        it.direction = data?.direction
                        it.showAnchor = data?.showAnchor ?: true
                    }
                ),
                config = ToolTipConfigData(shouldLoadInstantly = true)
            )
        }

        viewModel2?.navigationActions?.value?.buttons?.let {
            showButtonTooltips(it)
        }
    }

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun getTabsLayout(): ZTabsLayout? = findViewById<ZTabsLayout>(R.id.menuTabLayout)

    override fun updateStateFlag(value: Boolean) {
        stateFlag = value
    }

    override fun onListUpdated(list: List<String>?) {
        activityInteraction.onListUpdated(list)
    }

    override fun refreshMenuFragment() {
        getMenuFragment2()?.refreshMenu()
    }

    /**
     * Dispatches a tap: data types are tested first, in this order, then the action types
     * action_list, refresh_pages and open_time_slot_selector; the first match wins and anything
     * else goes to ActionClickHelper, so a data-type match takes precedence over the action type.
     */
    override fun onActionItemTap(actionItemData: ActionItemData) {
        when {
            actionItemData.actionData is GenericBottomSheetData -> {
                val data = actionItemData.actionData.takeIf { it is GenericBottomSheetData } as? GenericBottomSheetData
                showGenericBottomSheet(data)
            }

            actionItemData.actionData is RestaurantOpenGalleryData -> {
                val bundle = Bundle()

                // The photos screen gets the restaurant id, name and locality when known, an empty
                // thumbnail and position 0.
                initModel?.let {
                    bundle.putInt("res_id", it.resId)
                }
                metaData?.name?.let {
                    bundle.putString("res_name", it)
                }

                metaData?.location?.locality?.let {
                    bundle.putString("res_locality_verbose", it)
                }

                bundle.putString("res_thumb_image", "")
                bundle.putInt("position", 0)

                val intent = Intent(this, PhotosActivity::class.java)
                intent.putExtras(bundle)

                startActivity(intent)
            }

            actionItemData.actionData is ToastType2ActionData -> {
                // A button on the toast is dispatched back through this method and the toast is
                // then dismissed.
                ToastType2Manager.show(this, actionItemData.actionData as ToastType2ActionData?, object : ToastType2View.InteractionListener {
                    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
                        onActionItemTap(actionItemData)
                        ToastType2Manager.dismiss()
                    }
                })
            }

            actionItemData.actionData is ReviewDisabledActionData -> {
                Toast.makeText(this, (actionItemData.actionData as ReviewDisabledActionData).disabledString, Toast.LENGTH_LONG).show()
            }

            // Collection sheet clicks are dispatched back through this method; snackbar actions
            // are ignored.
            actionItemData.actionData is SaveBookmarkCollectionModalData -> {
                BookmarkClient.showBookmarkCollectionActionSheet(
                    supportFragmentManager,
                    null,
                    actionItemData.actionData as? SaveBookmarkCollectionModalData,
                    object : BottomSheetBookmarkCollectionAction.ActionListener {
                        override fun onSnackbarAction(snackbarData: ActionItemData) {
                        }

                        override fun onClickAction(clickAction: ActionItemData?) {
                            clickAction?.let {
                                onActionItemTap(it)
                            }
                        }
                    }
                )
            }

            actionItemData.actionData is RatingPopupData -> {
                RatingPopupHelper.showRatingPopup(
                    "ExampleApp",
                    actionItemData.actionData as RatingPopupData,
                    this
                )
            }

            actionItemData.actionData is RestaurantHeaderTimingsData -> {
                activityListener?.showHeaderTimings(actionItemData.actionData as? RestaurantHeaderTimingsData)
            }

            actionItemData.actionData is AlertData -> {
                AlertPopupHelper.showAlertPopup(
                    actionItemData.actionData as? AlertData,
                    this,
                    { data ->
                        data?.clickAction?.apply {
                            handleClickAction(this)
                        }
                    })
            }
            actionItemData.actionData is OpenNavigationActionSheetData -> {
                val data = actionItemData.actionData as? OpenNavigationActionSheetData
                // Opens only with at least one action and a live activity.
                if (!CollectionUtils.isEmpty(data?.actions)) {
                    val activityContext = (this).takeIf { !isFinishing and !isDestroyed }
                    activityContext?.let {
                        NavigationActionSheet
                                .newInstance(data)
                                .show(it.supportFragmentManager, "NavigationActionSheet")
                    }
                }
            }

            actionItemData.actionData is TabsActionData -> {
                // fetch associated action data with the selected tab and then navigate
                val selectedTabId = viewModel?.getSelectedTabId()
                // The first tab whose ids contain the selected tab id supplies the action; with no
                // match handleClickAction receives null and does nothing.
                val tabActionData = (actionItemData.actionData as TabsActionData).tabs?.find {
                    it.tabIds?.contains(selectedTabId) == true
                }?.clickAction

                handleClickAction(tabActionData)
            }

            // Each ActionItemData in the list is handled in order; other elements are skipped.
            actionItemData.actionType == "action_list" -> {
                (actionItemData.actionData as? List<*>)?.apply {
                    for (item in this) {
                        (item as? ActionItemData)?.apply {
                            handleClickAction(this)
                        }
                    }
                }
            }

            // Only the first element of the action list is examined. A menu refresh first copies
            // its deeplink postback params into the menu-cart init model and then refreshes
            // through MenuRefreshListener; an ORP refresh only answers refreshOrpPage, by
            // refreshing the view model with its post body; other refresh types do nothing here.
            actionItemData.actionType == "refresh_pages" -> {
                val actionData = (actionItemData.actionData as? List<*>)?.let { ListUtils2.getOrNull(0, it) } as? RefreshPagesData
                if (actionData?.refreshPageData is MenuRefreshPageData) {
                    val menuRefreshPageData = ((actionItemData.actionData as? List<*>)
                        ?.let { ListUtils2.getOrNull(0, it) } as? RefreshPagesData)
                        ?.refreshPageData as? MenuRefreshPageData
                    menuRefreshPageData?.deeplinkPostbackParams?.let {
                        menuCartInitModel?.deeplinkPostbackParams = it
                    }
                    RefreshActionUtils.handleRefreshAction(actionItemData, MenuRefreshListener(this))
                } else if (actionData?.refreshPageData is ORPRefreshPageData) {
                    actionItemData.actionData?.apply {
                        RefreshActionUtils.handleRefreshAction(actionItemData, object : RefreshActionListener {
                            override fun refreshPage() {
                            }

                            override fun refreshOrpPage(data: ORPRefreshPageData?) {
                                viewModel?.refresh(data?.postBodyParams)
                            }

                            override fun refreshProfile(data: RefreshProfileData?) {
                            }

                            override fun refreshGenericBottomSheet(data: GenericBottomSheetData?) {
                            }

                            override fun refreshMapsPage(data: RefreshMapsPageData) {
                            }

                            override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {
                            }

                            override fun refreshSearch(data: SearchRefreshData?) {
                            }

                            override fun refreshGenericCart(data: RefreshGenericCartData?) {
                            }

                            override fun refreshMenuPage(data: MenuRefreshPageData?) {
                            }

                            override fun refreshGeneric(data: GenericRefreshData?) {
                            }

                            override fun refreshCartPage(data: CartRefreshPageData?) {
                            }

                            override fun reloadPage() {
                            }

                            override fun refreshPayCart(data: ZomatoPayRefreshCartActionData?) {
                            }

                        })
                    }
                }
            }

            actionItemData.actionType == "open_time_slot_selector" -> {
                val entryPoint: OrderScheduleSelectorFragment.Companion.EntryPoint = OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_MENU
                val initialAction: ApiCallActionData? = (actionItemData.actionData as? ApiCallActionData)
                // The ids of the selected items are passed in the selector's init model.
                val itemIds = MenuCartHelper.getItemIdListFromOrderItemSet(this.menuCartViewModel?.getMenuRepository()?.getSelectedItems())
                val initModel = OrderScheduleSelectorFragment.InitModel(entryPoint, initialAction, itemIds)
                this.openOrderScheduling(initModel, object : OrderScheduleSelectorFragment.SlotSelectionListener {
                    override fun onSlotSelected(bookedSlot: String?) {
                        // A chosen slot is written into the menu-cart init model; button actions
                        // go through resolveAction.
                        this@ResMenuCartActivity.menuCartInitModel?.let {
                            MenuCartHelper.updateBookingSlotInInitModel(it, bookedSlot)
                        }
                    }

                    override fun onButtonClicked(buttonActionData: ActionItemData) {
                        resolveAction(buttonActionData)
                    }
                })
            }

            else -> ActionClickHelper.handleActionItem(
                    actionItemData,
                    this,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        }
    }


    override fun onTagsRemoved(removedTagsList: List<String>?) {
    }

    fun getToolbarSectionHelper(): ResMenuCartToolbarSectionHelper = toolbarSectionHelperLazy.value

    override fun onPageReady() = Unit

    /**
     * Adds the menu stories fragment over the page if none is attached and the activity is alive.
     * The container is visible only when the selected tab id starts with menu, ignoring case, but
     * the fragment is added either way. It slides in from the bottom with a fade, and no pop
     * animations are set.
     */
    override fun openStories(data: MenuStoriesData?) {
        if (findMenuStoriesFragment() == null) {

            val activityContext = (this).takeIf { !isFinishing and !isDestroyed }

            activityContext?.apply {
                val selectedTabId = viewModel?.getSelectedTabId()
                val isMenuTabSelected = selectedTabId != null && selectedTabId.startsWith("menu", true)
                binding?.menuStoriesContainer?.apply {
                    if (isMenuTabSelected) visibility = View.VISIBLE else visibility = View.GONE
                }?.let { containerView ->

                    val containerId = containerView.id
                    val fragmentTag = "MenuStoriesFragment"
                    val fragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? MenuStoriesFragment
                            ?: MenuStoriesFragment
                                    .newInstance(data)
                    // The FAB is told about the stories before the transaction commits.
                    getMenuFragment().handleFabInteraction(UiInteractionsForMenuFab.OPEN_STORIES_FRAGMENT)
                    supportFragmentManager.beginTransaction().apply {

                        // slideInfrom bottom
                        setCustomAnimations(R.anim.slide_in_bottom_fade_in, R.anim.slide_out_bottom_fade_out, 0, 0)

                        add(containerId, fragment, fragmentTag)

                        commit()
                    }
                }
            }
        }
    }

    fun getLazyCount(): Int {
        return topSectionHeight
    }

    final override fun getActionListener(): RestaurantPageActions? {
        return activityInteraction.getActionListener()
    }

    final override fun getSnippetViewModel(): SnippetRestaurantViewModel? {
        return activityInteraction.getSnippetViewModel()
    }

    final override fun closeSearch() {
        MenuFragment.closeSearch(getMenuFragment2())
    }

    final override fun onTagsSelected(tagIds: List<String>?) {
        activityInteraction.onTagsSelected(tagIds)
    }

    /**
     * Inflates the page layout with rootLayout supplying the layout params but without attaching
     * to it, then makes its root the content view; binding stays null until this runs.
     */
    final override fun setupLayout() {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_res_menu_cart,
            findViewById<ViewGroup>(R.id.rootLayout),
            false,
            null
        )
        setContentView(binding?.root)
    }

    /**
     * Colours the filter icon first, even when the actions are hidden, then stops if the actions
     * container is gone. Buttons with a round border are set to black and the rest to the given
     * colour, and the header view holder is rebound with the same buttons.
     */
    fun updateActionButtonsColor(toolbarTextColor: Int) {
        binding?.filtersIv?.setTextColor(toolbarTextColor)
        if (binding?.actionsContainer?.root?.visibility == View.GONE) {
            return
        }
        val buttons = navigationActions?.buttons
        buttons?.forEach { item ->
            item.data?.color =
                if (item.data?.shouldShowRoundBorder == true) ResourceUtils.getColor(R.color.sushi_black) else toolbarTextColor
        }
        headerViewHolder?.apply {
            itemData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    /**
     * A null colour becomes white over a dark top header and black otherwise.
     */
    private fun getSafeColorForEssentials(color: Int?): Int =
        color ?: if (this.hasTopMediaHeader()) ResourceUtils.getColor(R.color.sushi_white) else ResourceUtils.getColor(
            R.color.sushi_black
        )

    /**
     * Sets the status bar colour and style. It returns early while the AR fragment is attached
     * with neither an active AR menu nor a checkout flag, and while stories are attached. A header
     * with media, a top video or a gradient and isExpanded false gets white and LIGHT once the app
     * bar leaves EXPANDED and IDLE or a checkout promo exists, else transparent styled by the
     * first gradient colour. Other cases apply bgColor, doing nothing when it is null.
     */
    override fun onSelectionChanged(isExpanded: Boolean, bgColor: Int?) {
        if (supportFragmentManager.findFragmentByTag("ArFragment") != null && !showCheckoutFlag() && !isArActive) {
            return
        }
        if (supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null) {
            return
        }
        // The header drives the status bar only when it has a background media, a top video or a gradient
        val hasHeaderBackground = viewModel2?.pageHeader?.value?.bgMedia != null ||
            viewModel2?.pageHeader?.value?.topVideoData != null ||
            !CollectionUtils.isEmpty(viewModel2?.pageHeader?.value?.bgGradient?.colors)

        if (hasHeaderBackground && !isExpanded) {
            if ((appBarState != AppBarStateChangeListener.State.EXPANDED && appBarState != AppBarStateChangeListener.State.IDLE)
                || showCheckoutFlag()
            ) {
                ViewUtils.setStatusBarColorRes(this, R.color.sushi_white)
                setStatusBarStyle(this, CurrentStatusBar.LIGHT)
                return
            }
            ViewUtils.setStatusBarColorRes(this, R.color.color_transparent)
            viewModel2?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()?.let { firstColor ->
                val gradientColor = AtomicViewUtils.getColorFromData(this, firstColor)
                // A first gradient colour that cannot be read counts as white, which is not dark,
                // giving LIGHT; no gradient colour at all gives DARK.
                setStatusBarStyle(
                    this,
                    if (ViewUtils.isColorDark(
                            gradientColor ?: ResourceUtils.getColor(R.color.sushi_color_white)
                        )
                    ) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } ?: setStatusBarStyle(this, CurrentStatusBar.DARK)
            return
        }
        bgColor?.let { color ->
            ViewUtils.setStatusBarColor(this, color)

            // Expanded: the style follows the colour's darkness. Otherwise LIGHT when the app bar
            // is collapsed or the top header is not dark, else DARK. Example: indigo 050 while
            // EXPANDED with no dark header gives LIGHT.
            if (isExpanded) {
                setStatusBarStyle(
                    this,
                    if (ViewUtils.isColorDark(
                            color
                        )
                    ) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT
                )
            } else {
                setStatusBarStyle(
                    this,
                    when {
                        appBarState == AppBarStateChangeListener.State.COLLAPSED || !hasTopMediaHeader() -> CurrentStatusBar.LIGHT
                        else -> CurrentStatusBar.DARK
                    }
                )
            }
        }
    }

    /**
     * An outlet switcher action is tracked with the restaurant id as navigation, an empty string
     * without an init model, and is then handled like any other action.
     */
    final override fun onActionItemClicked(data: ActionItemData?) {
        (data?.actionData as? OpenSearchResultBottomsheetData)?.let {
            initModel2?.resId?.toString().orEmpty().let { resId ->
                TableEventTracker.builder().run {
                    event = "O2MenuOutletSwitcherTapped"
                    navigation = resId
                    Jumbo.sendEvent(build())
                }
            }
        }
        handleClickAction(data)
    }

    /**
     * With the search overlay possible and animating, the top video play path, the Lottie and the
     * background video resume; any other combination pauses them all.
     */
    fun setSearchAnimationState(isAnimating: Boolean) {
        when {
            canShowSearchOverlay() && isAnimating -> {
                collapseTopVideo()
                playLottieAnimation()
                playBgVideoIfExpanded()
            }

            else -> {
                expandTopVideo()
                binding?.lottieAnimation?.pauseAnimation()
                pauseBgVideo()
            }
        }
    }

    final override fun refreshCartUi() {
        getMenuFragment2().refreshCart(false)
    }

    /**
     * Swaps the toolbar and the actions container as the list scrolls past the sticky host, only
     * while the header is suppressed and the toolbar section is hidden. It compares bottom edges
     * on screen: the list's y plus its height against the host's y plus its height.
     */
    fun animateToolbarOnScroll(rv : RecyclerView?) {
        if (!isHeaderSuppressed || getToolbarSectionHelper().isSectionVisible()) return
        val headerPosition =
            IntArray(2).also { binding?.stickyToolbarHost?.getLocationOnScreen(it) }
        val recyclerViewPosition = IntArray(2).also { rv?.getLocationOnScreen(it) }
        // Index 1 of getLocationOnScreen is the y coordinate. Example: a host at y 100 and 56 tall
        // gives 156; a list at y -400 and 500 tall gives 100, and 100 <= 156 sets
        // shouldHideToolbar.
        val headerTop = ListUtils2.getItemOrNull(1, headerPosition.toList())?.plus(
            binding
                ?.stickyToolbarHost
                ?.takeIf { it != null }?.height ?: 0)
        val recyclerViewTop = ListUtils2.getItemOrNull(1, recyclerViewPosition.toList())?.plus(rv?.height ?: 0)
        val shouldHideToolbar =
            headerTop != null && recyclerViewTop != null && recyclerViewTop <= headerTop
        // These two returns skip the animation when shouldHideToolbar is true with the toolbar
        // visible, or false with it gone; the other two combinations animate.
        if (shouldHideToolbar && (binding?.toolbar?.visibility == View.VISIBLE)) return
        if (!shouldHideToolbar && (binding?.toolbar?.visibility == View.GONE)) return
        // A running swap is cancelled before the next one is built.
        collapseAnimatorSet?.cancel()
        // Without the toolbar or the actions container there is nothing to animate, so the !!
        // below run only with both present.
        binding?.toolbar ?: return
        binding?.actionsContainer?.root ?: return
        collapseAnimatorSet = AnimatorSet().apply {
            if (shouldHideToolbar) {
                playTogether(
                    AnimatorUtil.showAnimator(binding?.actionsContainer?.root!!, isExpanding = true),
                    AnimatorUtil.hideAnimator(binding?.toolbar!!, duration = 300)
                )
            } else {
                playTogether(
                    AnimatorUtil.hideAnimator(binding?.actionsContainer?.root!!, duration = 300),
                    AnimatorUtil.showAnimator(binding?.toolbar!!, isExpanding = true)
                )
            }
            addListener(ToolbarAnimationListener(this@ResMenuCartActivity, shouldHideToolbar))
        }
        collapseAnimatorSet?.start()
    }

    /**
     * Computes toolbar text and background colours from the app bar state. EXPANDED keeps the icon
     * colour and indigo 050; other states use white as the background, with black text over a
     * light reference colour and white over a dark one. The reference is white when collapsed,
     * otherwise the header colour or first gradient colour. List, sticky host and status bar
     * colours change only while the list scrolls.
     */
    fun updateToolbarColors(isRecyclerViewScrolling: Boolean) {
        var bgColor = resolveBgColor(R.color.sushi_indigo_050)
        var toolbarTextColor = getSafeColorForEssentials(
            AtomicViewUtils.getColorFromData(this, navigationActions?.iconColor)
        )
        when {
            appBarState == AppBarStateChangeListener.State.EXPANDED -> {
                val expandedTitle = viewModel2?.navigationHeader?.value?.expandedTitle?.text
                if (!getToolbarSectionHelper().handleExpandedTitle(expandedTitle, isDynamicVisibilityEnabled(), !isHeaderSuppressed)) {
                    binding?.tvToolbarTitle?.visibility = View.GONE
                    binding?.tvToolbarTitle?.alpha = 0.0f
                }
                getMenuFragment2()?.onToolbarExpanded()
                binding?.stickyNavBgImage?.visibility =
                    if (navigationActions?.headerImage != null && !isHeaderSuppressed) View.VISIBLE else View.GONE
            }
            else -> {
                val collapsedTitle = viewModel2?.navigationHeader?.value?.collapsedTitle?.text
                toolbarTextColor = defaultBgColor
                val bgColorCode = if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                    defaultBgColor
                } else {
                    AtomicViewUtils.getColorFromData(
                        this, viewModel2?.pageHeader?.value?.bgColor ?: viewModel2?.pageHeader?.value?.bgGradient?.colors?.firstOrNull()
                    ) ?: defaultBgColor
                }
                // Example: COLLAPSED uses white, which is not dark, so the text turns black; IDLE
                // over a dark navy header keeps white text.
                toolbarTextColor =
                    if (ViewUtils.isColorDark(bgColorCode).not()) ResourceUtils.getColor(R.color.sushi_black)
                    else toolbarTextColor
                bgColor = resolveBgColor(R.color.sushi_white)
                binding?.stickyNavBgImage?.visibility = View.GONE
                if (!getToolbarSectionHelper().handleCollapsedTitle(collapsedTitle, isDynamicVisibilityEnabled(), !isHeaderSuppressed)) {
                    binding?.tvToolbarTitle?.visibility = View.VISIBLE
                    binding?.tvToolbarTitle?.alpha = 1.0f
                }
            }
        }
        // The actions container is shown only while the promo button is not.
        binding?.actionsContainer?.root?.visibility = if (!isPromoButtonVisible()) View.VISIBLE else View.GONE
        binding?.tvToolbarTitle?.setTextColor(toolbarTextColor)
        if (isRecyclerViewScrolling) {
            binding?.rvMenuSearch?.setBackgroundColor(bgColor)
            binding?.stickyToolbarHost?.setBackgroundColor(bgColor)
            onSelectionChanged(false, bgColor)
        }
        updateActionButtonsColor(toolbarTextColor)
    }

    /**
     * Resolves the action with a no-op completion callback.
     */
    final override fun handleActionItem(actionItemData: ActionItemData?) {
        ActionClickHelper.resolveAction(
            actionItemData,
            this,
            { },
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
        )
    }

    final override fun getFragmentForPosition(position: Int): Fragment {
        return menuFragment
    }

    fun isDynamicVisibilityEnabled(): Boolean {
        return viewModel2?.navigationActions?.value?.visibilityDynamic == true
    }

    /**
     * Acts only with dynamic visibility: the action view is made visible, then animated to 1 with
     * an overshoot while loading, or to 0, after which it is hidden unless the helper itself
     * reports dynamic visibility.
     */
    final override fun setLoadingOverlay(isLoading: Boolean) {
        if (!isDynamicVisibilityEnabled()) return
        val helper = getToolbarSectionHelper()
        helper.actionView?.visibility = View.VISIBLE
        if (isLoading) {
            helper.animateView(helper.actionView, 1f, OvershootInterpolator())
        } else {
            helper.animateView(helper.actionView, 0f, onAnimationEnd = {
                if (!helper.isDynamicVisibilityEnabled()) {
                    helper.actionView?.visibility = View.GONE
                }
            })
        }

    }

    final override fun getStickyHeaderView(): View? {
        return findViewById<View>(R.id.menuSubcategoryRailContainer)
    }

    /**
     * Updates a bookmark everywhere it can appear in the header list: inside horizontal and snap
     * lists, inside carousel items, and on the row itself. Each call gets the outer row index, and
     * the bookmark id is passed only when data is a BookmarkResponseData.
     */
    final override fun updateBookmarkStates(resId: String, data: Any?, sourceId: String, shouldBookmark: Boolean) {
        adapter?.items?.forEachIndexed { index, universalRvData ->
            (universalRvData as? HorizontalRvData ?: (universalRvData as? HorizontalSnapRvData))?.horizontalListItems?.forEachIndexed { innerIndex, data1 ->
                ActivityUtils2.updateBookmarkState(
                    adapter = adapter,
                    data = data1,
                    shouldBookmark = shouldBookmark,
                    resId = resId,
                    index = index,
                    innerListIndex = innerIndex,
                    animateListWithNoExtraDelay = true,
                    bookmarkAnalyticsRvData = data,
                    bookmarkPageType = sourceId,
                    bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
                )
            }

            (universalRvData as? ZCarouselGalleryRvData)?.data?.forEachIndexed { innerIndex, zCarouselGalleryRvDataItem ->
                 zCarouselGalleryRvDataItem.snippetData?.let {
                     ActivityUtils2.updateCarouselBookmarkState(
                         adapter = adapter,
                         data = it as? UniversalRvData,
                         shouldBookmark = shouldBookmark,
                         resId = resId,
                         index = index,
                         innerListIndex = innerIndex,
                         showBookmarkAnimation = false,
                         uiData = universalRvData,
                         bookmarkAnalyticsRvData = data,
                         bookmarkPageType = sourceId,
                         bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
                     )
                 }
            }
            ActivityUtils2.updateBookmarkState(
                adapter = adapter,
                data = universalRvData,
                shouldBookmark = shouldBookmark,
                resId = resId,
                index = index,
                bookmarkAnalyticsRvData = data,
                bookmarkPageType = sourceId,
                bookmarkId = (data as? BookmarkResponseData)?.bookmarkId
            )
        }
    }

    final override fun getFragment(): Fragment? {
        return activityInteraction.fragment
    }

    /**
     * A top video always counts as a dark top header; otherwise the background colour, or else the
     * first gradient colour, decides by its darkness. No header or an unreadable colour gives
     * false. Example: a black bgColor gives true, white gives false.
     */
    fun hasTopMediaHeader(): Boolean {
        viewModel2?.pageHeader?.value?.topVideoData?.let {
            return true
        }

        return viewModel2
            ?.pageHeader
            ?.value
            ?.let { pageHeader ->
                val bgColor: ColorData? =
                    pageHeader.bgColor
                        ?: pageHeader.bgGradient?.colors?.firstOrNull()

                AtomicViewUtils.getColorFromData(this, bgColor)
            }
            ?.let { colorInt ->
                ViewUtils.isColorDark(colorInt)
            } ?: false
    }


    /**
     * Only the custom ResMenuAppbarLayoutBehaviour stores these flags; setFooterVisible below
     * follows the same rule.
     */
    final override fun setRecommendationsVisible(visible: Boolean) {
        ((binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour)?.isRecommendationsVisible = visible
    }

    final override fun setFooterVisible(visible: Boolean) {
        ((binding?.appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? ResMenuAppbarLayoutBehaviour)?.isFooterVisible = visible
    }

    final override fun showBottomButtons(list: List<UniversalRvData>, footerButton: ButtonData?) {
        activityInteraction.showBottomButtons(list, footerButton)
    }

    /**
     * A null action does nothing; any other goes to onActionItemTap.
     */
    final override fun handleClickAction(clickAction: ActionItemData?) {
        clickAction?.let { onActionItemTap(it) }
    }

    final override fun onClickActionTriggered(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    /**
     * A request for MasterApiRepo or any of its supertypes (Any included, since isAssignableFrom
     * tests that direction) gets the view model's repo; every other class goes to the base
     * implementation.
     */
    final override fun <T : Any> get(clazz: Class<T>): T?{

        if (clazz.isAssignableFrom(MasterApiRepo::class.java)) {
            return viewModel2?.repo as? T
        }
        return super.get<T>(clazz)
    }

    /**
     * Sets the selected vote on every vote button, then rebinds the header view holder with the
     * same button list.
     */
    final override fun updateVoteSelection(selected: Int) {
        val buttons = navigationActions?.buttons
        buttons?.forEach { button ->
            if (button.data is VoteActionButtonData) {
                (button.data as VoteActionButtonData).selected = selected
            }
        }
        headerViewHolder?.apply {
            resInfoBarData = ItemResInfoBarData(buttons)
            notifyChange()
        }
    }

    /**
     * True with dynamic visibility, or when the menu info explicitly says not to hide the promo
     * button; missing menu info gives false.
     */
    fun isPromoButtonVisible(): Boolean {
        return isDynamicVisibilityEnabled() || viewModel?.menuRepository?.menuInfo?.shouldHidePromoButtonOnMenu() == false
    }

    final override fun onRestaurantCardClick(item: V2RestaurantCardDataType4?) {
        handleClickAction(item?.clickAction)
    }

    /**
     * Dismissing a generic bottom sheet also closes any sheet still attached under the
     * GenericBottomSheet tag, such as the AR intro sheet.
     */
    final override fun onGenericBottomSheetDismissed(dismissed: Boolean, data: GenericBottomSheetData?) {
        dismissArPopup()
    }

    final override fun onSheetClosed() {
    }

    /**
     * Builds the sticky cart location bar: only the id, left icon, right button and left image are
     * copied into a new snippet, the address takes its alias and text from the current location's
     * title and subtitle, the button label is the change string, and the original tracking data is
     * kept.
     */
    final override fun createStickyCartLocation(bottomStickySnippetData: BottomStickySnippetData): CartLocationData? {
        val snippetData = BottomStickySnippetData(
            id = bottomStickySnippetData.id,
            leftIcon = bottomStickySnippetData.leftIcon,
            rightButton = bottomStickySnippetData.rightButton,
            leftImage = bottomStickySnippetData.leftImage
        )
        val location = LocationKitUtils.getCurrentLocation()
        val address = UserAddress().apply {
            alias = LocationKitUtils.getCurrentLocation()?.displayTitle
            addressText = LocationKitUtils.getCurrentLocation()?.entitySubtitle
        }
        val modifiedData = MenuCartUIHelper.createCartLocationData(
            snippetData,
            AddressResultModel(address = address, location = location),
            resources.getString(R.string.change),
            null
        )
        modifiedData.trackingDataList = bottomStickySnippetData.trackingDataList
        return modifiedData
    }

    final override fun getCartHeaderView(): View? {
        return findViewById<View>(R.id.collapsingLayout)
    }

    final override fun getCurrentMenuFragment(): MenuFragment {
        return menuFragment
    }

    final override fun getMenuFragmentInstance(): MenuFragment? {
        return menuFragment
    }

    final override fun getRestaurantAdapterInteraction(): RestaurantAdapterInteractionImpl? {
        return adapterInteraction
    }

    final override fun onTrackingParamsUpdated(hashMap: LinkedHashMap<String, Any>) {
    }

    /**
     * Turns off child and padding clipping on v, if it is a ViewGroup, and on every ancestor that
     * is a View; it stops at a detached view or at the first parent that is not a View, such as
     * the window's root.
     */
    open fun disableClipOnParents(v: View) {
        if (v.getParent() == null) {
            return
        }

        if (v is ViewGroup) {
            val viewGroup: ViewGroup = v
            viewGroup.clipChildren = false
            viewGroup.clipToPadding = false
        }

        if (v.getParent() is View) {
            val vp: ViewParent? = v.getParent()
            disableClipOnParents(vp as View)
        }

    }

    final override fun onVideoPlaybackStarted(
        data: BaseVideoData,
        playbackInfo: PlaybackInfo
    ) {
        
    }

    /**
     * Toggles the top video's volume rather than stopping it, shows the volume state text when a
     * player exists (null otherwise) and tracks the new muted state, read after the toggle.
     */
    fun stopVideoAndTrack() {
        topVideoView?.videoVM?.toggleVolume()
        binding?.videoStateText?.text = topVideoView.takeIf { it?.videoVM!=null }?.let {VideoAllControlsType1VM.getVolumeStateText()}
        MenuTrackingImpl.trackTopVideoVolumeToggle(viewModel?.menuRepository?.resId, menuFragment?.trackingSessionId,!VideoPreferences.isMuted)
    }
    
    /**
     * True only when the back stack depth is at most 2, no dish search is shown, the cart is not
     * in the foreground, the menu's overlay is hidden and its menu button is not shown; a null
     * answer from isOverlayHidden counts as not hidden and gives false.
     */
    fun canShowSearchOverlay(): Boolean {
        val baseCartFragment = supportFragmentManager.findFragmentByTag(getCartFragmentTag()) as? BaseCartFragment
        val menuSearchFragment = supportFragmentManager.findFragmentByTag("MenuSearchFragment") as? MenuSearchFragment
        return backStackDepth <= 2 && menuSearchFragment == null &&
                baseCartFragment?.getCartMode() != CartMode.FOREGROUND && (menuFragment?.isOverlayHidden()?:false)&& !(menuFragment?.menuButton?.isShown?:false)
    }

    /**
     * Order matters: perf events, super, a transparent status bar, removal of restored fragments,
     * the init model (finishing when absent), event bus registration, the view model, the header
     * holder, the menu fragment (which needs the view model's repository), posted tasks, toolbar
     * clicks, the header list, and last the caching and feature hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The restaurant id is logged as text; without an init model it is the string null.
        PerfTracker.logEvent(
            "RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED",
            mapOf(
                Pair(
                    "res_id",
                    (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString()
                )
            )
        )
        JumboPerfTrace.logTrace(
            "RES_CARD_TAP_TO_MENU_ON_CREATE_STARTED",
            JumboPerfTrace.PageName.MENU,
            JumboPerfTrace.BusinessType.O2,
            (intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel)?.resId.toString(),
        )
        super.onCreate(savedInstanceState)
        ViewUtils.applyTransparentStatusBar(window)

        // After a restore every restored fragment is removed, one commit each, so the page adds
        // its fragments afresh.
        if (savedInstanceState != null) {
            val fragments: List<Fragment> = supportFragmentManager.fragments
            for (fragment in fragments) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
            }
        }

        initModel2 = intent?.extras?.get("res_menu_init_model") as? ResMenuInitModel
        intent?.extras?.getBoolean(IS_SOURCE_AEROBAR)
        // Without an init model the activity logs the extras and finishes before registering
        // anything or creating the view model.
        if (initModel2 == null) {
            CrashLogger.logMessage("ResMenuInitModel is null:" + intent?.extras)
            finish()
            return
        }
        // A pending reset clears the global state before this page uses it.
        if (GlobalStateHandler.shouldReset) {
            GlobalStateHandler.isActive = false
            GlobalStateHandler.stateData = null
            GlobalStateHandler.shouldReset = false
        }
        // Both registrations are undone in onDestroy.
        EventBus.register(CartChangeEvent, cartChangeObserver)
        EventBus.register(ActionSheetEvent, actionSheetListener)

        // The factory gets the init model, a callback object and only a weak reference to the
        // activity.
        viewModel2 = ViewModelProvider(
            this,
            ResMenuViewModelImpl.Factory(
                initModel2!!,
                ResMenuViewModelCallbackImpl(this),
                WeakReference(this)
            )
        )[ResMenuViewModelImpl::class.java]
        val interaction = RestaurantAdapterInteractionImpl(this)
        adapterInteraction = interaction
        headerViewHolder = MenuCartViewHolder(interaction)
        binding?.setHeaderViewHolder(headerViewHolder)

        viewModel2?.getSelectedTabId()
        addMenuFragment()
        // The two posted tasks run after onCreate returns, on the current thread's looper.
        val looper = Looper.myLooper()
        if (looper != null) {
            HandlerHelper.createHandler(looper).apply {
                post(androidx.activity.MapPoiLabelRunnable(this@ResMenuCartActivity, 4))
                post(androidx.core.app.MenuPagePostedRunnable(this@ResMenuCartActivity, 1))
            }
        }
        binding?.toolbarBackButton?.setOnClickListener(MultiActionClickListener(this, 2))
        binding?.toolbarSearchButton?.setOnClickListener(TaggedClickListener(this, 2))
        binding?.toolbarMoreButton?.setOnClickListener(ClickDispatchListener(this, 2))
        // The toolbar sits one status bar height down because the window now draws behind the
        // status bar.
        binding?.toolbarContainer?.let {
            AtomicViewUtils.setMargins(
                it,
                top = ViewUtils.getStatusBarHeight()
            )
        }
        binding?.rootContainer?.setOnApplyWindowInsetsListener(ResMenuInsetsListener(this, 0))
        recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)
        // The header list renders the common snippets plus the page's header, info, offer, two
        // restaurant card types and the plan widget.
        adapter = UniversalAdapter(
            SnippetRendererHelper.getRenderers(
                viewModel2 as BaseSnippetInteractionProvider, listOf(
                    ResMenuHeaderViewRenderer(viewModel2),
                    ResMenuInfoViewRenderer(
                        viewModel2,
                        true
                    ),
                    ResMenuOfferViewRenderer(viewModel2),
                    ZV2RestaurantCardViewRendererType9(),
                    ZV2ResCardViewRendererType12(viewModel2),
                    PlanWidgetSnippetType4VR(viewModel2)
                )
            )
        )

        recyclerView?.adapter = adapter
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager =
            SpanLayoutConfigGridLayoutManager(this, spanLayoutConfigGetter = SpanConfigProvider(this))
        recyclerView?.addItemDecoration(SnippetSpacingDecoration(SpacingConfigProvider(this)))
        recyclerView?.addItemDecoration(SnippetColorDecoration(ColorConfigProvider(this)))
        recyclerView?.addItemDecoration(SnippetOverlayDecoration(OverlayConfigProvider(this)))
        recyclerView?.addItemDecoration(ResMenuActivityItemDecoration())
        // 0 is View.VISIBLE; the 8 used below is View.GONE.
        recyclerView?.setVisibility(0)
        recyclerView?.let { AtomicViewUtils.configureRecyclerView(it) }
        val smartMenuTooltipHead: View? = binding?.smartMenuTooltipHead
        if (smartMenuTooltipHead != null) {
            // getInt returns 0 for a missing init_mode, so the tooltip head is hidden only for
            // mode 1.
            val intExtra: Int? = intent?.extras?.getInt("init_mode")
            smartMenuTooltipHead.setVisibility(if (intExtra != null && intExtra == 1) 8 else 0)
        }
        val intExtra2 = intent?.extras?.getInt("init_mode")
        val isCameraMode = intExtra2 != null && intExtra2 == 1

        // Mode 1 also hides the whole app bar.
        if (isCameraMode) {
            binding?.appBarLayout?.setVisibility(8)
            binding?.smartMenuTooltipHead?.setVisibility(8)
        }
        // Tracks whether notifications on the z_others channel are enabled, as true or false text.
        JumboEvent.Builder().also { builder ->
            builder.eventName = "NOTIFICATION_PERMISSION"
            builder.eventValue = NotificationUtils.areNotificationsEnabled(this, "z_others").toString()
            Jumbo.trackEvent(builder.build())
        }
        // View caching needs API 26 or later, the remote config flag and a header list.
        if (Build.VERSION.SDK_INT >= 26 && FirebaseRemoteConfig.getInstance()
                .getValue("should_enable_menu_view_caching_logic")
                .asBoolean() && recyclerView != null
        ) {
            ViewCacheHelper.cacheViews(
                cachedItemsLazy.value,
                recyclerView!!,
                lifecycleScope
            )
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallbackLazy.value, true)

        // Tells the application, when it is an OrderingFeatureProvider, that the menu was created.
        if (AtomicViewUtils.getValidContext(this) != null) {
            val context = AtomicViewUtils.getValidContext(this)
            val applicationContext = context?.applicationContext
            val featureProvider: OrderingFeatureProvider? =
                if (applicationContext is OrderingFeatureProvider) applicationContext else null
            featureProvider?.onMenuCreated()
        }
    }

    /**
     * Releases what onCreate set up: the listener, both event bus observers, the fragment
     * callbacks, the animated view, every post on uiHandler and the view cache; super runs last.
     */
    override fun onDestroy() {
        activityListener?.listener = null
        activityListener = null
        EventBus.unregister(CartChangeEvent, cartChangeObserver)
        EventBus.unregister(ActionSheetEvent, actionSheetListener)
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbackLazy.value)
        binding?.animatedView?.clearAnimation()
        uiHandler.removeCallbacksAndMessages(null)
        // A failure while clearing the cache is logged and does not stop destruction.
        try {
            ViewCacheHelper.clearCache(
                cachedItemsLazy.value
            )
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        super.onDestroy()
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        handleClickAction(data?.getClickAction())
    }

    /**
     * Leaving the screen pauses the background video.
     */
    override fun onPause() {
        super.onPause()
        onScreenVisibilityChanged(false)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        itemView: View?,
        tooltipData: ZTooltipDataContainer?
    ) {
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        activityInteraction.onRatingInfoClicked(data)
    }

    /**
     * Request code 0 is the camera request made from onActionClick. A grant stores the AR open
     * mode and opens the smart menu with a support check. A denial shows the permission dialog:
     * declining opens the 3D smart menu when the cart repository supports 3D and otherwise shows
     * the dialog again with its last flag true; dismissing opens 3D only when supported.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (CameraPermissionHelper.hasCameraPermission(this)) {
                BasePreferencesManager.putString(
                    "open_mode_smart_menu",
                    "open_mode_smart_menu_AR"
                )
                openSmartMenu(null, null, "ar", true)
                return
            }

            // An empty permissions array, as after a cancelled request, shows nothing.
            if (permissions.isEmpty()) return
            val dialogConfig = PermissionDialogConfig(permissions[0], this)
            PermissionDialogHelper.showPermissionDialog(dialogConfig, this, requestCode, false, object : PermissionDialogListener {
                override fun onNegativeButtonClicked() {
                    // 1. Extract isThreeDSupported safely
                    val hasThreeDSupport = menuCartViewModel?.getMenuCartRepo()?.shouldEnableThreeDSupport() == true

                    // 2. Evaluate it (if true, proceed; if false, show the dialog again)
                    if (hasThreeDSupport) {
                        BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_3D")
                        MenuFragment.SmartMenuHelper.openSmartMenu3D(this@ResMenuCartActivity, null, null, true)
                    } else {
                        PermissionDialogHelper.showPermissionDialog(dialogConfig, this@ResMenuCartActivity, requestCode, true, null)
                    }
                }

                override fun onPositiveButtonClicked() {}

                override fun onDialogDismissed() {
                    // 1. Extract isThreeDSupported safely
                    val hasThreeDSupport = menuCartViewModel?.getMenuCartRepo()?.shouldEnableThreeDSupport() == true

                    // 2. Evaluate it (if true, proceed; if false, skip)
                    if (hasThreeDSupport) {
                        BasePreferencesManager.putString("open_mode_smart_menu", "open_mode_smart_menu_3D")
                        MenuFragment.SmartMenuHelper.openSmartMenu3D(this@ResMenuCartActivity, null, null, true)
                    }
                }

                override fun onDialogShown() {}

                override fun onRetryClicked() {}
            })
        }
    }

    /**
     * Coming back refreshes the cart and resumes the background video. After a requested ARCore
     * install, an INSTALLED status reopens the smart menu at the remembered restaurant and dish
     * without another support check; errors from ARCore are logged. The flag is cleared either way
     * before pending actions run.
     */
    override fun onResume() {
        super.onResume()
        refreshCart()
        onScreenVisibilityChanged(true)
        try {
            if (isPermissionRequested) {
                arInstallStatus = ArCoreApk.getInstance().requestInstall(
                    this,
                    false,
                    ArCoreApk.InstallBehavior.OPTIONAL,
                    ArCoreApk.UserMessageType.USER_ALREADY_INFORMED
                )
                if (arInstallStatus == ArCoreApk.InstallStatus.INSTALLED) {
                    openSmartMenu(lastResId, pendingItemId, "ar", false)
                }
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)
        }
        isPermissionRequested = false
        checkPendingActions()
    }

    /**
     * Goes through onActionItemClicked, so outlet switcher actions get tracked here too.
     */
    override fun onSubItemButtonClicked(actionItemData: ActionItemData?) {
        actionItemData?.let { onActionItemClicked(it) }
    }

    override fun onTabLayoutScrolled(tabPosition: Int)  { }

    /**
     * The item's click action is handled with a valid context derived from the activity.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?, int: Int?) {
        ClickActionHelper.handleClickAction(baseTabSnippetItem?.getClickAction(), AtomicViewUtils.getValidContext(this))
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, baseTabSnippetItem: BaseTabSnippetItem?) { }

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onPageRefresh() {
        activityInteraction.onPageRefresh()
    }

    override fun openOrderSdk() {
        OrderSDK.getInstance().startOrderFlow(this, "")
    }

    final override val subcategoryRailView: View?
        get() = findViewById<FrameLayout>(R.id.frame_menu_res_review_container)

    final override fun getStableId(position: Int): Long = 0

    final override fun onEmptyHook() {
    }

    final override fun shouldFixSheetHeight(): Boolean = false

    final override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
    }

    /**
     * Styles the checkout button with a rounded ripple background in the button's colours,
     * defaulting to blue 500 for the ripple and blue 100 for the fill; the icon and text take the
     * ripple colour and the placeholder hides. A click listener is set only when there is a click
     * action, so an earlier listener otherwise stays.
     */
    final override fun setCheckoutButtonData(data: ButtonData?) {
        val rippleColor = AtomicViewUtils.getColorFromData(this, data?.color) ?: ResourceUtils.getColor(R.color.sushi_blue_500)
        val bgColor = AtomicViewUtils.getColorFromData(this, data?.bgColor) ?: ResourceUtils.getColor(R.color.sushi_blue_100)
        ViewUtils.setRoundedRippleBackground(
            ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
            bgColor,
            rippleColor,
            binding?.checkoutButton,
        )
        binding?.checkoutButtonPlaceholder?.root?.visibility = View.GONE
        binding?.checkoutButtonIcon?.setTextColor(rippleColor)
        binding?.checkoutButtonText?.setTextColor(rippleColor)
        binding?.checkoutButtonText?.text = data?.text
        data?.clickAction?.let { clickAction ->
            binding?.checkoutButton?.setOnClickListener { handleClickAction(clickAction) }
        }
    }

    final override fun onActionClick2(actionData: ActionItemData) {
        handleClickAction(actionData)
    }

    /**
     * Answers true whenever the page header has top video data.
     */
    final override fun isSearchActive(): Boolean = viewModel2?.pageHeader?.value?.topVideoData != null

    /**
     * Recomputes the header colour through updateHeaderColor.
     */
    final override fun showFabShadow() {
        updateHeaderColor()
    }

    final override fun getSmartMenuFragment(): SmartMenuFragment? = findSmartMenuFragment()

    final override fun getRestaurantMetaData(): RestaurantMetaData? = activityInteraction.restaurantMetaData

    final override fun onActionItemLongPress(item: ActionItemData) {
        activityInteraction.onActionItemLongPress(item)
    }

    final override fun showFloatingBar(parentLayout: CoordinatorLayout, floatingBarData: ZFloatingBarData) {
        activityInteraction.showFloatingBar(parentLayout, floatingBarData)
    }

    final override fun onHeaderUpdated(update: ResHeaderUpdate?) {
        activityInteraction.onHeaderUpdated(update)
    }

    final override fun clearCartItems() {
        // The deep link type is read from the extra keyed by DEEPLINK_TYPE_KEY and defaults to an
        // empty string; only the exact value "ar" schedules the item to resume.
        deepLinkType = intent?.extras?.getString(DEEPLINK_TYPE_KEY, "")
        if (!deepLinkType.isNullOrEmpty()) {
            val itemId = intent?.extras?.getString("item_id", "")
            if (deepLinkType == "ar") {
                // The smart menu opens one second later through resumeContent, which runs the
                // support check.
                Handler().postDelayed({
                    resumeContent(itemId)
                }, 1000L)
            }
        }
    }

    /**
     * Shown only while the activity is alive and data is present; the dismiss callback does
     * nothing.
     */
    final override fun showTooltipPopup(view: View?, tooltipData: ZTooltipDataContainer?) {
        if (!isFinishing && !isDestroyed && tooltipData != null) {
            TooltipManager.showTooltip(
                this,
                null,
                view,
                tooltipData,
                object : TooltipDismissingListener {
                    override fun onDismiss(onDone: ((ActionItemData?) -> Unit)?) {
                    }
                },
                this,
            )
        }
    }

    final override fun getShowCheckoutFlag(): Boolean? {
        // only the top snippets are checked for a promo snippet
        val checkoutSnippetType = viewModel2?.repo?.getMasterApiData()?.value?.data?.topSnippets?.find { snippet ->
            snippet.layoutData?.snippetType.equals("promo_snippet_type_1", ignoreCase = true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_3", ignoreCase = true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_4", ignoreCase = true) ||
                snippet.layoutData?.snippetType.equals("promo_snippet_type_6", ignoreCase = true)
        }?.layoutData?.snippetType
        // True when a top snippet has one of the four promo types, compared ignoring case; missing
        // data gives false.
        return checkoutSnippetType != null
    }

    /**
     * Only for a top video whose media type is video: while it is visible and playing, the pulse
     * stops, the icon fades, the arrow turns to 180 degrees and the video pauses.
     */
    fun expandTopVideo() {
        if (viewModel2?.pageHeader?.value?.topVideoData?.media?.type != "video") return

        if (topVideoView?.visibility == View.VISIBLE && topVideoView?.videoVM?.playable?.isPlaying() == true) {
            arrowAnimatorSet?.cancel()
            binding?.topVideoIcon?.let { AnimatorUtil.getFadeAnimator(it).start() }
            binding?.topVideoArrow?.animate()?.rotation(180f)?.start()

            topVideoView?.videoVM?.pauseVideo()
        }
    }

    /**
     * Only for a top video whose media type is video: when it is visible, the app bar is expanded
     * and it is not playing, the arrow turns back to 0, the pulse starts and the video plays.
     */
    fun collapseTopVideo() {
        if (viewModel2?.pageHeader?.value?.topVideoData?.media?.type != "video") return

        if (topVideoView?.visibility == View.VISIBLE && appBarState == AppBarStateChangeListener.State.EXPANDED && topVideoView?.videoVM?.playable?.isPlaying() == false) {
            binding?.topVideoArrow?.animate()?.rotation(0f)?.start()
            startPulseAnimation()
            topVideoView?.videoVM?.playVideo()
        }
    }

    /**
     * Resumes the background Lottie only when its data asks to play.
     */
    fun playLottieAnimation() {
        (viewModel2?.pageHeader?.value?.bgMedia?.mediaData as? AnimationData)?.let { data ->
            if (data.shouldPlayLottie() == true) {
                binding?.bgLottie?.resumeAnimation()
            }
        }
    }

    /**
     * Plays the background video only for video media that is visible, with the app bar expanded
     * and the player stopped.
     */
    fun playBgVideoIfExpanded() {
        if (viewModel2?.pageHeader?.value?.bgMedia?.type != "video") return

        videoView?.takeIf {
            it.visibility == View.VISIBLE && appBarState == AppBarStateChangeListener.State.EXPANDED && it.videoVM?.playable?.isPlaying() == false
        }?.let { _ -> videoView?.videoVM?.playVideo() }
    }

    /**
     * Pauses the background video only when it is visible and playing; the app bar state plays no
     * part.
     */
    fun pauseBgVideo() {
        if (viewModel2?.pageHeader?.value?.bgMedia?.type != "video") return

        videoView?.takeIf {
            it.visibility == View.VISIBLE && it.videoVM?.playable?.isPlaying() == true
        }?.let { _ -> videoView?.videoVM?.pauseVideo() }
    }

    /** The page's binding, under the name the page's observers use. */
    val mBinding: ResMenuCartBinding? get() = binding

    /** The header list's adapter, under the name the page's observers use. */
    val menuAdapter: UniversalAdapter? get() = adapter

    /** The restaurant and flow the page was opened with, under the names the cart page and the loader use. */
    val resMenuInitModel: ResMenuInitModel? get() = initModel2
    val menuInit: ResMenuInitModel? get() = initModel2

    override fun onTagsUpdated(selectedTags: List<String>?) = activityInteraction.onTagsUpdated(selectedTags)

    override fun getRepository(): RestaurantRepository? = activityInteraction.getRepository()

    override fun showItems(itemList: List<*>, tag: String?, headerText: String) = activityInteraction.showItems(itemList, tag, headerText)

    override fun setIconSource(iconType: String) = activityInteraction.setIconSource(iconType)

    override fun getPageInteraction(): com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantPageInteraction? =
        activityInteraction.getPageInteraction()

    /** Opens the menu's dish search over the page; [source] tells where the tap came from. */
    fun handleClickFrom(source: String) {
        // Only one dish search at a time, and none once the activity is going away.
        if (isFinishing || isDestroyed || supportFragmentManager.findFragmentByTag("MenuSearchFragment") != null) return
        MenuSearchFragment().apply { searchSource = source }.show(supportFragmentManager, "MenuSearchFragment")
    }

    fun resolveBgColor(colorRes: Int): Int = ResourceUtils.getColor(colorRes)

    /** The AR menu, while it is shown over the page. */
    fun getArFragment(): Fragment? = supportFragmentManager.findFragmentByTag("ArFragment")

    /**
     * The AR fragment, when it is a SmartMenuFragment.
     */
    fun findSmartMenuFragment(): SmartMenuFragment? = getArFragment() as? SmartMenuFragment

    fun findMenuStoriesFragment(): MenuStoriesFragment? =
        supportFragmentManager.findFragmentByTag("MenuStoriesFragment") as? MenuStoriesFragment

    fun isStoriesVisible(): Boolean = findMenuStoriesFragment() != null

    fun showCheckoutFlag(): Boolean = getShowCheckoutFlag() == true

    @JvmName("menuFragmentOfPage")
    fun getMenuFragment(): MenuFragment = menuFragment

    fun resolveAction(actionItemData: ActionItemData?) = handleActionItem(actionItemData)

    /**
     * Every sheet shown here uses the GenericBottomSheet tag, which dismissArPopup also looks up,
     * so that call closes whichever generic sheet is attached.
     */
    fun showGenericBottomSheet(data: GenericBottomSheetData?) {
        if (data == null || isFinishing || isDestroyed) return
        com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet.newInstance(data, "GenericBottomSheet")
            .show(supportFragmentManager, "GenericBottomSheet")
    }

    /** The page's background video plays while the page is on screen and pauses when it leaves. */
    fun onScreenVisibilityChanged(isVisible: Boolean) {
        if (isVisible) playBgVideoIfExpanded() else pauseBgVideo()
    }

    fun openOrderScheduling(
        initModel: OrderScheduleSelectorFragment.InitModel,
        listener: OrderScheduleSelectorFragment.SlotSelectionListener,
    ) {
        // The selector opens only while the activity is alive, with the listener set before show.
        if (isFinishing || isDestroyed) return
        OrderScheduleSelectorFragment.newInstance(initModel).apply { this.listener = listener }
            .show(supportFragmentManager, "OrderScheduleSelectorFragment")
    }

    /** Shows a card's nudge [data] next to [anchor]. */
    fun showToolTippy(
        data: ZTooltipDataContainer?,
        anchor: View,
        contextualView: View?,
        viewGroupForServerDrivenTooltips: ViewGroup?,
        callback: com.zomato.ui.atomiclib.data.interfaces.TooltipCallback?,
    ) {
        showTooltip2(this, data, anchor)
    }

    /** The menu's list: its events need nothing more of the page. */
    override fun onEventTriggered() = Unit

    override fun hideFab() {
        menuFragment.setFabFamilyVisible(false)
    }

    override fun onMenuUpdated() = Unit

    override fun refreshMenu() = refreshMenuFragment()

    override fun handleButtonAction(buttonData: ButtonData?) {
        buttonData?.clickAction?.let { handleClickAction(it) }
    }

    /** The menu's rows go into the menu fragment's own list; the page has none for them. */
    override fun getParentRecyclerView(): RecyclerView? = null

    override fun getParentContainer(): View? = null

    override fun hasCustomBackground(): Boolean = false

    override fun setSearchColorConfig(config: com.library.zomato.ordering.data.SearchBottomSheetColorConfig?, searchBarColor: com.zomato.ui.atomiclib.data.ColorData?) = Unit

    /** The page's view model, under the name the menu and cart flows use. */
    val menuCartViewModel: ResMenuViewModel? get() = viewModel2

    override fun getSmartMenuCartRepo(): com.library.zomato.ordering.menucart.repo.MenuRepo? =
        viewModel2?.getMenuRepository()

    /**
     * Opens the smart (AR) menu of restaurant [resId] at dish [itemId] over the page, from [source].
     * With [checkSupport] the device's AR support and the camera permission are checked first; a
     * failed check leaves the menu closed until the install or the permission comes back.
     */
    fun openSmartMenu(resId: String?, itemId: String?, source: String, checkSupport: Boolean) {
        // A null argument keeps the previous value: after opening restaurant 12 at dish 5,
        // resumeContent with a null dish reopens dish 5.
        lastResId = resId ?: lastResId
        pendingItemId = itemId ?: pendingItemId
        // A failed check returns with the ids already remembered, so onResume can reopen after an
        // install.
        if (checkSupport && !checkArSupportAndPermissions()) return
        // No second AR menu is added while one is attached.
        if (isFinishing || isDestroyed || getArFragment() != null) return
        // isArActive is set before the menu is added.
        isArActive = true
        MenuFragment.SmartMenuHelper.addSmartMenu(this, getSmartMenuCartRepo(), lastResId, pendingItemId, source)
    }

    /** A link to a dish's AR view opens the smart menu at that dish. */
    fun resumeContent(itemId: String?) {
        // The restaurant id comes from the init model; without one, null keeps lastResId.
        openSmartMenu(initModel2?.resId?.toString(), itemId, "ar", true)
    }

    /** The page options of the intent; null when it came with no extras. */
    val gBundle: ResMenuPageBundle?
        get() = intent?.extras?.let { ResMenuPageBundle(it) }

    /** Closes the AR intro sheet (the camera access popup) if it is still shown. */
    fun dismissArPopup() {
        (supportFragmentManager.findFragmentByTag("GenericBottomSheet") as? androidx.fragment.app.DialogFragment)
            ?.takeIf { it.isAdded }
            ?.dismissAllowingStateLoss()
    }

    /**
     * Opens dish [itemId] (of category [categoryId]) in the smart menu over the page, from [source]; with
     * [checkSupport] the AR support and camera permission are checked first.
     */
    fun openItemCustomization(itemId: String?, categoryId: String?, source: String, checkSupport: Boolean) {
        // categoryId is not passed on; the dish opens in the smart menu the same way resumeContent
        // opens it.
        openSmartMenu(initModel2?.resId?.toString(), itemId, source, checkSupport)
    }

    /** The restaurant whose menu the header's tap is tracked for (its [ResMenuInitModel.resId]). */
    val goldEnabledState: ResMenuInitModel?
        get() = initModel2

    /** The app bar's state as the offset listeners last set it. */
    val currentAppBarState: AppBarStateChangeListener.State
        get() = appBarState

    /** The page's tooltip helper, made on first use. */
    val nitroTooltipHelperLazy: Lazy<TooltipHelper>
        get() = lazyOf(tooltipHelper)

    /** The page's colour evaluator for the header blend, made on first use. */
    val lazyViewModel: Lazy<ArgbEvaluator>
        get() = lazyOf(rgbEvaluator)

    /** The AR menu over the page keeps the header's colour. */
    fun isHeaderColorLocked(): Boolean = getArFragment() != null

    /** The stories over the page keep the status bar's colour. */
    fun isStatusBarColorLocked(): Boolean = supportFragmentManager.findFragmentByTag("MenuStoriesFragment") != null
}
