package com.application.zomato.user.cover.view

import android.os.Bundle
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The page where users pick their profile's cover photo; it hosts [CoverPhotoFragment]. */
class CoverPhotoActivity : BaseAppCompactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, CoverPhotoFragment())
                .commit()
        }
    }
}
