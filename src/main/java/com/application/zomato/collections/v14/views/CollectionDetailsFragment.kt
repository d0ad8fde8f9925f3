/*
 * Shows a collection's rows as a vertical list built in code rather than from a layout file. One
 * UniversalAdapter, made when the fragment is constructed, is set on every RecyclerView that
 * onCreateView creates. The view model is fetched on first use from a provider scoped to this
 * fragment.
 */
package com.application.zomato.collections.v14.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** A collection's page: its rows in a list, which [collectionDetailsViewModel] hears about once shown. */
class CollectionDetailsFragment : BaseFragment() {

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    val collectionDetailsViewModel: CollectionDetailsViewModel by lazy {
        ViewModelProvider(this)[CollectionDetailsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified, since inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@CollectionDetailsFragment.adapter
        }
}
