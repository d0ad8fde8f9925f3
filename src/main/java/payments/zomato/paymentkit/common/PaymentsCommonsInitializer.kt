/*
 * Registers the payments module with the commons framework by giving back its module name, the
 * PaymentsClickActionHandler object and a snippet interaction built for the calling activity.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.CommonsModuleProvider
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.lib.utils.autoscroll.AutoScrollConfig
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler

object PaymentsCommonsInitializer : CommonsModuleProvider {
    override fun getModuleName(): String = "payments"
    override fun getClickActionHandler(): BaseCommonsClickActionHandler? = PaymentsClickActionHandler
    override fun getSnippetInteraction(
        activity: FragmentActivity,
        interactionSource: String,
        pageType: String?,
        autoScroll: AutoScrollConfig?,
    ): BaseCommonsSnippetInteraction? {
        // Only activity and pageType reach the implementation; interactionSource and autoScroll
        // are dropped, and each call constructs a new instance.
        return PaymentsSnippetInteractionProviderImpl(activity, pageType)
    }
}
