package com.zomato.chatsdk.activities

import androidx.appcompat.app.AppCompatActivity

/** The chat's page for raising a new support ticket; its back button leaves it. */
class NewTicketActivity : AppCompatActivity() {
    companion object
}
