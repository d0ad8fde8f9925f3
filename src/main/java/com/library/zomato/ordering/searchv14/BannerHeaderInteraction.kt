package com.library.zomato.ordering.searchv14

import android.app.Activity
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet

/** The search page's side of its banner, made with the page's activity; the banner's cards tap through the view model. */
class BannerHeaderInteraction(activity: Activity) : GenericHeaderSnippet.Interaction
