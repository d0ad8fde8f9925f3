/*
 * Checks SnippetRendererUtils.getRenderers: renderers passed by a page come before the library's
 * own, and the combined list drives a UniversalAdapter. Two examples go through that adapter: an
 * EmptySnippetData row gets its spacing as its height, and a tapped section header is passed to
 * the listener given to getRenderers.
 */
package com.zomato.ui.lib.utils

import android.app.Activity
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnippetRendererUtilsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun pageRenderersComeFirstAndTheLibDrawsEmptyRows() {
        val own = EmptySnippetVR()
        // No listener is passed here, and the page's own renderer must come first in the list.
        val renderers = SnippetRendererUtils.getRenderers(null, listOf(own))
        assertTrue("a page's renderer wins over the lib's", renderers.first() === own)

        val adapter = UniversalAdapter(renderers)
        adapter.setItems(listOf(EmptySnippetData(spacingTop = 24)))
        val parent = FrameLayout(activity)
        // The view type for position 0 selects the renderer that builds this holder, and binding
        // then applies the row's data.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The asserted height equals the spacingTop value of 24.
        assertEquals(24, holder.itemView.layoutParams.height)
    }

    @Test
    fun aTappedSectionHeaderGoesToThePagesListener() {
        val tapped = mutableListOf<String?>()
        val listener = object : SnippetHeaderType4View.Listener {
            override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) { tapped += data?.title?.text }
        }
        // With no page renderers, the header is drawn by the library's renderer, which passes on
        // the given listener.
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(listener, emptyList()))
        adapter.setItems(listOf(SnippetHeaderType4DataV2(title = TextData("Nearby"))))
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // A tap on the whole header row reports the bound data, and the listener records its title
        // text.
        holder.itemView.performClick()
        assertEquals(listOf("Nearby"), tapped)
    }
}
