package com.application.zomato.user.profile.beenhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.databinding.FragmentBeenHereBinding
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A user's "been there" places, a paged list: the list's load state shows as its load-more row, or
 * over the whole page ([binding]'s overlay) while the list is empty.
 */
class BeenHereFragment : Fragment() {

    /** The page's host loads the list again (the overlay's retry). */
    interface RefreshListener {
        fun onBeenHereRefresh()
    }

    lateinit var binding: FragmentBeenHereBinding

    @Suppress("UNCHECKED_CAST")
    var pagedAdapter: UniversalAdapter? = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
    val adapter: UniversalAdapter? get() = pagedAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBeenHereBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pagedAdapter
    }

    fun hideOverlay() {
        binding.nitroOverlay.setItem(NitroOverlayData())
    }

    fun refreshData() {
        (parentFragment as? RefreshListener ?: activity as? RefreshListener)?.onBeenHereRefresh()
    }
}
