package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.DelayedScreenActionRunnable
import com.library.zomato.commonskit.CommonsKitHelper
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zcommons.permissions.StoragePermissionUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Opens a Zomato short link (https://zoma.to/...): the server says which deep link it stands for,
 * and the router hands that to [DeepLinkRouter]. A link whose screen reads the user's photos waits
 * for photo access first; a link the server does not know opens home.
 */
class ShortlinkRouter : AppCompatActivity() {

    /** The route waiting for the permission request's answer. */
    var pendingRouteFlag: Int? = null

    private var resolved: ShortlinkResponse? = null
    private val main = Handler(Looper.getMainLooper())

    private val permissionCallback = ShortlinkPermissionCallback(this)

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionCallback.onActivityResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turned while photo access is asked: the resolved link waits here for the answer.
        (savedInstanceState?.getSerializable(STATE_WAITING) as? ShortlinkResponse)?.let {
            resolved = it
            pendingRouteFlag = ROUTE_DEEPLINK
            return
        }
        val link = intent.data?.toString()
        if (link == null) {
            proceedRouting(ROUTE_HOME)
            return
        }
        CommonsKitHelper.createService(ShortlinkApi::class.java).resolve(link)
            .enqueue(object : Callback<ShortlinkResponse> {
                override fun onResponse(call: Call<ShortlinkResponse>, response: Response<ShortlinkResponse>) {
                    resolved = response.body()?.takeIf { it.status == "success" && !it.deeplink.isNullOrEmpty() }
                    main.post(DelayedScreenActionRunnable(this@ShortlinkRouter, 4))
                }

                override fun onFailure(call: Call<ShortlinkResponse>, t: Throwable) {
                    main.post(DelayedScreenActionRunnable(this@ShortlinkRouter, 4))
                }
            })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (pendingRouteFlag != null) outState.putSerializable(STATE_WAITING, resolved)
    }

    /** Routes the resolved link, asking for photo access first when its screen needs it. */
    fun proceedWithRouting() {
        if (isFinishing || isDestroyed) return
        val link = resolved
        if (link == null) {
            proceedRouting(ROUTE_HOME)
        } else if (link.permission == PERMISSION_STORAGE &&
            StoragePermissionUtils.getStoragePermissionStatus(this) == StoragePermissionStatus.DENIED) {
            pendingRouteFlag = ROUTE_DEEPLINK
            permissionLauncher.launch(StoragePermissionUtils.storagePermissions)
        } else {
            proceedRouting(ROUTE_DEEPLINK)
        }
    }

    /** Opens the resolved deep link ([ROUTE_DEEPLINK]) or home ([ROUTE_HOME]) and finishes. */
    fun proceedRouting(flag: Int) {
        val deeplink = if (flag == ROUTE_DEEPLINK) resolved?.deeplink else null
        startActivity(Intent(this, DeepLinkRouter::class.java).setData(Uri.parse(deeplink ?: HOME_DEEPLINK)))
        finish()
    }

    companion object {
        const val ROUTE_DEEPLINK = 1
        const val ROUTE_HOME = 2
        const val PERMISSION_STORAGE = "storage"
        const val HOME_DEEPLINK = "zomato://home"
        private const val STATE_WAITING = "waiting_link"
    }
}
