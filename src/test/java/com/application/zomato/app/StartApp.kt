/*
 * Launches the app from a test and records what it shows. The companion starts the stub server and
 * an MQTT broker once per class, and only when -Dstart is set. start() then prepares the device
 * (location, ANDROID_ID and Play services version), builds the first intent, and follows up to
 * five activity hand-offs. Each launch is followed by settle(), which reports the stored device
 * position and waits for server traffic to go quiet. Every line passed to note() collects in
 * summary, which is written to disk only after the screenshot, view tree and request list have
 * been noted.
 */
package com.application.zomato.app

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.provider.Settings
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.stubs.TrackingEndpoints
import io.moquette.broker.Server
import org.junit.AfterClass
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.ServerSocket
import java.util.Properties
import java.time.Duration

/**
 * The start command (README, "Start"): runs only with -Dstart. Starts the stub server and points the
 * app at it, lets Robolectric create the Application named in the manifest, launches the launcher
 * activity (or what -Dstart.deeplink / -Dstart.activity names, with -Dstart.extras), follows the
 * activities it hands over to, lets the screen load, and writes target/start/screenshot.png,
 * target/start/view-tree.txt and target/start/summary.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private var server: StubServer? = null
        private var broker: Server? = null

        /** The stub server, and the MQTT broker (127.0.0.1, a free port) the server's live updates go through. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // A false assumption marks the class as skipped rather than failed, and nothing is
            // started.
            assumeTrue("the start runs only with -Dstart", System.getProperty("start") != null)
            server = StubServer.startForApp()
            // ServerSocket(0) picks a free port, and use closes the socket before the broker binds
            // that port.
            val port = ServerSocket(0).use { it.localPort }
            broker = Server().apply {
                startServer(Properties().apply {
                    setProperty("host", "127.0.0.1")
                    setProperty("port", port.toString())
                    // Anonymous access, no persistence and no websocket port let the app connect
                    // with no credentials and leave no broker files behind.
                    setProperty("allow_anonymous", "true")
                    setProperty("persistence_enabled", "false")
                    setProperty("telemetry_enabled", "false")
                    setProperty("websocket_port", "disabled")
                })
            }
            System.setProperty(TrackingEndpoints.MQTT_BROKER_PROPERTY, "tcp://127.0.0.1:$port")
            // An order is 40 s old when first asked about (out for delivery): the tracking page meets the rider.
            System.setProperty(TrackingEndpoints.ORDER_AGE_PROPERTY, System.getProperty(TrackingEndpoints.ORDER_AGE_PROPERTY) ?: "40")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Clearing both properties keeps later test classes in the same JVM from inheriting
            // this broker and order age.
            System.clearProperty(TrackingEndpoints.MQTT_BROKER_PROPERTY)
            System.clearProperty(TrackingEndpoints.ORDER_AGE_PROPERTY)
            broker?.stopServer()
            server?.stop()
        }
    }

    /**
     * Output goes to target/start unless -Dstart.out names another directory.
     */
    private val out = File(System.getProperty("start.out") ?: "target/start")
    private val summary = StringBuilder()

    @Test
    fun start() {
        out.mkdirs()
        val app = RuntimeEnvironment.getApplication()
        note("application: ${app.javaClass.name}")
        note("server: ${server!!.baseUrl()}")

        // This must run before the first launch, because every settle() reports the position it
        // stores.
        deviceLocation(app)
        // The device's id (ANDROID_ID), which the app signs in to live updates with.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "start-device")
        // The device has Play services, whose version the tracking page's map checks.
        AppTestKit.givePlayServicesVersion()
        note("server's MQTT broker: ${System.getProperty(TrackingEndpoints.MQTT_BROKER_PROPERTY)}")
        var intent = launchIntent(app)
        var activity = launch(intent)
        // At most five hand-offs are followed; the loop ends earlier when nothing was started or
        // the target class cannot be loaded.
        for (hop in 1..5) {
            // The last screen started is on top (a link's startActivities puts home under it); the rest lie under it.
            val next = generateSequence { shadowOf(activity).nextStartedActivity }.toList().firstOrNull() ?: break
            val target = activityClass(next.component) ?: break
            // isFinishing is read after the hand-off, so the note shows whether the activity
            // closed itself when it passed control on.
            note("${activity.javaClass.simpleName} opened ${target.simpleName}${if (activity.isFinishing) " and finished" else ""}")
            intent = next
            activity = launch(intent, target)
        }
        note("shown: ${activity.javaClass.name}")

        screenshot(activity)
        File(out, "view-tree.txt").writeText(viewTree(activity))
        note("requests to the server:")
        server!!.requests().forEach { note("  $it") }
        // The summary is written last so it includes the screenshot note and the request list.
        File(out, "summary.txt").writeText(summary.toString())
        print(summary)
    }

    /**
     * The device's location: with -Dstart.location=lat,lon (default Connaught Place, which the
     * server serves) the app has the location permission and the device reports that position to
     * whoever asks; -Dstart.location=off leaves the app without the permission.
     */
    private fun deviceLocation(app: Application) {
        // An unset or empty property falls back to the default coordinates; only the exact value
        // "off" skips the permission and the position.
        val setting = System.getProperty("start.location")?.takeIf { it.isNotEmpty() } ?: "28.6315,77.2167"
        if (setting == "off") return
        // Destructuring needs at least two parts, and any parts after the second are ignored.
        // Fewer than two throws IndexOutOfBoundsException, and a non-number throws
        // NumberFormatException.
        val (lat, lon) = setting.split(',').map { it.trim().toDouble() }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The position is only stored here; settle() reports it to the location manager after each
        // launch.
        devicePosition = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            // Location accuracy is in metres, so this claims a 10 m fix.
            accuracy = 10f
        }
        note("device location: $lat,$lon")
    }

    /**
     * Stays null when the location is "off", so settle() then reports nothing.
     */
    private var devicePosition: Location? = null

    private fun note(line: String) {
        summary.append(line).append('\n')
    }

    /** The intent the command line names: a deep link, an activity, or else the manifest's launcher. */
    private fun launchIntent(app: Application): Intent {
        // An empty property counts as unset, for the deep link and the activity alike.
        val deeplink = System.getProperty("start.deeplink")?.takeIf { it.isNotEmpty() }
        val activity = System.getProperty("start.activity")?.takeIf { it.isNotEmpty() }
        // A deep link wins over an activity name, and an activity name wins over the launcher.
        val intent = when {
            deeplink != null -> {
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                val match = app.packageManager.queryIntentActivities(view, 0).firstOrNull()
                    ?: error("no activity in the manifest opens $deeplink")
                // Naming the matched class explicitly gives launch() a component to load the
                // activity from.
                view.setClassName(app, match.activityInfo.name)
            }
            activity != null ->
                Intent().setClassName(app, if (activity.startsWith(".")) app.packageName + activity else activity)
            else -> app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest has no launcher activity")
        }
        // start.extras is a comma-separated list of key=value items, and items without '=' are
        // dropped. limit = 2 keeps later '=' in the value, so "a=b=c" gives key a with value
        // "b=c". Only the exact values "true" and "false" become booleans; everything else,
        // numbers included, is put as a String.
        System.getProperty("start.extras")?.split(',')?.filter { it.contains('=') }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            when (value) {
                "true", "false" -> intent.putExtra(key, value.toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        note("intent: $intent")
        return intent
    }

    /**
     * A null component or an unknown class yields null, the second with a note. A class that is
     * not an Activity makes asSubclass throw ClassCastException, which is not caught.
     */
    private fun activityClass(component: ComponentName?): Class<out Activity>? {
        val name = component?.className ?: return null
        return try {
            Class.forName(name).asSubclass(Activity::class.java)
        } catch (e: ClassNotFoundException) {
            note("$name is not in the build yet")
            null
        }
    }

    /**
     * The default class comes from the intent's own component; when it resolves to null, error
     * throws IllegalStateException.
     */
    private fun launch(intent: Intent, cls: Class<out Activity>? = activityClass(intent.component)): Activity {
        val activity = Robolectric.buildActivity(cls ?: error("cannot start $intent"), intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper, with time for background work and the server, until requests stop. */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        // start.wait is in seconds, default 5; a value that is not a number also falls back to 5.
        val waitMs = (System.getProperty("start.wait")?.toLongOrNull() ?: 5L) * 1000
        val end = System.currentTimeMillis() + waitMs
        // The first idle runs work the launch posted before the position is reported.
        looper.idle()
        devicePosition?.let {
            // Refreshing the time on every report keeps the stored Location looking current each
            // time it is sent.
            it.time = System.currentTimeMillis()
            val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locationManager).simulateLocation(it)
        }
        var seen = server!!.requests().size
        var quietSince = System.currentTimeMillis()
        // The wait ends at the deadline, or once 1500 ms pass with no new request. With the
        // default 5 s and the last request at 1 s, it ends at about 2.5 s.
        while (System.currentTimeMillis() < end) {
            // idleFor advances the looper's clock by 100 ms, and the 50 ms real sleep gives
            // background threads and the server time to answer.
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            val now = server!!.requests().size
            if (now != seen) {
                seen = now
                quietSince = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - quietSince > 1500) {
                break
            }
        }
        looper.idle()
    }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        // An activity that was never laid out is measured to the display size; with the
        // w360dp-h640dp-xhdpi qualifiers (density 2) that is 720x1280.
        if (root.width == 0 || root.height == 0) {
            val metrics = activity.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        note("screenshot: ${File(out, "screenshot.png")} (${root.width}x${root.height})")
    }

    /**
     * The view hierarchy is written first, then, for a FragmentActivity, the fragment tree under a
     * "fragments:" heading.
     */
    private fun viewTree(activity: Activity): String {
        val text = StringBuilder("${activity.javaClass.name}\n")
        dump(activity.window.decorView, 1, text)
        if (activity is FragmentActivity) {
            text.append("fragments:\n")
            activity.supportFragmentManager.fragments.forEach { dump(it, 1, text) }
        }
        return text.toString()
    }

    private fun dump(fragment: Fragment, depth: Int, text: StringBuilder) {
        text.append("  ".repeat(depth)).append(fragment.javaClass.name)
            .append(if (fragment.isVisible) "" else " (hidden)").append(fragment.tag?.let { " tag=$it" } ?: "").append('\n')
        fragment.childFragmentManager.fragments.forEach { dump(it, depth + 1, text) }
    }

    private fun dump(view: View, depth: Int, text: StringBuilder) {
        text.append("  ".repeat(depth)).append(view.javaClass.name)
        if (view.id != View.NO_ID) {
            // If the id has no resource entry name, the lookup throws and the numeric id is
            // printed instead.
            val name = try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { view.id.toString() }
            text.append(" #").append(name)
        }
        // left and top are relative to the parent view, not to the screen.
        text.append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        // VISIBLE views get no marker; only GONE and INVISIBLE are shown.
        when (view.visibility) {
            View.GONE -> text.append(" GONE")
            View.INVISIBLE -> text.append(" INVISIBLE")
        }
        // Text is printed only for a TextView whose text is not empty.
        if (view is TextView && !view.text.isNullOrEmpty()) text.append(" text=\"").append(view.text).append('"')
        view.contentDescription?.let { text.append(" desc=\"").append(it).append('"') }
        text.append('\n')
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, text)
        }
    }
}
