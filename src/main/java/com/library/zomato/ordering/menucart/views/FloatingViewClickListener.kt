/*
 * Hands each click to the floating view's click handler, together with the click action from the
 * view's data.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View

class FloatingViewClickListener(val floatingView: FloatingViewType1) : View.OnClickListener {
    override fun onClick(v: View?) {
        floatingView?.clickHandler?.handle(floatingView?.data?.clickAction)
    }
}
