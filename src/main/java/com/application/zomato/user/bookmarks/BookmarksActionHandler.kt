package com.application.zomato.user.bookmarks

import android.content.Context

/** Runs the bookmarks page's actions from its [context]. */
class BookmarksActionHandler(val context: Context)
