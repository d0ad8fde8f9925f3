package com.zomato.gamification.trivia.cart

import com.zomato.gamification.trivia.generic.TriviaGenericFragment

/** The trivia game's cart page. */
class TriviaCartFragment : TriviaGenericFragment() {
    companion object
}
