package com.zomato.appupdate.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.zomato.appupdate.InAppUpdateHelperImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The prompt offering a newer version of the app. Play's in-app update library is not
 * served, so "Update" opens the app's store listing instead of Play's update flow; "Dismiss" and
 * back close the prompt.
 */
class AppUpdateDialogActivity : AppCompatActivity() {

    /** The update check the prompt belongs to; set by the activity component in onCreate. */
    lateinit var repo: InAppUpdateHelperImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        (ActivityComponentManager(this).generatedComponent() as AppUpdateDialogActivityInjector).injectAppUpdateDialogActivity(this)
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(R.string.app_update_available)
            .setPositiveButton(R.string.update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                finish()
            }
            .setNegativeButton(R.string.dismiss) { _, _ -> finish() }
            .setOnCancelListener { finish() }
            .show()
    }
}
