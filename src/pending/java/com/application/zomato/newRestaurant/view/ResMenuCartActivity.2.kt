package com.application.zomato.newRestaurant.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.TopVideoData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.utils.TooltipManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toTextSizeType
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoVM
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.utils.ActivityUtils2

@JankReport(reportJank = true)
class ResMenuCartActivity :
    MenuCartActivity(),
    RestaurantInteraction,
    CustomTabLayout.TabSelectionListener,
    BottomSheetListener,
    GenericBottomSheetListener,
    ResMenuViewModelImpl.ViewModelListener,
    NavigationActionSheet.ActionSheetListener,
    MenuTabFragment.MenuTabFragmentListener,
    TabSnippetListener,
    GenericFormBottomSheet.GenericFormBottomSheetListener,
    PlanWidgetType4Snippet.PlanWidgetType4Listener,
    TooltipHandler {

    var initModel2: ResMenuInitModel? = null
    var viewModel2: ResMenuViewModel? = null
    var recyclerView: RecyclerView? = null
    var topVideoView: MediaSnippetType1VideoView? = null
    val activityInteraction = RestaurantActivityInteractionImpl()
    var binding: ResMenuCartBinding? = null
    var expandedOffset: Int = 0
    var collapsedOffset: Int = 0
    var pendingItemId: String? = null
    val defaultBgColor: Int = ResourceUtils.getColor(R.color.sushi_white)
    val backgroundColor: Int = defaultBgColor
    val baseSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var appBarListener: AppBarOffsetListener
    lateinit var appBarListener2: AppBarOffsetListener3
    lateinit var appBarCollapseListener: AppBarOffsetListener2

    companion object {

        lateinit var IS_SOURCE_AEROBAR_KEY: String

        @JvmStatic
        fun bindTopVideo(
            activity: ResMenuCartActivity,
            videoData: TopVideoData?,
        ) {
            val backgroundColor = activity.backgroundColor
            activity.binding?.appBarBackground?.setBackgroundColor(backgroundColor)
            activity.binding?.statusBarBackground?.setBackgroundColor(backgroundColor)
            activity.binding?.headerBackground?.setBackgroundColor(backgroundColor)
            activity.binding?.containerBackground?.setBackgroundColor(backgroundColor)

            var aspectRatio = (videoData?.media?.mediaData as? NetworkVideoData)?.thumbnail?.aspectRatio
            // The thumbnail's aspect ratio wins; the video's own ratio is used only when the
            // thumbnail has none.
            if (aspectRatio == null) {
                aspectRatio = (videoData?.media?.mediaData as? NetworkVideoData)?.aspectRatio
            }
            (videoData?.media?.mediaData as? NetworkVideoData)?.aspectRatio = aspectRatio ?: 1.5f
            // Height is derived from screen width over aspect ratio, e.g. a 1080 px wide screen at
            // the 1.5 default gives a 720 px tall video.
            val videoHeight = (ViewUtils.getScreenWidth() / (aspectRatio ?: 1.5f)).toInt()
            // The part of the video still visible is its full height minus getLazyCount(); the
            // same subtraction sets the list's top margin further down.
            val visibleVideoHeight = videoHeight - activity.getLazyCount()

            val minimumVideoHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_56)
            // An empty or missing title contributes zero height; otherwise the height is line
            // count times the title view's line height.
            val titleHeight = if (!videoData?.titleData?.text.isNullOrEmpty()) {
                val textSize = ResourceUtils.getDimensionPixelSize(
                    ZTextView.getTextSizeDimen(videoData?.titleData?.font?.toTextSizeType() ?: 2),
                )
                activity.binding?.videoTitle?.setTextData(ZTextData.Companion.create(2, videoData?.titleData))
                // Line count is measured off-screen with the okra_light font at the title's text
                // size, over the screen width minus size76.
                val lineCount = ActivityUtils2.getLineCount(
                    activity,
                    listOf(videoData?.titleData?.text ?: ""),
                    -2.1474836E9f,
                    0f,
                    ResourcesCompat.b(R.font.okra_light, ResourceUtils.context)!!,
                    textSize,
                    (ViewUtils.getScreenWidth() - ResourceUtils.getDimensionPixelOffset(R.dimen.size76)).toFloat(),
                )
                // If the title view is absent its line height is taken as 0, so the title height
                // becomes 0 even with text.
                lineCount * (activity.binding?.videoTitle?.lineHeight ?: 0)
            } else 0

            // topRadius is scaled by 1.5 before the dp conversion, e.g. a radius of 16 gives 24
            // dp; without an orp config this is 0.
            val videoCollapseVal = activity.viewModel2?.orpConfig?.value?.topRadius?.let { (it * 1.5).toInt().dpToPx() } ?: 0
            // The collapsed height never goes below size_36
            val videoMaxCollapseVal = videoCollapseVal.coerceAtLeast(ResourceUtils.getDimensionPixelOffset(R.dimen.size_36))
            // The distance the app bar travels between states: visible video height minus the
            // taller of title and size_56, minus the collapsed offset. It can be negative on short
            // videos.
            val differenceHeight = visibleVideoHeight - (titleHeight.coerceAtLeast(minimumVideoHeight) + videoMaxCollapseVal)
            activity.collapsedOffset = videoMaxCollapseVal
            // The expanded offset sits differenceHeight above the collapsed one, pulled back by
            // one base spacing.
            activity.expandedOffset = videoMaxCollapseVal + differenceHeight - activity.baseSpacing

            activity.binding?.videoContainer?.visibility = View.VISIBLE
            activity.binding?.videoGradient?.setGradientBackground(
                intArrayOf(
                    R.color.color_transparent,
                    R.color.color_black_alpha_ten,
                    R.color.color_black_alpha_forty_four,
                    R.color.color_black_alpha_eighty,
                ),
                GradientDrawable.Orientation.TOP_BOTTOM,
            )
            activity.binding?.videoGradient?.let { gradientView ->
                val gradientHeight = activity.baseSpacing * 3 + (titleHeight.coerceAtLeast(minimumVideoHeight) + activity.collapsedOffset)
                // Height is assigned only when it differs, and only when the view already has
                // layout params.
                if (gradientView.layoutParams != null && gradientView.layoutParams.height != gradientHeight) {
                    gradientView.layoutParams.height = gradientHeight
                }
            }

            val networkVideoData = videoData?.media?.mediaData as? NetworkVideoData
            if (networkVideoData != null) {
                // A video counts as expanded unless isExpanded() returns false explicitly, so null
                // data is treated as expanded.
                val videoExpanded = videoData?.isExpanded() != false
                val videoStub = activity.binding?.videoStub
                // Inflate the video layout only once
                if (videoStub != null && !videoStub.isInflated) {
                    videoStub.viewStub?.layoutResource = R.layout.layout_media_snippet_type1
                    // inflate() replaces the stub, so this branch must run at most once; later
                    // calls reuse topVideoView.
                    val inflatedView = videoStub.viewStub?.inflate()
                    activity.topVideoView = inflatedView?.findViewById<MediaSnippetType1VideoView>(R.id.billboard_video)
                }
                activity.topVideoView?.let { videoView ->
                    videoView.visibility = View.VISIBLE
                    // The view is reset before new data is bound, since the same inflated view is
                    // reused on each call.
                    videoView.reset()
                    val layoutParams = videoView.layoutParams
                    layoutParams.height = videoHeight
                    videoView.layoutParams = layoutParams
                    videoView.findViewById<View>(R.id.leftBottomControlsContainer)?.visibility = View.GONE
                    videoView.findViewById<View>(R.id.pausePlayRewindForward)?.visibility = View.GONE

                    val data = MediaSnippetType1VideoData().apply {
                        // The top video plays muted and without audio focus or keep-screen-on, so
                        // it does not interrupt other audio or keep the device awake.
                        shouldKeepScreenOn = false
                        shouldTakeAudioFocus = false
                        setFrom(networkVideoData)
                        snippetVideoConfig?.showMute = 0
                    }
                    val videoVM = MediaSnippetType1VideoVM(videoView, data, VideoVMListener(videoView, activity, videoExpanded))
                    videoVM.setItem(data)
                    // The global muted preference is set here and applies beyond this video.
                    VideoPreferences.setMuted(true)
                    videoView.setupVideoVMInteraction(videoVM)
                    videoView.setData(data)

                    // Taps on the overlay are forwarded to the video's parent view, which holds
                    // VideoClickListener below.
                    activity.binding?.videoOverlay?.setOnClickListener {
                        activity.topVideoView?.findViewById<View>(R.id.videoSnippetParent)?.performClick()
                    }

                    val viewClicked = videoView.findViewById<View>(R.id.videoSnippetParent) as? ConstraintLayout
                    viewClicked?.setOnClickListener(VideoClickListener(videoView, activity))

                    // An expanded video is collapsed straight away when the search overlay can
                    // show.
                    if (videoExpanded && activity.canShowSearchOverlay()) {
                        activity.collapseTopVideo()
                    }

                    UiKitTracker.trackVideoEvent(networkVideoData, "impression", null, null, null)
                }
            }

            // A negative scroll offset by which the app bar moves to switch states, eased by one
            // mini spacing.
            val switchDistance = -differenceHeight + (ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini))
            activity.binding?.expandCollapseIcon?.setOnClickListener(ExpandCollapseClickListener(activity, switchDistance))
            activity.recyclerView?.let { list ->
                val fabButtonRadiusTerm = videoHeight - activity.getLazyCount()
                val borderRadiusVal = activity.viewModel2?.orpConfig?.value?.topRadius?.let { (it - 4).dpToPx() } ?: 0
                list.setMargins(top = fabButtonRadiusTerm - borderRadiusVal)
            }

            // A video that starts collapsed shows the icon flipped 180 degrees and uses the
            // expanded offset as bottom margin, and the app bar is moved without animation.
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

            // Both offset listeners are attached after all offsets above are computed, since they
            // read expandedOffset and collapsedOffset.
            activity.binding?.appBarLayout?.e(activity.appBarListener2)
            activity.binding?.appBarLayout?.a(activity.appBarListener)
        }

        @JvmStatic
        fun showTooltip2(activity: ResMenuCartActivity, tooltipContainingData: ZTooltipDataContainer?, viewToPointAt: View) {
            // A tooltip is shown only while the activity is alive and there is data to show.
            if (!activity.isFinishing && !activity.isDestroyed && tooltipContainingData != null) {
                TooltipManager.showTooltip(activity, null, viewToPointAt, tooltipContainingData, TooltipActionListener(tooltipContainingData), activity)
            }
        }
    }

    override fun onTabSelected(i: Int) {
        activityInteraction
    }

    override fun showMenuCombos(combosData: MenuCombosData?) {
        // The tag check keeps a second combos sheet from opening while one is already attached.
        if (supportFragmentManager.findFragmentByTag("MenuCombosFragment") !is MenuCombosFragment) {
            val combosFragment = MenuCombosFragment()
            combosFragment.arguments = Bundle().apply { putSerializable("menu_combos_data", combosData) }
            combosFragment.show(supportFragmentManager, "MenuCombosFragment")
        }
    }

}
