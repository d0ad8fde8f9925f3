package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/**
 * Margins and paddings of a snippet, each a dimension resource id (0 means none), and an optional
 * width and height resource.
 */
data class LayoutConfigData(
    var marginTop: Int = 0,
    var marginBottom: Int = 0,
    var marginStart: Int = 0,
    var marginEnd: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var gravity: Int = 0,
    var layoutGravity: Int = 0
) : Serializable {

    /** Only a top padding resource; taken by name. */
    constructor(topPaddingResource: Int) : this(paddingTop = topPaddingResource)

    /** Only a start padding resource; taken by name. */
    constructor(paddingStartRes: Int?) : this(paddingStart = paddingStartRes ?: 0)

    /**
     * The decompiled form Java callers use: all ten values and the defaults mask (the masked values
     * come as their default, 0) with its unused marker.
     */
    constructor(
        marginTop: Int, marginBottom: Int, marginStart: Int, marginEnd: Int, paddingTop: Int, paddingBottom: Int,
        paddingStart: Int, paddingEnd: Int, width: Int, height: Int, @Suppress("UNUSED_PARAMETER") mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(marginTop, marginBottom, marginStart, marginEnd, paddingTop, paddingBottom, paddingStart, paddingEnd, width, height)

    /**
     * Spacing as outer (margins) and inner (paddings) resources, each on both sides of its axis; taken by name only
     * (positional calls resolve to the primary constructor, whose Int parameters are more specific).
     */
    constructor(
        resOuterVerticalSpacing: Int?, resOuterHorizontalSpacing: Int?, resInnerHorizontalSpacing: Int?, resInnerVerticalSpacing: Int? = null
    ) : this(
        resOuterVerticalSpacing ?: 0, resOuterVerticalSpacing ?: 0, resOuterHorizontalSpacing ?: 0, resOuterHorizontalSpacing ?: 0,
        resInnerVerticalSpacing ?: 0, resInnerVerticalSpacing ?: 0, resInnerHorizontalSpacing ?: 0, resInnerHorizontalSpacing ?: 0
    )

    /** Top and left (start) padding resources only; taken by name. */
    constructor(topSpacing: Int, leftSpacing: Int) : this(paddingTop = topSpacing, paddingStart = leftSpacing)

    /** Paddings by left, top, right and bottom (left as start, right as end); taken by name only, as the one above. */
    constructor(paddingLeft: Int, paddingTop: Int?, paddingRight: Int, paddingBottom: Int) :
        this(paddingTop = paddingTop ?: 0, paddingBottom = paddingBottom, paddingStart = paddingLeft, paddingEnd = paddingRight)

    /**
     * Margin resources on each side; taken by name only, as the one above (the nullable start and end keep
     * it apart from the padding forms).
     */
    constructor(marginTopResValue: Int, marginBottomResValue: Int, marginStartResValue: Int?, marginEndResValue: Int?) :
        this(marginTop = marginTopResValue, marginBottom = marginBottomResValue, marginStart = marginStartResValue ?: 0, marginEnd = marginEndResValue ?: 0)

    /** Paddings by spacing token on each side; taken by name only, as the one above. */
    constructor(topSpacingToken: Int, bottomSpacingToken: Int, startSpacingToken: Int, endSpacingToken: Int?) :
        this(paddingTop = topSpacingToken, paddingBottom = bottomSpacingToken, paddingStart = startSpacingToken, paddingEnd = endSpacingToken ?: 0)
}
