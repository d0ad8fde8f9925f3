/*
 * Binds the banner data, including null, and shows the banner only when that data is non-null.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ErrorStateBannerData

class ChatMainWindowFragmentObserver14(val owner: ChatMainWindowFragment) :
    (ErrorStateBannerData?) -> Unit {
    override fun invoke(data: ErrorStateBannerData?) {
        owner.errorStateBanner.setData(data)
        owner.setErrorBannerVisible(data != null)
    }
}
