package com.zomato.gamification.trivia.models

import java.io.Serializable

/** The trivia lobby's data of the players live in the game, as its resource carries it to the page. */
class TriviaLivePeopleData : Serializable
