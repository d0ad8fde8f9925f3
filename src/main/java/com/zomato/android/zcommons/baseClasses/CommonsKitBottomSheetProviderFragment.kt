package com.zomato.android.zcommons.baseClasses

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel

/** A bottom sheet page of the commons kit, backed by a commons-kit view model. */
open class CommonsKitBottomSheetProviderFragment : BaseBottomSheetProviderFragment() {
    /** The page's view model; null until the page has one. */
    open fun provideViewModel(): BaseCommonsKitViewModel? = null
}
