/*
 * Inflates a promo card and shows a MenuPromoV6Data's tag text and subtitle in its title and
 * subtitle views. setData keeps the item in promoData. The click listener set up in init reads
 * promoData when a click happens and passes it to communicator only when both are non-null.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV6Data
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Both callbacks are mutable constructor properties, so a host can attach or replace them after
 * creation. Each click reads communicator anew.
 */
class MenuPromoV6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var communicator: PromoCallback? = null,
    var parentInteraction: PromoActionHandler? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<MenuPromoV6Data> {

    val title: ZTextView?
    val subtitle: ZTextView?
    val image: ZRoundedImageView?
    val parentContainer: LinearLayout?

    init {
        // Inflation into this must come before the lookups. Each findViewById returns null for an
        // id missing from the layout, which is why all four view fields are nullable.
        inflate(context, R.layout.menu_promos_v6_view, this)
        title = findViewById<ZTextView>(R.id.title)
        subtitle = findViewById<ZTextView>(R.id.subtitle)
        image = findViewById<ZRoundedImageView>(R.id.image)
        parentContainer = findViewById<LinearLayout>(R.id.parent_container)
        setOnClickListener {
            // A click before any setData call, or after setData(null), returns early and reaches
            // no callback.
            communicator?.onPromoClicked(promoData ?: return@setOnClickListener)
        }
    }

    /**
     * This is declared after init but read only inside the click lambda, so its null initializer
     * has already run before any click can arrive.
     */
    var promoData: MenuPromoV6Data? = null

    /**
     * Null data or null tagData still leads to setZTextData calls, with null text for both views.
     */
    override fun setData(data: MenuPromoV6Data?) {
        promoData = data
        val tagData = promoData?.tagData
        AtomicViewUtils.setZTextData(title, ZTextData.create(34, tagData?.tagText, colorId = R.color.sushi_grey_900))
        AtomicViewUtils.setZTextData(subtitle, ZTextData.create(12, tagData?.subtitle, colorId = R.color.sushi_grey_600))

    }

    interface PromoCallback {
        fun onPromoViewed(promoData: MenuPromoV6Data)
        fun onPromoClicked(promoData: MenuPromoV6Data)
    }

    /** The promo's callback and the list hosting it, under the names the promo's click handler uses. */
    val listener: PromoCallback? get() = communicator
    val actionHandler: PromoActionHandler? get() = parentInteraction
}
