package com.zomato.stubs

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.tabbed.home.HomeRepoProvider
import com.library.zomato.jumbo2.JCacheManager
import com.library.zomato.jumbo2.network.JumboNetworkManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Duration

/**
 * What the app's Robolectric test classes share: the stub server their @BeforeClass starts and their
 * @AfterClass stops, the main looper's idle loops, the texts a screen shows and the device's GPS fix.
 */
object AppTestKit {

    /** A fresh Jumbo event cache and connection for this test's app and server (a sync manager, if any, stays). */
    fun freshJumboCache() {
        JCacheManager.instance?.close()
        JCacheManager.instance = null
        JumboNetworkManager.instance = null
    }

    /** The port of the last server [startForHome] started (0: none yet). */
    private var homePort = 0

    /**
     * The stub server for a class that opens home or a search page: the app keeps one home repository, and its base
     * URL, per process, so the repository an earlier class left is dropped; the search page's addresses
     * (SearchApi's) are fixed when first read, so the server takes the port of the last one (a free port if taken).
     */
    fun startForHome(): StubServer = runCatching { StubServer.start(homePort) }.getOrElse { StubServer.start(0) }.also {
        homePort = URI(it.baseUrl()).port
        System.setProperty(StubServer.BASE_URL_PROPERTY, it.baseUrl())
        HomeRepoProvider::class.java.getDeclaredField("repo").apply { isAccessible = true }.set(HomeRepoProvider, null)
    }

    /**
     * Gives the app the play-services version that a MapView checks; the app's manifest names none, since there it
     * keeps WorkManager's work from starting under Robolectric.
     */
    fun givePlayServicesVersion() {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        info.metaData = (info.metaData ?: Bundle()).apply {
            putInt("com.google.android.gms.version", app.resources.getInteger(com.application.zomato.R.integer.google_play_services_version))
        }
    }

    /** Stops [server] and clears the base URL it set for the app. */
    fun stop(server: StubServer) {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /** What a pull past the spinner's distance does: the spinner shows and the page's refresh listener is told. */
    fun pullToRefresh(swipe: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        swipe.isRefreshing = true
        listener.onRefresh()
    }

    /**
     * Idles the main looper, moving its clock 100 ms a step, until [done] holds or 10 s pass; then
     * [settle] more steps 50 ms apart, for what the last answer starts.
     */
    fun idleUntil(settle: Int = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        repeat(settle) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Runs the main looper's due tasks every 20 ms, its clock standing, until [done] holds or [millis] pass. */
    fun runUntil(millis: Long, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The shown text views (buttons too) of [view] and the views in it whose text is empty: a blank line or button. */
    fun blankTexts(view: View): List<TextView> = when (view) {
        is TextView -> listOfNotNull(view.takeIf { it.isShown && it.text.isNullOrEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { blankTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible, non-empty texts of [view] and the views in it, in order; a hidden group's texts are not seen. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.visibility == View.VISIBLE && it.isNotEmpty() })
        is ViewGroup -> if (view.visibility != View.VISIBLE) emptyList() else (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * No app location and no known device position: the location kit keeps both per process, so what an earlier
     * class set would otherwise reach this one (home asking with it first, a map centred on it).
     */
    fun forgetLocation() {
        val manager = com.zomato.android.locationkit.utils.LocationKitUtils.getInstance().locationManager
        manager.locationLiveData.value = null
        manager.lastDeviceLocation = null
    }

    /** The app may use the location and the device's GPS is on. */
    fun grantLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /** The main looper idles, then the device's GPS gets a fix at [latitude], [longitude]. */
    fun fixAt(latitude: Double, longitude: Double) {
        shadowOf(Looper.getMainLooper()).idle()
        val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 10f
            time = System.currentTimeMillis()
        })
    }

    /** A paid Gold plan, bought as the cart does: the order placed on [server], then paid. */
    fun buyGoldPlan(server: StubServer, planId: String, amount: String) {
        val body = FormBody.Builder().add("plan_id", planId).add("amount", amount).build()
        val answer = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "v2/gold/place_order").post(body).build())
            .execute().use { it.body!!.string() }
        MembershipEndpoints.pay(Regex("\"order_id\"\\s*:\\s*\"(\\w+)\"").find(answer)!!.groupValues[1])
    }
}
