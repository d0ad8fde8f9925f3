/*
 * Extension helpers that either restart the app at the splash screen and finish the caller, or
 * launch a back stack rooted at the home screen.
 */
package com.application.zomato.routers

import android.app.Activity
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.application.zomato.activities.Splash
import com.application.zomato.tabbed.home.HomeActivity

fun Activity.openSplashAndFinish() {
    startActivity(Intent(this, Splash::class.java))
    finish()
}

fun Activity.startWithHomeStack(vararg intents: Intent?) {
    TaskStackBuilder.create(applicationContext)
        .apply {
            // Home sits at the bottom of the new stack, so back from the given intents returns
            // there; null intents are skipped.
            addNextIntent(Intent(this@startWithHomeStack, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            intents.forEach {
                if (it != null) {
                    addNextIntent(it)
                }
            }
        }
        .startActivities()
}
