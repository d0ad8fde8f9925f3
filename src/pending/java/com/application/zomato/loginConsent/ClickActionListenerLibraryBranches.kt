// Branches of ClickActionListener.kt (task type 5) moved out of the build: they drive R8-renamed internals of the Facebook login SDK (DeviceAuthDialog), which the served libraries do not expose.
package com.application.zomato.loginConsent

import android.view.View
import com.facebook.login.DeviceAuthDialog

class ClickActionListener(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            5 -> {
                target as DeviceAuthDialog

                target.wj()

            }
        }
    }
}
