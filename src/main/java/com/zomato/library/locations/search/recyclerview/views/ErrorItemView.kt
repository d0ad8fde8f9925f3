package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.widget.FrameLayout

/**
 * Row of the search list showing the error shown when the list could not load.
 */
class ErrorItemView(context: Context) : FrameLayout(context)
