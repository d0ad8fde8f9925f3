package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemDecorationData
import com.zomato.ui.lib.data.SnippetConfigData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SnippetDecorationHelperTest {

    private class RecordingCanvas : Canvas() {
        val fills = mutableListOf<Int>()
        val bars = mutableListOf<RectF>()
        override fun drawPath(path: Path, paint: Paint) {
            if (paint.style == Paint.Style.FILL) fills += paint.color
        }
        override fun drawRect(rect: RectF, paint: Paint) {
            bars += RectF(rect)
        }
    }

    private fun list(rows: Int): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 50) }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
                override fun getItemCount() = rows
            }
            measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 100, 300)
        }
    }

    @Test
    fun skippedAndColourlessRowsAreNotDrawnAndARightHighlightSitsOnTheRightEdge() {
        val provider = object : SnippetDecorationHelper.DataProvider {
            override fun getSnippetConfigData(position: Int): SnippetConfigData? = null
            override fun shouldSkipDecoration(position: Int) = position == 1
            override fun getHighlightAlignment(position: Int) = "right"
            override fun getHighlightColor(position: Int) = if (position == 0) Color.RED else null
            override fun getItemDecorationData(position: Int): ItemDecorationData? = null
            override fun getConfig() = SnippetDecorationHelper.DecorationConfig(highlightWidth = 4f)
            override fun getBackgroundColor(position: Int) = if (position == 2) null else Color.BLUE
            override fun getTopRadius(position: Int): Float? = null
            override fun getBottomRadius(position: Int): Float? = null
            override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
            override fun getElevation(position: Int): Float? = null
        }
        val recyclerView = list(3)
        val canvas = RecordingCanvas()

        SnippetDecorationHelper(provider).onDraw(canvas, recyclerView, RecyclerView.State())

        assertEquals(listOf(Color.BLUE), canvas.fills)
        assertEquals(listOf(RectF(96f, 0f, 100f, 50f)), canvas.bars)
    }
}
