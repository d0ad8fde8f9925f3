package com.zomato.gamification.handcricket.lobby

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The hand cricket lobby page; its companion is what the shared observers read before forwarding. */
class HCLobbyFragment : Fragment() {
    val viewModel: HCLobbyViewModel? by lazy { ViewModelProvider(this)[HCLobbyViewModel::class.java] }

    companion object
}
