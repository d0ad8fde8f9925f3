/*
 * Sets up the snippet interaction of the payments pages on top of the commons base, adding nothing
 * of its own.
 */
package payments.zomato.paymentkit.common

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction

/** The snippet interaction of the payments pages. */
abstract class PaymentsSnippetInteractionProvider(activity: FragmentActivity, pageType: String?) :
    BaseCommonsSnippetInteraction(activity, pageType)

/**
 * The concrete subclass that pages create, since the base above is abstract.
 */
class PaymentsSnippetInteractionProviderImpl(activity: FragmentActivity, pageType: String?) :
    PaymentsSnippetInteractionProvider(activity, pageType)
