package com.library.zomato.ordering.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.databinding.FragmentLeaderBoardBinding
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The leaderboard: its rows from [getViewModel]; the header's arrows load another period from its
 * endpoint. [bottomContainerHeight] is the height of the user's own row, measured once.
 */
class LeaderBoardFragment : BaseFragment() {

    private lateinit var viewModel: LeaderBoardViewModel

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    var bottomContainerHeight: Float = 0f
    var topContainerHeight: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[LeaderBoardViewModel::class.java]
    }

    var binding: FragmentLeaderBoardBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentLeaderBoardBinding.inflate(inflater, container, false).also { binding = it }.root.also {
            binding?.recyclerView?.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@LeaderBoardFragment.adapter
            }
        }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.rows.observe(viewLifecycleOwner) { resource -> resource.data?.let { adapter.setItems(it) } }
        if (savedInstanceState == null || viewModel.rows.value == null) {
            arguments?.getString(KEY_URL)?.let { viewModel.requestFromStartWithEndpoint(it, arguments?.getString(KEY_POST_PARAMS)) }
        }
    }

    fun getViewModel(): LeaderBoardViewModel = viewModel

    fun refreshLeaderBoard() {
        viewModel.setRequestType(RequestType.PULL_TO_REFRESH)
        viewModel.refresh()
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_POST_PARAMS = "post_params"
    }

    /** The full heights of the user's bottom and top rows, which shrink as the app bar collapses. */
    val userBottomContainerHeight: Float
        get() = bottomContainerHeight

    val userTopContainerHeight: Float
        get() = topContainerHeight

    /** The full height of the bubble under the user's rows, read from layout once it has one. */
    var tooltipHeight: Float = 0f
        get() {
            if (field < 1.0f) field = binding?.llToolTip?.parentTooltip?.height?.toFloat() ?: 0f
            return field
        }
}
