package com.application.zomato.user.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R

/**
 * The stats of a user, shown over their profile: their name and how many reviews they wrote, from
 * the arguments the profile passes ("stats_user_name", "stats_num_reviews", ...).
 */
class UserStatFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_stat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        view.findViewById<TextView>(R.id.user_name).text = args.getString("stats_user_name")
        val reviews = args.getInt("stats_num_reviews")
        view.findViewById<TextView>(R.id.review_count).text =
            resources.getQuantityString(R.plurals.user_reviews_count, reviews, reviews)
    }

    companion object {
        /** The stats of the user in [args]; [isCancelable] lets a tap outside close them, [showAsDialog] shows them over the page. */
        @JvmStatic
        fun newInstance(args: Bundle, isCancelable: Boolean, showAsDialog: Boolean): UserStatFragment =
            UserStatFragment().apply {
                arguments = args
                this.isCancelable = isCancelable
                showsDialog = showAsDialog
            }

        @JvmStatic
        fun getInstance(args: Bundle, isCancelable: Boolean, showAsDialog: Boolean): UserStatFragment =
            newInstance(args, isCancelable, showAsDialog)
    }
}
