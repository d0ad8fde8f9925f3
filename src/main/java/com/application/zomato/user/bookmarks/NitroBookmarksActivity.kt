package com.application.zomato.user.bookmarks

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity

/** The user's bookmarks page; [viewModel] holds its list. */
class NitroBookmarksActivity : BaseAppCompactActivity() {
    var viewModel: ViewModel? = null
}
