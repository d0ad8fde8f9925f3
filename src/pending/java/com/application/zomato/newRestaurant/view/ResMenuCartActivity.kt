package com.application.zomato.newRestaurant.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.j0
import androidx.camera.view.g_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.SheetEventObserver
import com.application.zomato.databinding.ResMenuCartBinding
import com.application.zomato.newRestaurant.viewholders.MenuCartViewHolder
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModel
import com.application.zomato.newRestaurant.viewmodel.ResMenuViewModelImpl
import com.google.ar.core.ArCoreApk
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.android.zcommons.bottomsheets.BottomSheetListener
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetListener
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.utils.TooltipHandler
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.notifications.permission.PermissionManager
import com.zomato.performance.monitoring.JankReport
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantActivityInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantInteraction
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.android.tabs.customtablayout.CustomTabLayout
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@JankReport(reportJank = true)
open class ResMenuCartActivity : MenuCartActivity(), RestaurantInteraction, CustomTabLayout.TabSelectionListener, BottomSheetListener,
                                    GenericBottomSheetListener, ResMenuViewModelImpl.ViewModelListener,
                                    NavigationActionSheet.ActionSheetListener, MenuTabFragment.MenuTabFragmentListener, TabSnippetListener, GenericFormBottomSheet.GenericFormBottomSheetListener,
                                    PlanWidgetType4Snippet.PlanWidgetType4Listener, TooltipHandler {

    companion object {
        const val IS_SOURCE_AEROBAR = "isSourceAerobar"
        const val MODE = "mode"
    }

    val activityInteraction = RestaurantActivityInteractionImpl()

    private val menuFragment by lazy {
        MenuFragment.getInstance()
    }

    var initModel2: ResMenuInitModel? = null

    var viewModel2: ResMenuViewModel? = null

    var arrowAnimatorSet: AnimatorSet? = null

    var secondaryAnimatorSet: AnimatorSet? = null

    /**
     * Starts at zero.
     */
    var backStackDepth = 0

    var selectedTabId: String? = null

    var activityListener: RestaurantActivityListenerImpl? = null

    private var appBarState = AppBarStateChangeListener.State.IDLE

    /**
     * One shared evaluator, created on first use, for color interpolation during scrolling.
     */
    private val rgbEvaluator by lazy { ArgbEvaluator() }

    private val defaultBgColor = ResourceUtils.getColor(R.color.sushi_white)

    private val backgroundColor = ResourceUtils.getColor(R.color.color_transparent)

    private val baseSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    /**
     * Starts transparent like backgroundColor, while icons start in the white default background
     * color.
     */
    private val defaultBackgroundColor = backgroundColor

    private val defaultIconColor = defaultBgColor

    private val tooltipHelper by lazy { TooltipHelper() }

    private var videoView: MediaSnippetType1VideoView? = null

    private var topVideoView: MediaSnippetType1VideoView? = null

    private val cachedViewsList by lazy { ArrayList<View>() }

    private val uiHandler = Handler(Looper.getMainLooper())

    private val paddingStart = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

    private val paddingVertical = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)

    /**
     * Lazy, so the dimension is read only when first used.
     */
    private val topSectionHeight by lazy { ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) }

    /**
     * Created at construction, so it exists before onCreate runs.
     */
    private val cameraViewHelper = g_2(this, 3)

    private val actionSheetListener = SheetEventObserver(this, 3)

    /**
     * Must be registered during construction; ActivityResult launchers cannot be registered once
     * the activity is started.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionObserver(this))

    var adapterInteraction: RestaurantAdapterInteractionImpl? = null

    var adapter: UniversalAdapter? = null

    var recyclerView: RecyclerView? = null

    var binding: ResMenuCartBinding? = null

    /**
     * Lazy because it reads binding and findViewById; first access before the layout is inflated
     * would capture null views permanently.
     */
    private val toolbarSectionHelper by lazy {
        ResMenuCartToolbarSectionHelper(
            menuTopElementsView = menuFragment,
            viewerTopSectionTopView = binding?.t,
            viewerRestaurantHeaderOpenView = binding?.r?.root,
            commonTopElementsView = binding?.p,
            viewerClosedRestaurantFillerView = binding?.m,
            fabButton = findViewById<MenuFab>(R.id.menuFabTopRight)?.findViewById(R.id.fabButton),
            searchViewContainer = binding?.b,
        )
    }

    /**
     * Kept as a Lazy rather than a delegated property, so isInitialized() can show whether the
     * callback was ever created.
     */
    private val fragmentCallbackLazy = lazy {
        FragmentLifecycleCallback(this)
    }

    private val appBarListener = ResMenuCartObserver(this, 0)
    private val appBarListener2 = ResMenuCartCallback(this, 0)

    var headerViewHolder: MenuCartViewHolder? = null
    var expandedOffset = 0
    var collapsedOffset = 0
    var metaData: RestaurantMetaData? = null
    var isHeaderSuppressed: Boolean = false
    var navigationActions: NavigationActions? = null
    /**
     * Defaults to false until set elsewhere.
     */
    var isFirstLoad = false

    // First restaurant card in the header list that carries a story preview
    var storyCardData: V2RestaurantCardDataType4? = null

    var permissionHelper: PermissionManager? = null

    var currentResId: String? = null
    var currentSourceId: String? = null

    var isPermissionRequested = false
    var isArCoreChecked = false
    var arCoreInstallStatus: ArCoreApk.InstallStatus? = null
    var isMenuLoaded = false

    val appBarCollapseListener = ResMenuCartListener(this, 0)

    private fun onHeaderSnippetsUpdated(list: List<UniversalRvData>?) {
        // The list must not be null; the non-null assertion throws before any view is touched. An
        // empty list hides the header RecyclerView and clears the adapter.
        recyclerView?.visibility = if (list!!.isNotEmpty()) View.VISIBLE else View.GONE
        if (list!!.isNotEmpty()) {
            adapter?.setItems(list)
            // Only a type 4 restaurant card with progressive image data counts as a story card;
            // with none, storyCardData becomes null and the animation returns at once.
            val storyCard = list.firstOrNull { it is V2RestaurantCardDataType4 && it.progressiveImageData != null }
            storyCardData = storyCard as? V2RestaurantCardDataType4
            // The animation suspends on a delay, so it runs in lifecycleScope to be cancelled with
            // the activity instead of blocking the main thread.
            lifecycleScope.launch(Dispatchers.Main) {
                animateStoriesFirstTime()
            }
            return
        }
        adapter?.clearItems()
    }

    // Starts the search hint flipper after a short delay, or stops it and shows the plain search field
    private fun setSearchHintFlipping(flip: Boolean) {
        val handler = uiHandler
        if (flip) {
            // The flipper starts 100 ms later rather than at once; calling this again with false
            // before then cancels the pending start.
            handler.postDelayed(j0(this, 2), 100L)
        } else {
            // Passing null removes every pending callback and message on uiHandler, not only the
            // delayed flip start, so anything else posted to this handler is dropped too.
            handler.removeCallbacksAndMessages(null)
            binding?.w?.editText?.visibility = View.VISIBLE
            binding?.w?.editTextFrameLayout?.visibility = View.VISIBLE
            binding?.w?.viewFlipper?.visibility = View.GONE
            binding?.w?.viewFlipper?.stopFlipping()
        }
    }

    // Plays the story loader animation on the first few visits only
    private suspend fun animateStoriesFirstTime() {
        val cardData = storyCardData
        if (cardData == null || cardData.progressiveImageData == null) {
            return
        }
        val shownCount = BasePreferencesManager.getInt("initial_res_story_loader", 0)
        // After five recorded plays the animation is skipped for good, since the stored count is
        // never lowered here.
        if (shownCount >= 5) {
            return
        }
        // The counter is bumped before the delay, so a visit counts toward the limit of 5 even if
        // the activity is left during the 2 second wait.
        BasePreferencesManager.putInt(shownCount + 1, "initial_res_story_loader")
        delay(2000L)
        // Reads storyCardData again rather than cardData because the header list may have been
        // replaced during the delay; a story tapped while loading ends as CLICKED, any other state
        // resets to UNCLICKED.
        val loadingState = storyCardData?.progressiveImageData?.loadingState
        if (loadingState == ProgressiveImageView.Status.LOADING_CLICKED) {
            StoriesHelper.updateStoryStatus(adapter, ProgressiveImageView.Status.CLICKED, storyCardData?.progressiveImageData?.id, true)
        } else {
            StoriesHelper.updateStoryStatus(adapter, ProgressiveImageView.Status.UNCLICKED, storyCardData?.progressiveImageData?.id, true)
        }
    }

    /**
     * A null index or media falls back to the same view as an unknown media type.
     */
    private fun getMediaViewForType(index: Int?, media: Media?): View? {
        if (index != null && media != null) {
            // Type "image" maps to j, "lottie" to k, and any other value, including null, to i.
            return when (media.type) {
                "image" -> binding?.j
                "lottie" -> binding?.k
                else -> binding?.i
            }
        }
        return binding?.i
    }
}
