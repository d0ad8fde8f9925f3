package com.zomato.ui.atomiclib.utils.rv.interfaces;

/**
 * Row data that gives the radii of its top and bottom corners, in pixels (null: no rounding).
 */
public interface CornerRadiusProvider {
    Float getTopRadius();

    Float getBottomRadius();
}
