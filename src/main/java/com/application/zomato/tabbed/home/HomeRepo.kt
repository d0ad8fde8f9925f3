package com.application.zomato.tabbed.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.tabbed.data.HomeData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKit
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Loads the home data (the bottom tabs and the page settings) from the server for the user's
 * location and holds the latest answer in [homeDataResource].
 */
class HomeRepo(private val api: HomeApi) {

    private val homeData = MutableLiveData<Resource<HomeData>>()

    /** Loading while a request runs, then the answer or the error; keeps the last data meanwhile. */
    val homeDataResource: LiveData<Resource<HomeData>>
        get() = homeData

    /** Extra query params a deeplink asked the home page to load with. */
    var queryParams: HashMap<String, String>? = null

    /** A point another app opened the home screen with; wins over the saved location. */
    var geoLatLng: ZLatLng? = null

    /** The location the home data is loaded for. */
    var location: ZomatoLocation? = null

    /** The user's profile progress (percent) the drawer header last showed. */
    var profileProgress: Int? = null

    /**
     * Requests the home data for [cityId] (when positive) and the point of [geoLatLng] or
     * [location], passing the server's [postbackParams] back; runs in [scope] and must be called on
     * the main thread.
     */
    fun fetchTabs(postbackParams: String?, cityId: Int?, scope: CoroutineScope) {
        val params = requestParams(postbackParams, cityId)
        homeData.value = Resource.loading(homeData.value?.data)
        scope.launch {
            homeData.value = try {
                val data = api.getHomeData(params)
                if (data.isFailed) Resource.error(data, data.message) else Resource.success(data)
            } catch (e: Exception) {
                Resource.error(homeData.value?.data, e.message)
            }
        }
    }

    /**
     * The query of a home request: the point another app gave, else the city, else the point of
     * the saved location, else the entity (city or place) it names; with no location at all, the
     * device's last position (one the server could not resolve into a served location).
     */
    fun requestParams(postbackParams: String?, cityId: Int?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val city = cityId?.takeIf { it > 0 } ?: location?.cityId?.takeIf { it > 0 }
        val point = geoLatLng
            ?: location?.takeIf { city == null && it.lat != null && it.lon != null }?.let { ZLatLng(it.lat, it.lon) }
            ?: LocationKit.getInstance().locationManager.lastDeviceLocation?.takeIf { city == null && location == null }
                ?.let { ZLatLng(it.latitude, it.longitude) }
        if (point != null) {
            params["lat"] = point.latitude.toString()
            params["lon"] = point.longitude.toString()
        } else if (city != null) {
            params["city_id"] = city.toString()
        } else location?.takeIf { it.entityId > 0 }?.let {
            params["entity_id"] = it.entityId.toString()
            params["entity_type"] = it.entityType.orEmpty()
        }
        if (!postbackParams.isNullOrEmpty()) params["postback_params"] = postbackParams
        queryParams?.let { params.putAll(it) }
        return params
    }

    /** Requests the home data again for the tab [tabId] (sent as "tab_id") in [cityId]; see [fetchTabs]. */
    fun fetchHomeData(tabId: String?, cityId: Int?, scope: CoroutineScope) {
        val params = LinkedHashMap(requestParams(null, cityId))
        tabId?.let { params["tab_id"] = it }
        homeData.value = Resource.loading(homeData.value?.data)
        scope.launch {
            homeData.value = try {
                val data = api.getHomeData(params)
                if (data.isFailed) Resource.error(data, data.message) else Resource.success(data)
            } catch (e: Exception) {
                Resource.error(homeData.value?.data, e.message)
            }
        }
    }

    /** The tab loads made outside the page (the cached location's) run here. */
    val tabsScope: CoroutineScope = MainScope()

    /** Where [tabsFetcher]'s answer goes: it becomes [homeDataResource]. */
    val tabsCallback: (Resource<HomeData>) -> Unit = { homeData.value = it }

    /** Whether the tabs shown were asked for the cached location. */
    var isFromCache = false

    /** Fetches the tabs ([fetchTabs] with a point). */
    val tabsFetcher: HomeRepo
        get() = this

    fun setTabsResource(resource: Resource<HomeData>) {
        homeData.value = resource
    }

    /** Answers already land in [homeDataResource], which the page follows: nothing more to attach. */
    fun observeTabs() {}

    /**
     * Requests the home data for the point [latLng] after [delayMs] with the [extras] and [source] (and the
     * [permissionStatus]) as query params, and hands the answer to [callback]; [tabId] goes as "tab_id".
     */
    fun fetchTabs(
        latLng: ZLatLng?, permissionStatus: Int?, postbackParams: String?, cityId: Int?, tabId: String?, delayMs: Long,
        extras: Map<String, String>?, source: String?, scope: CoroutineScope, callback: (Resource<HomeData>) -> Unit
    ) {
        val params = LinkedHashMap(requestParams(postbackParams, cityId))
        if (latLng != null) {
            params.remove("city_id")
            params["lat"] = latLng.latitude.toString()
            params["lon"] = latLng.longitude.toString()
        }
        tabId?.let { params["tab_id"] = it }
        permissionStatus?.let { params["location_permission"] = it.toString() }
        source?.let { params["source"] = it }
        extras?.let { params.putAll(it) }
        scope.launch {
            delay(delayMs)
            callback(
                try {
                    val data = api.getHomeData(params)
                    if (data.isFailed) Resource.error(data, data.message) else Resource.success(data)
                } catch (e: Exception) {
                    Resource.error(homeData.value?.data, e.message)
                }
            )
        }
    }

    /** The user's red (membership) data in [data]. */
    fun getRedData(data: HomeData?): com.zomato.android.zcommons.tabbed.data.RedData? = data?.redData
}
