/*
 * Maps one photo to JSON through Gson: each field is exposed and tied to a JSON key, and the
 * accessors read and write the fields with no checks. When a key is absent, the boolean fields
 * stay false and the string fields stay null.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A photo of a restaurant or review: its id, full and thumbnail urls, and whether it still exists on the server. */
public class ZPhotoDetails implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("thumb_url")
    private String thumbUrl;

    @Expose
    @SerializedName("exists")
    private boolean exists;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public boolean getExists() {
        return exists;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    /**
     * Declared after the accessors, but Gson maps fields by their annotations, so the position in
     * the class changes nothing.
     */
    @Expose
    @SerializedName("is_liked_by_user")
    private boolean isLikedByUser;

    public boolean isLikedByUser() {
        return isLikedByUser;
    }

    public void setLikedByUser(boolean likedByUser) {
        this.isLikedByUser = likedByUser;
    }
}
