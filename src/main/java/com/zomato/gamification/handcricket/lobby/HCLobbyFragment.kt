package com.zomato.gamification.handcricket.lobby

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable

/** The hand cricket lobby page; its companion is what the shared observers read before forwarding. */
class HCLobbyFragment : Fragment() {
    val viewModel: HCLobbyViewModel? by lazy { ViewModelProvider(this)[HCLobbyViewModel::class.java] }

    /** What the lobby opened with: its page type and the body its page is asked with. */
    class InitModel(val pageType: String?, var postBody: String?) : Serializable

    var initModel: InitModel? = null
    var appBarLayout: AppBarLayout? = null
    var recyclerView: RecyclerView? = null

    companion object
}
