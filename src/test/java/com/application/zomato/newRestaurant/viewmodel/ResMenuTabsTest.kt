package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.MutableLiveData
import com.application.zomato.newRestaurant.view.ResMenuViewModelCallbackImpl
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.data.TabsMetadata
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.MasterApiRepo
import com.library.zomato.ordering.menucart.repo.MasterApiRepoStub
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The menu page's tabs follow its master api answer (ResourceExtractor 0). */
@RunWith(RobolectricTestRunner::class)
class ResMenuTabsTest {

    @Test
    fun thePagesTabsAreTheMasterAnswersTabsAndNoneWhileItReloads() {
        val answer = MutableLiveData<Resource<MasterApiResponseData>>()
        val repo = object : MasterApiRepo by MasterApiRepoStub() {
            override val masterApiResponse = answer
        }
        val page = object : ResMenuViewModelImpl.ViewModelListener {
            override fun handleClickAction(clickAction: ActionItemData?) = Unit
        }
        val viewModel = ResMenuViewModelImpl(
            ResMenuInitModel(18001, ResMenuInitModel.Flow.MENU),
            ResMenuViewModelCallbackImpl(page),
            WeakReference(page),
            repo
        )
        viewModel.tabsLD.observeForever { }

        answer.value = Resource.success(
            MasterApiResponseData(
                tabsMetadata = TabsMetadata(
                    listOf(TabsMetadata.Tab(id = "menu", isSelected = true), TabsMetadata.Tab(id = "reviews"))
                )
            )
        )
        assertEquals(listOf("menu", "reviews"), viewModel.tabsLD.value?.map { it.id })

        answer.value = Resource.loading()
        assertEquals(emptyList<TabsMetadata.Tab>(), viewModel.tabsLD.value)
    }
}
