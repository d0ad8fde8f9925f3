package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData

/** The chat window's error banner: shows the title of its data. */
class ErrorStateBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setData(data: ErrorStateBannerData?) {
        text = data?.title
    }
}
