package com.application.zomato.user.profile.viewModel

import android.view.View
import com.library.zomato.ordering.utils.ActionClickHelper

/** A tap on the profile header: runs the header's action ([headerData]). */
class ProfileHeaderClickAction(private val headerData: ProfileHeaderData) : View.OnClickListener {
    override fun onClick(v: View?) {
        ActionClickHelper.handleActionItemData(headerData.clickAction, activity = v?.context)
    }
}
