package com.application.zomato.user.bookmarks

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of the bookmarks page; a tap runs its click action. */
class BookmarksButtonData : ButtonData()
