package com.zomato.ui.android.helpers

import android.content.Context

/** The vertical list layout of the app's pages. */
open class LinearLayoutManager(context: Context?) : androidx.recyclerview.widget.LinearLayoutManager(context)
