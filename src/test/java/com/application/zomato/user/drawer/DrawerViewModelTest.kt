package com.application.zomato.user.drawer

import android.os.Looper
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.SideBarContainer
import com.application.zomato.tabbed.data.SideBarItem
import com.application.zomato.tabbed.data.TabData2
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerViewModelTest {

    @Test
    fun headerImageClickSendsTheImagesActionAndAClickWithoutActionShowsTheMessage() {
        val viewModel = DrawerViewModel()
        val action = ActionItemData("deeplink")
        viewModel.headerData.value = TabData2(HeaderData(image = ImageData().apply { clickAction = action }))

        viewModel.postHeaderImageClick()
        viewModel.handleClickAction(null, "Sign in to continue")
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(action, viewModel.actionClickEvent.value?.getContent())
        assertEquals("Sign in to continue", viewModel.messageEvent.value?.getContent())
    }

    @Test
    fun sideBarItemIconAndTitleComeFromTheDrawerAdapters() {
        val viewModel = DrawerViewModel()
        viewModel.firstItemIcon.observeForever {}
        viewModel.secondItemText.observeForever {}
        viewModel.headerData.value = TabData2(sideBarContainer = SideBarContainer(listOf(SideBarItem(iconData = IconData("e801")), SideBarItem(TextData("Settings")))))

        assertEquals("e801", viewModel.firstItemIcon.value)
        assertEquals("Settings", viewModel.secondItemText.value)
    }
}
