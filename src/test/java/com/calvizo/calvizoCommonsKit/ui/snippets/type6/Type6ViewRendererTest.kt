/*
 * Two Robolectric tests of CrystalSnippetType6View. The first goes through Type6ViewRenderer and
 * checks that the bound title appears among the view's direct TextView children, and that the
 * view's listener forwards a snippet but not null. The second builds the view directly and shows a
 * tap reaches Type6Interaction only when the data has a clickAction. Both record each tapped title
 * in a list and compare the whole list at the end.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Type6ViewRendererTest {

    @Test
    fun aRenderedSnippetShowsItsTitleAndHandsItsTapsToTheInteraction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = ArrayList<String?>()
        val interaction = object : Type6Interaction {
            override fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, snippetData: CrystalSnippetDataType6) = Unit
            override fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6) {
                tapped.add(snippetData.titleData?.text)
            }
        }
        val renderer = Type6ViewRenderer(interaction)
        val holder = renderer.createViewHolder(FrameLayout(activity)) as UniversalRvViewHolder
        val data = CrystalSnippetDataType6(titleData = TextData("Your order is on its way"))
        renderer.bindView(data, holder)

        val view = holder.itemView as CrystalSnippetType6View
        // Only direct children are searched, so the title must sit at the top level of the view,
        // not inside a nested group.
        val texts = (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), "Your order is on its way" in texts)

        // Passes the bound snippet and then null; only one title is recorded, so the listener
        // drops the null call before it reaches the interaction.
        view.listener.onCrystalSnippetType6Clicked(view.snippetData)
        view.listener.onCrystalSnippetType6Clicked(null)
        assertEquals(listOf("Your order is on its way"), tapped)
    }

    @Test
    fun aTapOnTheSnippetGoesToTheInteractionOnlyWhenItHasAnAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = ArrayList<String?>()
        val view = CrystalSnippetType6View(activity, interaction = object : Type6Interaction {
            override fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, snippetData: CrystalSnippetDataType6) = Unit
            override fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6) {
                tapped.add(snippetData.titleData?.text)
            }
        })
        // This data has no clickAction, so the click that follows must record nothing.
        view.setData(CrystalSnippetDataType6(titleData = TextData("No action")))
        view.performClick()
        view.setData(CrystalSnippetDataType6(titleData = TextData("Track order"), clickAction = ActionItemData("open_order")))
        view.performClick()
        // Only the second click, on data with the "open_order" action, reached the interaction.
        assertEquals(listOf("Track order"), tapped)
    }
}
