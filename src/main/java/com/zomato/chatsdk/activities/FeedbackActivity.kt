package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.FrameLayout
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The chat's feedback page, opened after a chat ends; its back button closes it. */
class FeedbackActivity : BaseAppCompactActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    companion object
}
