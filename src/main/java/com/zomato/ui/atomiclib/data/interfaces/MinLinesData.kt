package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data of a card in a row of cards that share heights: the fewest lines its title and subtitles
 * take, raised to the row's largest (Integer.MIN_VALUE when unset).
 */
interface MinLinesData {
    var titleMinLines: Int
    var subtitleMinLines: Int
    var subtitle2MinLines: Int
}
