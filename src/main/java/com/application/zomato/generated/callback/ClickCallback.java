package com.application.zomato.generated.callback;

import android.view.View;

/** A click listener of a binding: passes each click with its source id to the binding's Listener. */
public final class ClickCallback implements View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public ClickCallback(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(view, sourceId);
    }

    /** The binding that handles the clicks. */
    public interface Listener {
        void _internalCallbackOnClick(View view, int sourceId);
    }
}
