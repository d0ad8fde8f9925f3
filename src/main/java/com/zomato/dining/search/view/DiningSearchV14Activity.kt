package com.zomato.dining.search.view

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ActivityUtils
import com.zomato.dining.search.data.DiningSearchResultType
import com.zomato.dining.utils.DINING_SCREEN_FAILURE_TYPE
import java.io.Serializable

/**
 * The dining search page's screen: it takes the page's [InitModel] from the "init_model" extra and
 * holds the page in its container. [aeroBarVisible] follows the page's "show aerobar" events.
 */
class DiningSearchV14Activity : BaseAppCompactActivity() {

    var initModel: InitModel? = null

    val aeroBarVisible: ObservableBoolean? = ObservableBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.extras?.getSerializable("init_model") as? InitModel
        setContentView(R.layout.activity_dining_search_v14)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DiningSearchV14Fragment.newInstance(initModel ?: InitModel()))
                .commit()
        }
        ActivityUtils.onActivityCreated(this)
    }

    /**
     * What a dining search page shows: the [searchType], its server query parameters, and how it
     * sits on screen (inside a bottom sheet it takes [height] or [fixHeightRatioForBottomSheet] of
     * the screen).
     */
    data class InitModel(
        val searchType: DiningSearchResultType? = null,
        val queryParams: HashMap<String, String>? = null,
        val postBody: String? = null,
        val height: Int? = null,
        val fixHeightRatioForBottomSheet: Float? = null,
        val shouldApplyInsets: Boolean? = null,
        val disableAndHideLocationSnippet: Boolean? = null,
        val pageConfig: PageConfig? = null,
        val searchPageTrackingData: SearchPageTrackingData? = null
    ) : Serializable

    /** The page's layout version: "v18" pages use the newer layout. */
    data class PageConfig(val pageType: String? = null) : Serializable

    /** What failure tracking reports when the page fails to load. */
    data class SearchPageTrackingData(val screenFailureType: DINING_SCREEN_FAILURE_TYPE? = null) : Serializable
}
