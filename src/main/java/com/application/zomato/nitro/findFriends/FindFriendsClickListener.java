/*
 * Re-runs the friends load when the overlay's refresh control is clicked. It reaches the loader
 * through the adapter's listener and then the owning activity.
 */
package com.application.zomato.nitro.findFriends;

import android.view.View;

import com.zomato.ui.atomiclib.data.interfaces.ClickableListener;

public final class FindFriendsClickListener implements ClickableListener {
    public final FriendsAdapter adapter;

    public FindFriendsClickListener(FriendsAdapter friendsAdapter) {
        this.adapter = friendsAdapter;
    }

    @Override
    public final void onClick(View view) {
        FriendsAdapter.Listener listener = this.adapter.listener;
        // The listener is assumed to be a FindFriendsCallback. The click does nothing while no
        // listener is set or before onCreate has created the loader.
        if (listener != null) {
            FriendsLoader friendsLoader = ((FindFriendsCallback) listener).activity.friendsLoader;
            if (friendsLoader != null) {
                friendsLoader.load();
            }
        }
    }
}
