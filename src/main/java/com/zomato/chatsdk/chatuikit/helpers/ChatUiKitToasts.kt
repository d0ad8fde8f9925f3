package com.zomato.chatsdk.chatuikit.helpers

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [text] as a short toast while the fragment is attached; empty text shows nothing. */
fun Fragment.showToast(text: String?) {
    val context = context ?: return
    if (text.isNullOrEmpty()) return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
