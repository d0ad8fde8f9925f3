package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.zdatakit.utils.Utils

/** The sheet of a dish's extra value offer (EDV). */
class EDVFragment : BottomSheetDialogFragment() {

    /** Opens [link] in the app; nothing happens without a link or once detached. */
    fun openLink(link: String?) {
        val context = context ?: return
        if (link.isNullOrEmpty()) return
        Utils.handleDeeplink(context, link, null)
    }
}
