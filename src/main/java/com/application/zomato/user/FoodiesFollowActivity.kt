package com.application.zomato.user

import androidx.appcompat.app.AppCompatActivity

/** The page of foodies a user follows; its close button finishes it. */
class FoodiesFollowActivity : AppCompatActivity()
