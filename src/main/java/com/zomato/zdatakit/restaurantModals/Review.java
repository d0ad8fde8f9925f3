/*
 * Holds a review as plain getters and setters over private fields, with no checks and no copying.
 * Each getter returns the stored reference, so changes to a returned map or list show in the
 * review. reviewTagMap, keyed by Integer, and reviewTags, keyed by String, are two separate tag
 * stores, and nothing here keeps them in step.
 */
package com.zomato.zdatakit.restaurantModals;

import com.zomato.zdatakit.interfaces.FeedData;
import com.zomato.zdatakit.userModals.UserCompact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A review a user wrote of a restaurant: its text with the tags marked in it ([reviewTagMap]: tag
 * position to tag text), rating, experience, photos and author; [reviewId] is 0 until the server
 * has it (a review with an id is an edit).
 */
public class Review implements Serializable, FeedData {

    private int reviewId;
    private String reviewUUId;
    private String reviewText;
    private Map<Integer, String> reviewTagMap;
    /**
     * The wildcard type accepts any HashMap whose values are some kind of ArrayList, but elements
     * read back are typed only as Object.
     */
    private HashMap<String, ? extends ArrayList<?>> reviewTags;
    /**
     * Defaults to 0 when unset, so an unrated review and a rating of 0 read the same.
     */
    private float rating;
    private String ratingId;
    private String experience;
    private String reviewTimeFriendly;
    private long timestamp;
    /**
     * Null until set; code that walks the photos must check for null first.
     */
    private ArrayList<ZPhotoDetails> photos;
    private UserCompact user;
    private RestaurantCompact restaurant;

    public int getReviewId() {
        return reviewId;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public String getReviewUUId() {
        return reviewUUId;
    }

    public void setReviewUUId(String reviewUUId) {
        this.reviewUUId = reviewUUId;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public Map<Integer, String> getReviewTagMap() {
        return reviewTagMap;
    }

    /**
     * Stores the caller's map itself, not a copy, so later edits to that map change this review.
     */
    public void setReviewTagMap(Map<Integer, String> reviewTagMap) {
        this.reviewTagMap = reviewTagMap;
    }

    public HashMap<String, ? extends ArrayList<?>> getReviewTags() {
        return reviewTags;
    }

    /**
     * Also stores the reference as given; a null here leaves getReviewTags returning null.
     */
    public void setReviewTags(HashMap<String, ? extends ArrayList<?>> reviewTags) {
        this.reviewTags = reviewTags;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getReviewTimeFriendly() {
        return reviewTimeFriendly;
    }

    public void setReviewTimeFriendly(String reviewTimeFriendly) {
        this.reviewTimeFriendly = reviewTimeFriendly;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ArrayList<ZPhotoDetails> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<ZPhotoDetails> photos) {
        this.photos = photos;
    }

    public UserCompact getUser() {
        return user;
    }

    public void setUser(UserCompact user) {
        this.user = user;
    }

    public RestaurantCompact getRestaurant() {
        return restaurant;
    }
}
