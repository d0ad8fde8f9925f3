package com.application.zomato.login

import android.content.Context
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import java.lang.ref.WeakReference

/** The sheet of further sign-in options; the chosen one goes to the host that implements [LoginOptionListener]. */
class MoreLoginBottomSheet : BaseBottomSheetProviderFragment() {

    interface LoginOptionListener {
        fun onLoginOptionSelected(option: LoginOptionButtonV2)
    }

    var listenerReference: WeakReference<LoginOptionListener>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerReference = WeakReference(context as? LoginOptionListener)
    }
}
