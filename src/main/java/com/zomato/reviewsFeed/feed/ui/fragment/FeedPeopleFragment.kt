package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import com.zomato.android.zcommons.baseClasses.BaseFragment
import java.io.Serializable

/** The list of people of a feed post, of the kind its [TypeData] names (argument "type_data"). */
class FeedPeopleFragment : BaseFragment() {

    /** Which people a feed post's list shows. */
    data class TypeData(val type: String? = null) : Serializable

    val typeData: TypeData?
        get() = arguments?.getSerializable(ARG_TYPE_DATA) as? TypeData

    companion object {
        const val ARG_TYPE_DATA = "type_data"

        @JvmStatic
        fun newInstance(data: TypeData?): FeedPeopleFragment = FeedPeopleFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_TYPE_DATA, data) }
        }
    }
}
