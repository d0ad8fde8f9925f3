package com.zomato.android.zmediakit.utils

import android.content.Context
import android.widget.Toast

/** The short messages of the media pages (limits reached, failed captures). */
object MediaToast {
    @JvmStatic
    fun show(context: Context?, message: String?) {
        if (context == null || message.isNullOrEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
