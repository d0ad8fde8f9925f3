/*
 * Makes every subclass use a ViewPagerBottomSheetDialog as its dialog, built with the fragment's
 * context and theme.
 */
package com.library.zomato.ordering.orderscheduling

import android.app.Dialog
import android.os.Bundle
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment

/**
 * Bottom sheet fragment whose dialog is a ViewPagerBottomSheetDialog.
 */
abstract class BaseViewPagerBottomSheetFragment : BaseBottomSheetProviderFragment() {
    /**
     * Marked final, so subclasses cannot swap in another dialog type.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ViewPagerBottomSheetDialog(context!!, theme)
    }
}
