package payments.zomato.wallet

import android.app.Activity
import android.view.View

/** A close button's tap: closes [activity]. */
class CloseListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
