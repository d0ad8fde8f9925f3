/*
 * Checks five image text snippet views the same way. Each gets a listener that records a tag with
 * the title text, is bound with the same JSON parsed into its own data class, and is tapped once.
 * The recorded order must follow the order in which the views are built, which shows each tap
 * reached its own listener with the bound data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext

import android.app.Activity
import com.google.gson.Gson
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetType2View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.ImageTextV2Type18View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetDataType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.ZV2ImageTextSnippetType76
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ImageTextV3Type25View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.V3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetType42
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTitleSubtitleViewClickTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val gson = Gson()
    /**
     * One title-only payload serves every data class, each of which reads title into titleData.
     */
    private val json = """{"title":{"text":"Dal"}}"""

    @Test
    fun aTapOnABoundSnippetGoesToItsListenerWithTheData() {
        val taps = mutableListOf<String?>()

        // This view is bound with InteractiveSnippetDataType1, and its Interaction is built from a
        // lambda, so it is a fun interface.
        InteractiveSnippetType2View(activity).apply {
            interaction = InteractiveSnippetType2View.Interaction { taps += "interactive2 ${it?.titleData?.text}" }
            setData(gson.fromJson(json, InteractiveSnippetDataType1::class.java))
        }.performClick()
        ImageTextV2Type18View(activity).apply {
            listener = object : ImageTextV2Type18View.Listener {
                override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) { taps += "v2type18 ${data?.titleData?.text}" }
            }
            setData(gson.fromJson(json, V2ImageTextSnippetDataType18::class.java))
        }.performClick()
        ZV2ImageTextSnippetType76(activity).apply {
            listener = object : ZV2ImageTextSnippetType76.Listener {
                override fun onV2ImageTextSnippetType76Clicked(data: ZV2ImageTextSnippetDataType76?) { taps += "v2type76 ${data?.titleData?.text}" }
            }
            setData(gson.fromJson(json, ZV2ImageTextSnippetDataType76::class.java))
        }.performClick()
        ImageTextV3Type25View(activity).apply {
            listener = object : ImageTextV3Type25View.Listener {
                override fun onZV3ImageTextSnippetType25Clicked(data: V3ImageTextSnippetDataType25?) { taps += "v3type25 ${data?.titleData?.text}" }
            }
            setData(gson.fromJson(json, V3ImageTextSnippetDataType25::class.java))
        }.performClick()
        ZV3ImageTextSnippetType42(activity).apply {
            listener = object : ZV3ImageTextSnippetType42.Listener {
                override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) { taps += "v3type42 ${data?.titleData?.text}" }
            }
            setData(gson.fromJson(json, ZV3ImageTextSnippetDataType42::class.java))
        }.performClick()

        // Each tag shows which listener fired and that the bound title came through. A missing or
        // extra tap would shift or lengthen the list.
        assertEquals(listOf("interactive2 Dal", "v2type18 Dal", "v2type76 Dal", "v3type25 Dal", "v3type42 Dal"), taps)
    }
}
