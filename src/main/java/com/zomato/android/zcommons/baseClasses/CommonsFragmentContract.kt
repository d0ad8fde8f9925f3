package com.zomato.android.zcommons.baseClasses

import com.zomato.android.zcommons.baseinterface.CommonsViewModel

/** A commons-kit page that exposes the view model its snippets' interactions go to. */
interface CommonsFragmentContract {
    val interactionModel: CommonsViewModel
}
