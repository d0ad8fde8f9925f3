/*
 * Tests ItemImageInstructionVH bound to the real item_image_instruction layout, with a listener
 * that records each callback by name. One test binds the default state and checks that only the
 * upload area shows and that a tap asks for an image. The other binds the final state and checks
 * the error text, the right icon, and which action each tap sends on. Both tests share calls,
 * which is filled in the order the callbacks arrive.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.ItemImageInstructionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemImageInstructionVHTest {

    private val calls = mutableListOf<String>()
    /**
     * The layout is inflated with an activity context, so its themed views can be built.
     */
    private val view: View = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        .inflate(R.layout.item_image_instruction, null)
    /**
     * Only the four callbacks the tests check are recorded, together with the action type of any
     * action passed in. Both onImageInstructionClicked overloads do nothing.
     */
    private val holder = ItemImageInstructionVH(view, object : ItemImageInstructionVH.ItemImageActionListener {
        override fun onImageRemove(item: ItemImageInstructionData) { calls += "remove" }
        override fun onImageSelect(item: ItemImageInstructionData) { calls += "select" }
        override fun onActionClick(action: ActionItemData?, item: ItemImageInstructionData) { calls += "action ${action?.actionType}" }
        override fun onSecondaryActionClick(action: ActionItemData?, item: ItemImageInstructionData) { calls += "secondary ${action?.actionType}" }
        override fun onImageInstructionClicked(action: ActionItemData?, item: ItemImageInstructionData?) = Unit
        override fun onImageInstructionClicked(item: ItemImageInstructionData?) = Unit
    })

    private fun text(text: String) = ZTextData.create(22, TextData(text))

    @Test
    fun untilAnImageIsPickedOnlyTheUploadAreaShowsAndATapAsksForAnImage() {
        // With isDefault true, the defaultState title is the one shown, not the finalState title.
        val item = ItemImageInstructionData(
            isDefault = true,
            defaultState = ItemImageInstructionData.UiState(titleData = text("Add a photo for the cake")),
            finalState = ItemImageInstructionData.UiState(titleData = text("Photo added"))
        )
        holder.bindData(item)

        assertEquals("Add a photo for the cake", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(View.GONE, holder.userSelectedImageContainer.visibility)
        assertEquals(View.GONE, holder.previewImageContainer.visibility)
        assertEquals(View.GONE, holder.imageSeparator.visibility)
        // In the default state the upload area's top padding is set to sushi_spacing_extra.
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra), holder.uploadContainer.paddingTop)
        // With no image picked, a tap on the upload area calls onImageSelect.
        holder.uploadContainer.performClick()
        assertEquals(listOf("select"), calls)
    }

    @Test
    fun onceAnImageIsPickedTheFinalStateShowsItsIconWhoseTapRunsItsAction() {
        // With isDefault false, the finalState drives the view. Its right icon has its own
        // clickAction, and the state has a separate clickAction.
        val item = ItemImageInstructionData(
            isDefault = false,
            finalState = ItemImageInstructionData.UiState(
                titleData = text("Photo added"),
                rightIconData = ZIconData.create(IconData("e900", bgColor = ColorData("red", "500"), clickAction = ActionItemData("retake"))),
                clickAction = ActionItemData("open_preview")
            ),
            errorMessage = text("The photo is too dark")
        )
        holder.bindData(item)

        assertEquals("Photo added", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("The photo is too dark", view.findViewById<TextView>(R.id.error_message).text.toString())
        assertEquals(View.VISIBLE, holder.rightIconContainer.visibility)
        assertEquals(View.VISIBLE, holder.imageSeparator.visibility)
        // The item has no image url, so the container for the user's picked image stays hidden
        // even in the final state.
        assertEquals("a card without an image url is hidden", View.GONE, holder.userSelectedImageContainer.visibility)
        // A tap on the right icon goes to onSecondaryActionClick with the icon's action, and a tap
        // on the preview image goes to onActionClick with the state's action; calls records them
        // in tap order.
        holder.rightIconContainer.performClick()
        holder.previewImageView.performClick()
        assertEquals(listOf("secondary retake", "action open_preview"), calls)
    }
}
