package com.zomato.gamification.handcricket.lobby

import androidx.fragment.app.Fragment

/** The hand cricket lobby page; its companion is what the shared observers read before forwarding. */
class HCLobbyFragment : Fragment() {

    companion object
}
