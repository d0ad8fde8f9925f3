package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A dialog over the dimmed page that shows a list ([rv]); the pages that open it fill the list and
 * cap its height.
 */
open class ZBlurDialogFragment : DialogFragment() {

    lateinit var rv: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rv = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }
        return rv
    }
}
