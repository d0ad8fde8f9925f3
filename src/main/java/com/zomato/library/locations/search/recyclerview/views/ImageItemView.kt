package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.widget.FrameLayout

/**
 * Row of the search list showing an image.
 */
class ImageItemView(context: Context) : FrameLayout(context)
