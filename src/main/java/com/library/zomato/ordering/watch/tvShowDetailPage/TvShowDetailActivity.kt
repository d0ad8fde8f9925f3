package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.View
import androidx.camera.view.DispatchingObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.activities.DispatchingClickListener
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher4
import com.application.zomato.bookmarks.views.actionsheets.SheetEventObserver
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.feedingindia.cartPage.view.CartEventObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher2
import com.application.zomato.newRestaurant.view.AppBarOffsetListener2
import com.application.zomato.newRestaurant.view.CallbackDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.android.utils.StatusBarUtils

/**
 * A show's binge-watch page: the header image, a play button, a share button, and a bottom sheet with
 * the show's tabs (seasons or episode lists) in a pager; an overlay while the page loads or fails
 * (its retry loads the page again). The play button shows once the page has a video to play; it and
 * a tap on the header image play the first video; the back button closes the page.
 */
class TvShowDetailActivity : BaseAppCompactActivity() {

    var viewModel: TvShowDetailPageViewModel? = null
    val vm: TvShowDetailPageViewModel? get() = viewModel

    lateinit var headerImage: ZRoundedImageView
    lateinit var playButton: View
    lateinit var shareButton: View
    lateinit var overlay: NitroOverlay<NitroOverlayData>
    lateinit var bottomSheetSubtitle2: ZTextView
    lateinit var bottomSheetSubtitle3: ZTextView
    lateinit var separator: View
    lateinit var tabLayout: TabLayout
    lateinit var viewpager: ViewPager

    /** The page of the show named by the launching intent's [QUERY_PARAMS]. */
    lateinit var repository: TvShowDetailRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_show_detail)
        headerImage = findViewById(R.id.header_image)
        playButton = findViewById(R.id.play_button)
        shareButton = findViewById(R.id.share_button)
        @Suppress("UNCHECKED_CAST")
        overlay = findViewById<View>(R.id.overlay) as NitroOverlay<NitroOverlayData>
        bottomSheetSubtitle2 = findViewById(R.id.bottom_sheet_subtitle2)
        bottomSheetSubtitle3 = findViewById(R.id.bottom_sheet_subtitle3)
        separator = findViewById(R.id.separator)
        tabLayout = findViewById(R.id.tab_layout)
        viewpager = findViewById(R.id.viewpager)
        playButton.setOnClickListener(ActionClickListener(this, 17))
        headerImage.setOnClickListener(ClickDispatcher2(this, 16))
        findViewById<View>(R.id.back_button).setOnClickListener(DispatchingClickListener(this, 17))
        // The header and the sheet's lines scroll away under the tab strip; the listener fades the lines.
        findViewById<AppBarLayout>(R.id.tv_show_app_bar).addOnOffsetChangedListener(AppBarOffsetListener2(this, 2))
        overlay.setOverlayClickInterface { repository.fetchData() }
        @Suppress("UNCHECKED_CAST")
        val queryParams = intent.getSerializableExtra(QUERY_PARAMS) as? HashMap<String, String>
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                TvShowDetailViewModel(TvShowDetailRepository(queryParams)) as T
        })[TvShowDetailViewModel::class.java]
        viewModel = model
        repository = model.repository
        model.footerLiveData.observe(this, DispatchingObserver(this, 15))
        model.titleLiveData.observe(this, SheetEventObserver(this, 14))
        model.ratingLiveData.observe(this, com.application.zomato.newRestaurant.view.ObserverDispatcher(this, 15))
        model.episodesLiveData.observe(this, ObserverDispatcher(this, 19))
        model.fullScreenVideoEvent.observe(this, CartEventObserver(this, 16))
        model.snippetsLiveData.observe(this, ObserverDispatcher4(this, 13))
        model.headerLiveData.observe(this, CallbackDispatcher(this, 16))
        repository.fetchData()
    }

    /** The sheet's title and first subtitle, which fade out as the header scrolls away. */
    val bottomSheetTitle: ZTextView
        get() = findViewById(R.id.bottom_sheet_title)

    val bottomSheetSubtitle1: ZTextView
        get() = findViewById(R.id.bottom_sheet_subtitle1)

    /** The show's title on the top bar. */
    val toolbarTitle: ZTextView
        get() = findViewById(R.id.tv_show_toolbar_title)

    /** How far the header has scrolled, in px. */
    var scrollOffset = 0

    /** The scroll past which the sheet's titles fade; -1 until the first scroll sets it. */
    var scrollThreshold = -1f

    /** The alpha of the sheet's titles. */
    var titleAlpha = 1f

    /** The header has scrolled away: the sheet is under the status bar, which takes dark icons. */
    fun onHeaderCollapsed() {
        StatusBarUtils.setLightStatusBar(this)
    }

    /** The header image is under the status bar again, which takes light icons. */
    fun onHeaderExpanded() {
        StatusBarUtils.setDarkStatusBar(this)
    }

    companion object {
        /** The intent extra holding the page's query params (a HashMap of strings, e.g. show_id). */
        const val QUERY_PARAMS = "queryParams"

        @JvmStatic
        fun handleShareButtonClick(activity: TvShowDetailActivity, data: ShareData) {
            ZUtil.shareText(activity, data.text)
        }
    }
}
