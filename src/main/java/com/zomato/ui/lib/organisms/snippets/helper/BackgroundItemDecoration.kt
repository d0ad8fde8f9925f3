/*
 * On each draw pass it walks the attached children and maps each one to its adapter position, then
 * asks the provider about that position. The provider must therefore answer for any position the
 * adapter holds. Drawing happens in onDraw, so backgrounds land beneath the row views. The fill
 * and the border reuse two paints whose colour is reset for each row.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingConfigurationProvider

/**
 * Paints a background behind each row the [provider] gives a colour for: the row's bounds widened
 * by the provider's start, top and end paddings, with its corner radius and border colour.
 */
class BackgroundItemDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun getDecorationData(index: Int): SnippetDecorationData?
        fun getStartPadding(index: Int): Float?
        fun shouldApply(index: Int): Boolean?
        fun getTag(index: Int): String?
        fun getBorderColor(index: Int): Int?
        fun getSpacingConfiguration(index: Int): SpacingConfigurationProvider?
        fun getCornerRadius(index: Int): CornerRadiusData?
        fun getConfig(): Config?
        fun getTopPadding(index: Int): Float?
        fun getEndPadding(index: Int): Float?
        fun getBackgroundColor(index: Int): Int?
    }

    /** How the decoration paints: [borderWidth] in pixels of a row's border. */
    data class Config(val borderWidth: Float = 0f)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val borderWidth = provider.getConfig()?.borderWidth ?: 0f
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            // Rows being removed have no position. A null from shouldApply still paints; only an
            // explicit false skips the row.
            if (index == RecyclerView.NO_POSITION || provider.shouldApply(index) == false) continue
            // A row with no colour gets neither a background nor a border.
            val color = provider.getBackgroundColor(index) ?: continue
            // The bottom edge gets no padding. For example, a row at 0,100 to 300,200 with start
            // 16, top 8 and no end padding paints from -16,92 to 300,200.
            val rect = RectF(
                child.left - (provider.getStartPadding(index) ?: 0f),
                child.top - (provider.getTopPadding(index) ?: 0f),
                child.right + (provider.getEndPadding(index) ?: 0f),
                child.bottom.toFloat()
            )
            // Only the top radius is read, and it is used for all four corners.
            val radius = provider.getCornerRadius(index)?.topRadius ?: 0f
            fillPaint.color = color
            c.drawRoundRect(rect, radius, radius, fillPaint)
            val borderColor = provider.getBorderColor(index)
            // A border needs both a colour and a positive width from the config. It is stroked
            // over the fill in the same shape.
            if (borderColor != null && borderWidth > 0f) {
                borderPaint.color = borderColor
                borderPaint.strokeWidth = borderWidth
                c.drawRoundRect(rect, radius, radius, borderPaint)
            }
        }
    }
}
