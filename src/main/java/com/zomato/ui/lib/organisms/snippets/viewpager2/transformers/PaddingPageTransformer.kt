/*
 * Applies fixed padding to each ViewPager2 page whenever it is transformed, whatever its scroll
 * position; each set side is passed through FunctionSupplierHelpers.resolveValueForView with the
 * page, and an unset side becomes 0.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager2.transformers

import android.view.View
import androidx.camera.camera2.internal.FunctionSupplierHelpers
import androidx.viewpager2.widget.ViewPager2

class PaddingPageTransformer(
    private val paddingLeft: Int? = null,
    private val paddingTop: Int? = null,
    private val paddingRight: Int? = null,
    private val paddingBottom: Int? = null,
) : ViewPager2.PageTransformer {
    /**
     * Same padding on all four sides; null leaves every side at 0.
     */
    constructor(padding: Int? = null) : this(padding, padding, padding, padding)

    override fun transformPage(
        page: View,
        position: Float,
    ) {
        val left = paddingLeft?.let { FunctionSupplierHelpers.resolveValueForView(page, "getContext(...)", it) } ?: 0
        val top = paddingTop?.let { FunctionSupplierHelpers.resolveValueForView(page, "getContext(...)", it) } ?: 0
        val right = paddingRight?.let { FunctionSupplierHelpers.resolveValueForView(page, "getContext(...)", it) } ?: 0
        val bottom = paddingBottom?.let { FunctionSupplierHelpers.resolveValueForView(page, "getContext(...)", it) } ?: 0
        page.setPadding(left, top, right, bottom)
    }
}
