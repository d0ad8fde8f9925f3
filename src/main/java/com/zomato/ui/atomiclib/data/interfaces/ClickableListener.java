package com.zomato.ui.atomiclib.data.interfaces;

import android.view.View;

/**
 * Told of a tap on a view it was set on. A Java interface so that implementers may take the view
 * as nullable or not.
 */
public interface ClickableListener extends View.OnClickListener {
    void onClick(View view);
}
