/*
 * For each Data row, creates a GoldThankYouContentViewHolder carrying the handler, sets the title
 * and subtitle, and binds both buttons through bindButton, which hides a button without text. The
 * primary button uses a ThankYouClickListener of kind 0; the secondary one opens its own deeplink.
 */
package com.application.zomato.red.thankyoupage.renderers

import android.view.View
import android.view.ViewGroup
import com.application.zomato.gold.newgold.cart.models.GoldThankYouButton
import com.application.zomato.gold.newgold.cart.models.GoldThankYouModel
import com.application.zomato.red.thankyoupage.ThankYouActionHandler
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The thank-you card: the page's texts and its two buttons, each opening its deeplink through [actionHandler]. */
class GoldThankYouContentRenderer(private val actionHandler: ThankYouActionHandler?) :
    ViewRenderer<GoldThankYouContentRenderer.Data, GoldThankYouContentViewHolder>(Data::class.java) {

    /**
     * Wraps the model so the adapter can match the row to this renderer by class, since
     * Data::class.java is passed to the base renderer.
     */
    data class Data(val goldThankYouModel: GoldThankYouModel) : UniversalRvData

    /**
     * The handler goes to the holder, and the secondary button's lambda reads it back from there.
     */
    override fun createViewHolder(parent: ViewGroup) = GoldThankYouContentViewHolder(parent, actionHandler)

    override fun bindView(item: Data, holder: GoldThankYouContentViewHolder) {
        val model = item.goldThankYouModel
        AtomicViewUtils.setTextData(holder.titleText, model.title)
        AtomicViewUtils.setTextData(holder.membershipText, model.subtitle)
        bindButton(holder.button, model.actionButton, ThankYouClickListener(0, item, holder))
        // model.actionButton2 is read again at tap time; without a deeplink the tap does nothing.
        bindButton(holder.secondaryButton, model.actionButton2) {
            model.actionButton2?.deeplink?.let { holder.actionHandler?.openDeeplink(it) }
        }
    }

    private fun bindButton(view: ZButton?, button: GoldThankYouButton?, listener: View.OnClickListener) {
        // A missing view is skipped entirely.
        view ?: return
        // A button is hidden when its text is null or empty, yet it still gets its text and
        // listener below.
        view.visibility = if (button?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = button?.text
        view.setOnClickListener(listener)
    }
}
