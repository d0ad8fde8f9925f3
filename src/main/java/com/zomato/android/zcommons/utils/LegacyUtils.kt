package com.zomato.android.zcommons.utils

import android.content.Context
import android.content.Intent

object LegacyUtils {
    /** Opens the system share sheet for [text], with [subject] and the chooser [title] when given. */
    @JvmStatic
    fun shareText(context: Context, text: String?, subject: String?, title: String?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            if (!subject.isNullOrEmpty()) putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        val chooser = Intent.createChooser(intent, title)
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
