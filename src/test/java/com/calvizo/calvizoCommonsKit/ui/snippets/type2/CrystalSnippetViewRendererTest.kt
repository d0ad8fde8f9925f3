package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrystalSnippetViewRendererTest {

    private fun buttonsOf(view: View): List<ZButton> =
        if (view is ZButton) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { buttonsOf(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun eachButtonOfARenderedSnippetHandsItsTapToTheInteraction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val taps = ArrayList<String>()
        val interaction = object : CrystalSnippetInteraction {
            override fun onCrystalSnippetType2FirstButtonClicked(snippetData: CrystalSnippetDataType2?) {
                taps.add("first:" + snippetData?.leftButton?.text)
            }
            override fun onCrystalSnippetType2SecondButtonClicked(snippetData: CrystalSnippetDataType2?) {
                taps.add("second:" + snippetData?.rightButton?.text)
            }
        }
        val renderer = CrystalSnippetViewRenderer(interaction)
        val holder = renderer.createViewHolder(FrameLayout(activity)) as UniversalRvViewHolder
        val data = CrystalSnippetDataType2(
            leftButton = ButtonData().apply { text = "Call rider" },
            rightButton = ButtonData().apply { text = "Help" }
        )
        renderer.bindView(data, holder)

        val (first, second) = buttonsOf(holder.itemView)
        first.performClick()
        second.performClick()
        assertEquals(listOf("first:Call rider", "second:Help"), taps)
    }
}
