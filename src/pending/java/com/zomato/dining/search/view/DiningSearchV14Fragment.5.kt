package com.zomato.dining.search.view

import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.zomato.R
import com.application.zomato.red.planpage.view.OnClickDispatcher
import com.google.android.gms.internal.measurement.x3
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.menucart.rv.viewholders.ActionDispatcher
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.zcommons.baseinterface.BaseListener
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView
import com.zomato.android.zcommons.fragment.helper.FragmentHelperListener
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewStyles
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.sticky.StickyHeadContainer
import com.zomato.android.zcommons.sticky.StickyHeaderHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.commons.ui.DiningLocationFragment
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ArgbEvaluator
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalFooterViewRenderer
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.action.ActionCallback
import com.zomato.ui.lib.data.action.ActionListener
import com.zomato.ui.lib.data.action.RemoveSnippetItemActionData
import com.zomato.ui.lib.data.interfaces.DataInterfaceListener
import com.zomato.ui.lib.organisms.bottomsheet.VoiceListeningBottomsheet
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.ZV2ImageTextSnippetType59
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.ZTabSnippetType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.ZTabSnippetType6
import com.zomato.ui.lib.snippets.ZExpandCollapseLayout
import com.zomato.ui.lib.utils.SwipeRefreshLayout
import com.zomato.ui.lib.utils.autoscroll.AutoScrollListener
import kotlinx.coroutines.CoroutineScope

open class DiningSearchV14Fragment : DiningLocationFragment(), DiningSearchViewModel.ViewListener,
  BaseListener, LocationFetcherCommunicator, ActionListener,
  SharedPreferences.OnSharedPreferenceChangeListener, FragmentHelperListener,
  DataInterfaceListener, CoroutineScope, StickyHeaderHelper.StickyListener, VoiceListeningBottomsheet.Listener, ActionCallback,
  AutoScrollListener {

  protected var coordinatorLayout: CoordinatorLayout? = null
  private var searchBar: VSearchBar? = null
  protected var appBarLayout: AppBarLayout? = null
  protected var videoContainer: Container? = null
  private var toolbar: Toolbar? = null
  private var nitroOverlay: BaseNitroOverlay<NitroOverlayData>? = null
  private var stickyHeaderItemContainer: LinearLayout? = null
  private var expandCollapseLayout: ZExpandCollapseLayout? = null
  private var stickyHeader: StickyHeadContainer? = null
  private var pillView: HorizontalPillView? = null
  private var tabSnippetType4: ZTabSnippetType4? = null
  private var tabSnippetType6: ZTabSnippetType6? = null
  private var tabSnippetType5: ZTabSnippetType5? = null
  private var secondTabSnippetType5: ZTabSnippetType5? = null
  private var imageTextSnippet: ZV2ImageTextSnippetType59? = null
  private var searchBarData: SearchBarData? = null
  protected var swipeRefreshLayout: SwipeRefreshLayout? = null
  protected var backgroundLayout: LinearLayout? = null
  protected var contentView: View? = null
  private var bgColor: Int = 0
  private var defaultBgColor: Int = 0

  private var actionContainer: LinearLayout? = null
  private var locationSearchRoot: View? = null
  private var contentFrame: FrameLayout? = null
  private var spacer: Space? = null
  private var fallbackSearchBar: VSearchBar? = null
  var bannerContainer: LinearLayout? = null
    private set
  private var roundedImageView: ZRoundedImageView? = null
  private var bottomStartOverlayTitle: ZTextView? = null
  private var goldToggle: GoldToggleView? = null
  var titleText: ZTextView? = null
    private set

  private var bannerFrame: FrameLayout? = null
  private var videoView: MediaSnippetType1VideoView? = null
  private var animationView: ZLottieAnimationView? = null
  private var overlayFrame: FrameLayout? = null
  private var backImageView: AppCompatImageView? = null
  private var lottieView: ZLottieAnimationView? = null
  var bannerSnippet: ZV2ImageTextSnippetType53? = null
    private set
  var bannerHeaderSnippet: GenericHeaderSnippet? = null
    private set

  // Billboard view
  private var billBoardLayout: LinearLayout? = null
  private var billBoardTitle: ZTextView? = null
  private var billBoardSubTitle: ZTextView? = null
  private var billBoardContainer: FrameLayout? = null
  private var billboardOverlayView: View? = null
  private var billboardVideoStub: ViewStub? = null

  private var footerView: View? = null

  private var bottomFrame: FrameLayout? = null

  companion object {
    /**
     * The V18 page type gets the DiningSearchV18Fragment subclass and every other value, including
     * a null config, gets this class. Both read the same InitModel argument.
     */
    fun newInstance(model: DiningSearchV14Activity.InitModel): DiningSearchV14Fragment {
      val fragment: DiningSearchV14Fragment = if (model.pageConfig?.pageType == "v18") {
        DiningSearchV18Fragment()
      } else {
        DiningSearchV14Fragment()
      }
      val bundle = Bundle()
      // The model travels as a Serializable under this key, so it must stay Serializable and any
      // reader must use the same key.
      bundle.putSerializable("KEY_SEARCH_INITMODEL", model)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * The data is stored even when it is null, and null hides the bar entirely. Tracking fires on
   * every non-null call, so repeated updates track again.
   */
  open fun updateSearchBar(it: SearchBarData?) {
    this.searchBarData = it
    it.let {
      if (it == null) {
        searchBar?.visibility = View.GONE

      } else {
        searchBar?.visibility = View.VISIBLE
        it.leadingIcon?.let { searchBar?.setupLeftIcon(it) }
        searchBar?.setLeftIconBackground(ResourceUtils.getDrawable(R.drawable.nitro_toolbar_feedback))
        // The server placeholder wins, and the default hint applies only when it is absent.
        searchBar?.setHint(
          it.placeHolder ?: ResourceUtils.getString(R.string.tabbed_order_search_hint)
        )
        // A missing search text clears the field rather than keeping the previous text.
        setSearchText(it.searchText?.text ?: "")
        it.trackingDataList?.let {
          x3.e?.trackingProvider
            ?.track(BaseTrackingData.fromList(it))
        }
        x3.e?.trackingProvider
          ?.track(it.trailingIconData)

        searchBar?.setTrailingIcon(it.trailingIconData)
        // This is null when the trailing icon's action is not a FilterActionData. The listener is
        // still set with that null.
        val filterActionData = it.trailingIconData?.clickAction?.actionData as? FilterActionData
        searchBar?.setRightFilterClickListener(FilterPillClickListener(it, this, filterActionData))
      }
    }
  }

  final override fun onEmptyCallback() {}

  /**
   * This page never shows the location bar, and subclasses cannot change that.
   */
  final override fun shouldShowLocationBar(): Boolean = false

  final override fun getLocationSearchSource(): LocationSearchSource =
    LocationSearchSource.CONSUMER_SEARCH

  /**
   * When a page gradient is set, the background is transparent so the gradient shows through.
   * Otherwise the default colour is used.
   */
  open fun getBgColor(): Int {
    if (getViewModel().pageBgGradientLD.value != null) {
      return ResourceUtils.getColor(R.color.color_transparent)
    }
    return defaultBgColor
  }

  open fun setBgColor(color: Int) {
    bgColor = color
  }

  /**
   * Ids with no matching adapter item are skipped, because indexOfFirst returns -1 and the range
   * check drops it. Only the first item with a given id is removed.
   */
  final override fun removeSnippetItem(removeSnippetItemActionData: RemoveSnippetItemActionData) {
    removeSnippetItemActionData.snippetIds?.forEach {
      val cellId = it
      getAdapter().items.indexOfFirst { (it as? IdentifiableData)?.id == cellId }
        .takeIf { it >= 0 && it < getAdapter().itemCount }
        ?.let {
          getAdapter().removeItem(it)
          val list = getAdapter().items
          // If the removal leaves nothing, or only the footer, the page reloads its initial data
          // instead of showing an empty list.
          if (list.isEmpty() || (list.size == 1 && list.last() is UniversalFooterViewRenderer.FooterData)) {
            getViewModel().getInitialData()
          }
        }
    }
  }

  /**
   * Both listeners are detached before setText, so setting the text from code does not fire the
   * text-change callback. They are reattached afterwards with the new text bound into the click
   * dispatcher.
   */
  fun setSearchText(s: String) {
    searchBar?.setDisabledWithClickListener(null)
    searchBar?.setOnTextChangeListener(null)
    searchBar?.setText(s)
    searchBar?.setDisabledWithClickListener(OnClickDispatcher(11, this, s))
    searchBar?.setOnTextChangeListener(TextChangeListener(this))
  }


  open fun getWhiteColor(): Int {
    return AtomicLibInit.getColor(R.color.sushi_white)
  }

  /**
   * Every lookup is null-safe, so if the fragment has no view yet, every field stays null. Some
   * ids may be absent from a given layout, which also leaves their field null.
   */
  override fun bindViews() {
    bannerHeaderSnippet = view?.findViewById(R.id.bannerGenericHeaderSnippet)
    bannerSnippet = view?.findViewById(R.id.bannerSnipppet)

    billBoardLayout = view?.findViewById(R.id.billBoardLayout)
    billBoardTitle = view?.findViewById(R.id.billBoardTitle)
    billBoardSubTitle = view?.findViewById(R.id.billBoardSubTitle)
    billBoardContainer = view?.findViewById(R.id.bill_board_container)
    billboardVideoStub = view?.findViewById(R.id.billboardVideoStub)
    backImageView = view?.findViewById(R.id.billboard_image)
    lottieView = view?.findViewById(R.id.billboard_lottie)
    billboardOverlayView = view?.findViewById(R.id.billboard_overlay_view)

    footerView = view?.findViewById(R.id.gold_toggle_container)
    bottomFrame = view?.findViewById(R.id.recycler_view_layout)

    coordinatorLayout = view?.findViewById(R.id.root)
    searchBar = view?.findViewById(R.id.searchBar)
    appBarLayout = view?.findViewById(R.id.search_app_bar_layout)
    videoContainer = view?.findViewById(R.id.search_recyclerview)
    toolbar = view?.findViewById(R.id.search_toolbar)
    stickyHeaderItemContainer = view?.findViewById(R.id.stickHeaderItemContainer)
    stickyHeader = view?.findViewById(R.id.stickyHeaderContainer)
    pillView = view?.findViewById(R.id.stickyPillView)
    tabSnippetType4 = view?.findViewById(R.id.stickyTabType4View)
    tabSnippetType6 = view?.findViewById(R.id.stickyTabType6View)
    tabSnippetType5 = view?.findViewById(R.id.stickyTabType5View)
    imageTextSnippet = view?.findViewById(R.id.stickyType59View)
    swipeRefreshLayout = view?.findViewById(R.id.swipe_refresh_layout)
    backgroundLayout = view?.findViewById(R.id.titleContainer)
    contentView = view?.findViewById(R.id.toolbarBottomSeparator)
    actionContainer = view?.findViewById(R.id.top_location_search_container)
    locationSearchRoot = view?.findViewById(R.id.location_search_root)
    // These three are looked up inside locationSearchRoot, not the whole view, so they are all
    // null when that root is missing.
    contentFrame = locationSearchRoot?.findViewById(R.id.location_container)
    spacer = locationSearchRoot?.findViewById(R.id.search_bar_top_spacing)
    fallbackSearchBar = locationSearchRoot?.findViewById(R.id.search_edit_text)
    bannerContainer = view?.findViewById(R.id.bottom_overlay)
    roundedImageView = view?.findViewById(R.id.bottom_start_overlay_image)
    bottomStartOverlayTitle = view?.findViewById(R.id.bottom_start_overlay_title)
    titleText = view?.findViewById(R.id.bottom_start_overlay_subtitle1)
    bannerFrame = view?.findViewById(R.id.flBelowSearchBar)
    nitroOverlay = view?.findViewById(R.id.searchNitroOverlay)
    expandCollapseLayout = view?.findViewById(R.id.stickyHeaderExpandCollapseUi)
    secondTabSnippetType5 = view?.findViewById(R.id.stickyTabType5AbovePillsView)
    animationView = view?.findViewById(R.id.trigger_animation_view)
    view?.findViewById<View>(R.id.extraStickyViewDivider)
    overlayFrame = view?.findViewById(R.id.dining_search_aerobar_container)
  }

  /**
   * Offline always gives type 0 whatever the message. Online, an empty or null message gives type
   * 1, and a non-empty message gives type -1 with the error style.
   */
  fun buildNoContentViewData(errorMessage: String?) : NoContentViewData {
    val data = NoContentViewData()

    if (NetworkUtils.isNetworkAvailable()) {
      if (TextUtils.isEmpty(errorMessage))
        data.type = 1
      else {
        data.type = -1
        data.style = NoContentViewStyles.ERROR
        data.message = errorMessage ?: ""
      }
    } else {
      data.type = 0
    }

    // A null message becomes an empty string here, so errorMessage is never null.
    data.errorMessage = errorMessage ?: ""

    return data
  }

  /**
   * A new GoldToggleView wraps footerView on every call, and no toggle exists when footerView is
   * null. Setup runs even with null data, but show is called only for non-null data.
   */
  fun setGoldToggleData(goldToggleData : ToggleData?) {
    goldToggle = footerView?.let { GoldToggleView(it) }
    goldToggle?.setup(goldToggleData, ActionDispatcher(1, goldToggleData, this))
    if (goldToggleData != null) {
      goldToggle?.show()
    }
    // The source is set after setup and show.
    goldToggle?.source = "search"
  }

  /**
   * Created on first access and then reused for the fragment's lifetime.
   */
  val argbEvaluator: ArgbEvaluator by lazy {
    ArgbEvaluator()
  }

}
