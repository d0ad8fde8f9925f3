/*
 * Holds a pending upload as plain getters and setters that store and return references, with no
 * checks or copies. Unlike Review it has no Gson annotations. Its Integer-keyed tag map is a
 * HashMap named tagReviewMap, and reviewTags has the same wildcard type as in Review. Numbers
 * start at 0 and objects at null until set, so an item built without setRequestCode has a request
 * code of 0, which is neither of the two codes.
 */
package com.zomato.zdatakit.userModals;

import com.zomato.android.zcommons.data.SelectedPhoto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A review waiting in the upload queue: the restaurant it is of, its text, tags, rating and
 * photos; [requestCode] tells a new review (100) from an edit (101).
 */
public class UploadObject implements Serializable {

    private int requestCode;
    private int resId;
    private String resName;
    private String imageUri;
    /**
     * Defaults to 0; nothing in this class ties revId to the request code, so callers must set the
     * two so they agree.
     */
    private int revId;
    private String reviewUUID;
    private String review;
    private String experience;
    private String ratingId;
    private float rating;
    /**
     * Typed HashMap, not Map as in Review, so a Review's tag map must be a HashMap, or be copied
     * into one, before it can be set here.
     */
    private HashMap<Integer, String> tagReviewMap;
    /**
     * The wildcard accepts any HashMap of ArrayList values, but elements read back are typed only
     * as Object.
     */
    private HashMap<String, ? extends ArrayList<?>> reviewTags;
    private long timeStamp;
    private int shareFb;
    /**
     * Holds SelectedPhoto items rather than the ZPhotoDetails that Review carries, so photos have
     * to be converted when turning one into the other.
     */
    private ArrayList<SelectedPhoto> selectedPhotos;
    private String jumboTrigger;

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getResName() {
        return resName;
    }

    public void setResName(String resName) {
        this.resName = resName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public int getRevId() {
        return revId;
    }

    public void setRevId(int revId) {
        this.revId = revId;
    }

    public String getReviewUUID() {
        return reviewUUID;
    }

    public void setReviewUUID(String reviewUUID) {
        this.reviewUUID = reviewUUID;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getRatingId() {
        return ratingId;
    }

    public void setRatingId(String ratingId) {
        this.ratingId = ratingId;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public HashMap<Integer, String> getTagReviewMap() {
        return tagReviewMap;
    }

    public void setTagReviewMap(HashMap<Integer, String> tagReviewMap) {
        this.tagReviewMap = tagReviewMap;
    }

    public HashMap<String, ? extends ArrayList<?>> getReviewTags() {
        return reviewTags;
    }

    public void setReviewTags(HashMap<String, ? extends ArrayList<?>> reviewTags) {
        this.reviewTags = reviewTags;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getShareFb() {
        return shareFb;
    }

    public void setShareFb(int shareFb) {
        this.shareFb = shareFb;
    }

    public ArrayList<SelectedPhoto> getSelectedPhotos() {
        return selectedPhotos;
    }

    /**
     * Stores the given list itself; adding photos to that list later changes this upload object.
     */
    public void setSelectedPhotos(ArrayList<SelectedPhoto> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
    }

    public String getJumboTrigger() {
        return jumboTrigger;
    }

    public void setJumboTrigger(String jumboTrigger) {
        this.jumboTrigger = jumboTrigger;
    }
}
