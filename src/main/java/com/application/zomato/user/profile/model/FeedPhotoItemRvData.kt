package com.application.zomato.user.profile.model

/** A photo row of a feed list; FeedPhotoListener reports its selection toggles. */
class FeedPhotoItemRvData
