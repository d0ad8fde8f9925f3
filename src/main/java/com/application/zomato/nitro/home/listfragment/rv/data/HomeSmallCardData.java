/*
 * Holds the display values for one small home card and can sit in either kind of recycler list and
 * be serialized. The values come either from explicit arguments or are copied out of a
 * HomeRecommendationCard. After construction only the source, the card and the deeplink can be
 * changed.
 */
package com.application.zomato.nitro.home.listfragment.rv.data;

import com.application.zomato.nitro.home.data.HomeRecommendationCard;
import com.zomato.android.zcommons.recyclerview.RecyclerItem;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.io.Serializable;

public class HomeSmallCardData implements RecyclerItem, Serializable, UniversalRvData {

    private HomeRecommendationCard card;
    private String title;
    private String subTitle;
    private int noOfPlaces;
    private String imageUrl;
    private String logoImage;
    private String brandColor;
    /**
     * Defaults to 0, but every constructor overwrites it.
     */
    private int source = 0;
    private String deeplink;

    public HomeSmallCardData(String title, String subTitle, int noOfPlaces, String imageUrl, String logoImage, String brandColor, int source) {
        // Delegates with an empty deeplink, so cards built this way return "" from getDeeplink
        // rather than null.
        this(title, subTitle, noOfPlaces, imageUrl, logoImage, brandColor, source,"");
    }

    public HomeSmallCardData(String title, String subTitle, int noOfPlaces, String imageUrl, String logoImage, String brandColor, int source,String deeplink) {
        this.title = title;
        this.subTitle = subTitle;
        this.noOfPlaces = noOfPlaces;
        this.imageUrl = imageUrl;
        this.logoImage = logoImage;
        this.brandColor = brandColor;
        this.source = source;
        this.deeplink = deeplink;
    }

    /**
     * Copies each value out of the card once, so the fields do not follow later changes to the
     * card; a null card throws NullPointerException on the first getter call.
     */
    public HomeSmallCardData(HomeRecommendationCard card, int source) {
        this.title = card.getTitle();
        this.subTitle = card.getSubtitle();
        this.noOfPlaces = card.getCountItems();
        this.imageUrl = card.getMainImage();
        this.logoImage = card.getLogoImage();
        this.brandColor = card.getCardColor();
        this.source = source;
        this.deeplink = card.getDeeplink();
        // Only this constructor keeps the card; the others leave getCard returning null until
        // setCard is called.
        this.card = card;
    }

    public HomeRecommendationCard getCard() {
        return card;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getNoOfPlaces() {
        return noOfPlaces;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setCard(HomeRecommendationCard card) {
        this.card = card;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    /**
     * Fixed item type 110, distinct from the header's 114.
     */
    @Override
    public int getType() {
        return 110;
    }
}
