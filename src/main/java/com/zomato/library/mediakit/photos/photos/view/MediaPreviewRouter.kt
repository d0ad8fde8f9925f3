package com.zomato.library.mediakit.photos.photos.view

import android.app.Activity

/**
 * The media preview page's navigator: the activity its view model opens pages from and returns
 * the picked media to.
 */
class MediaPreviewRouter(val activity: Activity)
