package com.zomato.reviewsFeed.feed.ui.fragment

import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseFeedPostFragmentTest {

    private class Post(val name: String) : UniversalRvData

    private class PostsFragment : BaseFeedPostFragment<BaseFeedViewModel>() {
        override val viewModel = BaseFeedViewModel()
        override val rvAdapter = UniversalAdapter(mutableListOf<Any>())
        override fun handleAction(actionItemData: ActionItemData) {}
        override fun onEmptyClick() {}
        override fun loadMore() {}
        override fun resetToNormal() { viewModel.requestType = RequestType.NORMAL }
        override fun onRefresh() {}
        override fun onPostKeyChanged(postKey: String) {}
    }

    private fun PostsFragment.shown() = rvAdapter.items.map { (it as? Post)?.name ?: it.javaClass.simpleName }

    @Test
    fun aLoadMoreResultIsAppendedAfterItsLoaderAndANormalOneReplacesTheList() {
        val fragment = PostsFragment()
        fragment.setResource(Resource.success(listOf(Post("a"), Post("b"))))

        fragment.viewModel.requestType = RequestType.LOAD_MORE
        fragment.setResource(Resource.loading())
        assertEquals(listOf("a", "b", "LoadMoreData"), fragment.shown())
        fragment.setResource(Resource.success(listOf(Post("c"))))
        assertEquals(listOf("a", "b", "c"), fragment.shown())
        assertEquals("the next request is a normal one again", RequestType.NORMAL, fragment.viewModel.requestType)

        fragment.setResource(Resource.success(listOf(Post("d"))))
        assertEquals(listOf("d"), fragment.shown())
    }
}
