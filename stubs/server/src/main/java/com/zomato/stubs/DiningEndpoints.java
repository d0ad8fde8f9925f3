/*
 * Stand-in for the app's server (stubs/): dining endpoints. The restaurant page (res_page_v2) is
 * computed from the small restaurant list below, whose places are DataSet's.
 */
package com.zomato.stubs;

import java.util.List;
import java.util.Map;

public final class DiningEndpoints {

    private DiningEndpoints() {
    }

    /** A dine-in restaurant at one of DataSet's places. */
    static final class Restaurant {
        final int id;
        final String name;
        final String cuisines;
        final double rating;
        final int placeId;

        Restaurant(int id, String name, String cuisines, double rating, int placeId) {
            this.id = id;
            this.name = name;
            this.cuisines = cuisines;
            this.rating = rating;
            this.placeId = placeId;
        }

        DataSet.Place place() {
            for (DataSet.Place place : DataSet.PLACES) if (place.id == placeId) return place;
            throw new IllegalStateException("no place " + placeId);
        }
    }

    static final List<Restaurant> RESTAURANTS = List.of(
        new Restaurant(18001, "Saravana Bhavan", "South Indian", 4.3, 101),
        new Restaurant(18002, "Social", "Continental, North Indian", 4.1, 102),
        new Restaurant(18003, "Farzi Cafe", "Modern Indian", 4.4, 103),
        new Restaurant(18301, "Bastian", "Seafood", 4.5, 301),
        new Restaurant(18302, "The Bombay Canteen", "Modern Indian", 4.6, 302),
        new Restaurant(18401, "Toit", "Pub food", 4.5, 401),
        new Restaurant(18402, "Truffles", "Burgers, American", 4.4, 402));

    public static void register(StubServer server) {
        server.route("gw/dining/res_page_v2", DiningEndpoints::resPage);
    }

    static Restaurant restaurant(Integer id) {
        if (id == null) return null;
        for (Restaurant restaurant : RESTAURANTS) if (restaurant.id == id) return restaurant;
        return null;
    }

    /** The page of restaurant res_id: its name, locality and rating, a directions tag, book/pay buttons. */
    static Object resPage(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        Restaurant restaurant = restaurant(resId);
        if (restaurant == null) return Json.obj("status", "failed", "message", "This restaurant is not available");
        DataSet.Place place = restaurant.place();
        String city = DataSet.city(place.cityId).name;
        return Json.obj(
            "status", "success",
            "header", Json.obj("collapsed_state", Json.obj("title", text(restaurant.name))),
            "top_container", Json.obj(
                "info_container", Json.obj(
                    "title", text(restaurant.cuisines + " · " + place.name + ", " + city),
                    "click_action", deeplink("zomato://dining/res_info?res_id=" + restaurant.id)),
                "bottom_tag", Json.obj(
                    "title", text("★ " + restaurant.rating),
                    "click_action", deeplink("zomato://reviews?res_id=" + restaurant.id))),
            "results", List.of(),
            "bottom_container", Json.obj(
                "button1", Json.obj("text", "Book a table",
                    "click_action", deeplink("zomato://dining/book?res_id=" + restaurant.id)),
                "button2", Json.obj("text", "Pay bill",
                    "click_action", deeplink("zomato://zpay?res_id=" + restaurant.id))));
    }

    static Map<String, Object> text(String value) {
        return Json.obj("text", value);
    }

    static Map<String, Object> deeplink(String url) {
        return Json.obj("type", "deeplink", "data", Json.obj("url", url));
    }
}
