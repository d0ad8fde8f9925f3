package com.zomato.restaurantkit.newRestaurant.v14respage.respage.views

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.application.zomato.R
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.ResPageV2InitModel
import com.zomato.dining.resPageV2.ResPageV2ViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.ResInitModel

/**
 * The restaurant's dining page, opened with a [ResInitModel] (extra "res_menu_init_model"): it shows
 * the dining restaurant page of that restaurant, its request carrying the query params of the link
 * that opened it. Without an init model the page opens for no restaurant.
 */
class RestaurantActivity : BaseAppCompactActivity(), ResPageV2Fragment.Listener {

    var initModel: ResInitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = intent.extras?.getSerializable("res_menu_init_model") as? ResInitModel
        setContentView(R.layout.activity_res_page_v2)
        // A recreated activity gets its page back from the fragment manager.
        if (supportFragmentManager.findFragmentByTag(PAGE_TAG) == null) {
            val pageInitModel = initModel?.let { ResPageV2InitModel(it.resId.toString(), queryParamsOf(it.queryParams)) }
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, ResPageV2Fragment.newInstance(pageInitModel), PAGE_TAG)
                .commitAllowingStateLoss()
        }
    }

    /** The params of a query string such as "a=1&b=2"; null when there are none. */
    private fun queryParamsOf(query: String?): HashMap<String, String>? {
        if (query.isNullOrEmpty()) return null
        val uri = Uri.parse("?" + query.removePrefix("?"))
        val params = HashMap<String, String>()
        for (name in uri.queryParameterNames) {
            uri.getQueryParameter(name)?.let { params[name] = it }
        }
        return params.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val PAGE_TAG = "ResPageV2Fragment"
    }

    /** Items loaded for the page (posted by the page's loader) are shown as its rows. */
    object ItemsCallback {
        @JvmStatic
        fun onItemsLoaded(activity: RestaurantActivity, items: ArrayList<*>) {
            (activity.supportFragmentManager.findFragmentByTag(PAGE_TAG) as? ResPageV2Fragment)?.getPageAdapter()?.setItems(items)
        }
    }

    /** The view model of the restaurant page shown, once the page is created. */
    val restaurantViewModel: ResPageV2ViewModel?
        get() = restaurantFragment?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) }?.getPageViewModel()

    /** The restaurant page shown, once it is added. */
    val restaurantFragment: ResPageV2Fragment?
        get() = supportFragmentManager.findFragmentByTag(PAGE_TAG) as? ResPageV2Fragment
}
