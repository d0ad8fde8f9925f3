/*
 * Paints a rounded card under each visible row during onDraw, adapting whichever of three provider
 * interfaces a page implements through a private Style subclass chosen by the constructor used.
 * For each row, onDraw asks the Style whether to draw, for fill and stroke colours and for two
 * corner radii, builds one rounded path from the child's translated bounds, then fills it, clips a
 * highlight bar to it and strokes it, in that order. The rect and path fields are shared, so
 * drawHighlight must run while they still hold the current row.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SpacingDataProvider
import com.zomato.ui.lib.data.BackgroundColor
import com.zomato.ui.lib.data.SnippetConfigData

/**
 * Draws each row's card behind it: its background colour with its top and bottom corners rounded,
 * an optional stroke and, for a highlighted row, a bar on its left or right edge. What each row
 * gets comes from the page's provider, in one of three shapes ([DecorationProvider],
 * [DataProvider], [DecorationDataProvider]); a null radius falls back to the row's
 * [CornerRadiusData], then to the provider's [DecorationConfig]. A row without a colour or
 * stroke is not drawn.
 */
class SnippetDecorationHelper private constructor(private val style: Style) : RecyclerView.ItemDecoration() {

    /**
     * The primary constructor is private, so each instance wraps exactly one of the three provider
     * shapes.
     */
    constructor(provider: DecorationProvider) : this(DecorationProviderStyle(provider))
    constructor(provider: DataProvider) : this(DataProviderStyle(provider))
    constructor(provider: DecorationDataProvider) : this(DecorationDataProviderStyle(provider))

    /** Fallbacks for rows whose provider gives no value (px). */
    class DecorationConfig(
        val cornerRadius: Float? = null,
        val strokeWidth: Float? = null,
        val highlightWidth: Float? = null
    )

    /** Shared by the three provider shapes. */
    interface BaseProvider : RowShapeProvider {
        fun getCornerRadiusData(position: Int): CornerRadiusData?
    }

    interface DecorationProvider : BaseProvider {
        fun getDecorationData(position: Int): ItemDecorationData?
        fun shouldDrawDecoration(position: Int): Boolean?
        fun getDecorationType(position: Int): String?
        fun getStrokeColor(position: Int): Int?
        fun getSpacingData(position: Int): SpacingDataProvider?
        fun getDecorationConfig(): DecorationConfig?
        fun getBgColor(position: Int): Int?
    }

    interface DataProvider : BaseProvider {
        fun getSnippetConfigData(position: Int): SnippetConfigData?
        fun shouldSkipDecoration(position: Int): Boolean?
        fun getHighlightAlignment(position: Int): String?
        fun getHighlightColor(position: Int): Int?
        fun getItemDecorationData(position: Int): ItemDecorationData?
        fun getConfig(): DecorationConfig?
        fun getBackgroundColor(position: Int): Int?
    }

    interface DecorationDataProvider : BaseProvider {
        fun getBackgroundColorData(position: Int): BackgroundColor?
        fun shouldDecorate(position: Int): Boolean?
        fun getItemType(position: Int): String?
        fun getSpacing(position: Int): Int?
        fun getSpacingConfiguration(position: Int): SpacingConfiguration?
        fun getDecorationConfig(): DecorationConfig?
        fun getBackgroundColor(position: Int): Int?
    }

    /** What is drawn for a row, whatever the provider's shape. */
    private abstract class Style(private val base: BaseProvider) {
        abstract val config: DecorationConfig?
        abstract fun shouldDraw(position: Int): Boolean
        /**
         * The list is passed only so that a style can resolve colour data against the list's
         * context.
         */
        abstract fun backgroundColor(parent: RecyclerView, position: Int): Int?
        open fun strokeColor(position: Int): Int? = null
        open fun highlightColor(position: Int): Int? = null
        open fun highlightAlignment(position: Int): String? = null
        open fun configTopRadius(position: Int): Float? = null
        open fun configBottomRadius(position: Int): Float? = null

        /**
         * Fallback order: the row shape's own top radius, then the snippet config's radius, then
         * the CornerRadiusData, then the config's cornerRadius, then 0. For example, a
         * DataProvider row with no shape radius and a snippet config topRadius of 8 gets 8 dp in
         * pixels, whatever its CornerRadiusData says.
         */
        fun topRadius(position: Int): Float =
            base.getTopRadius(position) ?: configTopRadius(position) ?: base.getCornerRadiusData(position)?.topRadius ?: config?.cornerRadius ?: 0f

        /**
         * Follows the same chain as topRadius but with the bottom values; the snippet config's
         * value comes from bottomradius.
         */
        fun bottomRadius(position: Int): Float =
            base.getBottomRadius(position) ?: configBottomRadius(position) ?: base.getCornerRadiusData(position)?.bottomRadius ?: config?.cornerRadius ?: 0f
    }

    private class DecorationProviderStyle(private val p: DecorationProvider) : Style(p) {
        override val config get() = p.getDecorationConfig()
        /**
         * A null answer counts as draw; only an explicit false skips the row.
         */
        override fun shouldDraw(position: Int) = p.shouldDrawDecoration(position) != false
        override fun backgroundColor(parent: RecyclerView, position: Int) = p.getBgColor(position)
        override fun strokeColor(position: Int) = p.getStrokeColor(position)
    }

    private class DataProviderStyle(private val p: DataProvider) : Style(p) {
        override val config get() = p.getConfig()
        /**
         * The sense is inverted here: the provider says when to skip, and both null and false
         * draw.
         */
        override fun shouldDraw(position: Int) = p.shouldSkipDecoration(position) != true
        override fun backgroundColor(parent: RecyclerView, position: Int) = p.getBackgroundColor(position)
        override fun highlightColor(position: Int) = p.getHighlightColor(position)
        override fun highlightAlignment(position: Int) = p.getHighlightAlignment(position)
        /**
         * Snippet config radii are converted from dp here; the other sources in the chain are used
         * without conversion.
         */
        override fun configTopRadius(position: Int) =
            p.getSnippetConfigData(position)?.snippetConfig?.topRadius?.let { AtomicViewUtils.dpToPxFloat(it) }
        override fun configBottomRadius(position: Int) =
            p.getSnippetConfigData(position)?.snippetConfig?.bottomradius?.let { AtomicViewUtils.dpToPxFloat(it) }
    }

    private class DecorationDataProviderStyle(private val p: DecorationDataProvider) : Style(p) {
        override val config get() = p.getDecorationConfig()
        override fun shouldDraw(position: Int) = p.shouldDecorate(position) != false
        /**
         * A direct colour wins; otherwise the row's BackgroundColor colour data is resolved
         * against the list's context, which may still give null.
         */
        override fun backgroundColor(parent: RecyclerView, position: Int) =
            p.getBackgroundColor(position) ?: AtomicViewUtils.getColorFromData(parent.context, p.getBackgroundColorData(position)?.colorData)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * These scratch objects are shared by every row: each row overwrites them before drawing, and
     * drawHighlight reads them for the row in progress.
     */
    private val rect = RectF()
    private val path = Path()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !style.shouldDraw(position)) continue
            val background = style.backgroundColor(parent, position)
            val stroke = style.strokeColor(position)
            // A highlight alone draws nothing: a row with neither a fill nor a stroke colour is
            // skipped before its highlight is considered.
            if (background == null && stroke == null) continue
            // Adding the translation makes the card follow a row while the row is animated or
            // swiped.
            rect.set(
                child.left + child.translationX, child.top + child.translationY,
                child.right + child.translationX, child.bottom + child.translationY
            )
            val top = style.topRadius(position)
            val bottom = style.bottomRadius(position)
            path.reset()
            // The radii array holds x,y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners; for example, top 12 and bottom 0 gives a card rounded only on
            // top.
            path.addRoundRect(rect, floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom), Path.Direction.CW)
            background?.let {
                fillPaint.color = it
                c.drawPath(path, fillPaint)
            }
            // The bar is drawn after the fill and before the stroke, so the stroke outline stays
            // on top of it.
            style.highlightColor(position)?.let { drawHighlight(c, position, it) }
            stroke?.let {
                strokePaint.color = it
                // The width falls back to 1 dp; a stroke is centred on the path, so half of it
                // lies outside the row's bounds.
                strokePaint.strokeWidth = style.config?.strokeWidth ?: AtomicViewUtils.dpToPxFloat(1f)
                c.drawPath(path, strokePaint)
            }
        }
    }

    /** A bar of the highlight colour along the row's left edge, or its right for "right". */
    private fun drawHighlight(c: Canvas, position: Int, color: Int) {
        // The bar is 4 dp wide when the config gives no highlightWidth.
        val width = style.config?.highlightWidth ?: AtomicViewUtils.dpToPxFloat(4f)
        // A null or any other alignment gives the left bar; the comparison ignores case, so
        // "RIGHT" also goes to the right.
        val bar = if (style.highlightAlignment(position).equals(ALIGNMENT_RIGHT, ignoreCase = true)) {
            RectF(rect.right - width, rect.top, rect.right, rect.bottom)
        } else {
            RectF(rect.left, rect.top, rect.left + width, rect.bottom)
        }
        c.save()
        // Clipping to the rounded path makes the bar follow the card's corners, and save and
        // restore remove the clip before later rows are drawn.
        c.clipPath(path)
        // This reuses the fill paint, whose colour the next row's fill sets again before drawing.
        fillPaint.color = color
        c.drawRect(bar, fillPaint)
        c.restore()
    }

    companion object {
        const val ALIGNMENT_RIGHT = "right"
    }
}
