/*
 * Stand-in for the app's server (stubs/): the binge-watch page of a show.
 * - watch/binge (query show_id): the show's header (poster), the sheet's three lines (genre and
 *   seasons, year and rating, synopsis) and its tabs: "Episodes" with one season per entry, the latest
 *   one active, when the show has seasons, and "More like this" with the other shows of its genre.
 *   An unknown show fails (400).
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WatchEndpoints {

    private WatchEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("watch/binge", WatchEndpoints::binge);
    }

    /** A show: its episodes' titles per season (none for a one-off). */
    record Show(int id, String title, String genre, int year, double rating, String synopsis, List<List<String>> seasons) {
    }

    static final List<Show> SHOWS = List.of(
        new Show(1, "Street Food Diaries", "Food", 2022, 8.4, "Chefs of the night markets, city by city.",
            List.of(List.of("Old Delhi", "Chandni Chowk"), List.of("Mumbai Nights", "Bandra", "Lower Parel"))),
        new Show(2, "The Tiffin Trail", "Food", 2024, 7.9, "One dabbawala's route across Mumbai.", List.of()),
        new Show(3, "Spice Routes", "Travel", 2023, 8.1, "Where the spices of a kitchen come from.",
            List.of(List.of("Kerala", "Coorg", "Kashmir"))));

    static Object binge(Request request) {
        Integer showId = request.intParam("show_id");
        if (showId == null) throw new Request.BadRequest("show_id is required");
        Show show = null;
        for (Show candidate : SHOWS) {
            if (candidate.id == showId) show = candidate;
        }
        if (show == null) throw new Request.BadRequest("No show " + showId);

        List<Object> tabs = new ArrayList<>();
        if (!show.seasons.isEmpty()) {
            List<Object> seasons = new ArrayList<>();
            for (int s = 0; s < show.seasons.size(); s++) {
                List<Object> episodes = new ArrayList<>();
                for (String episode : show.seasons.get(s)) {
                    episodes.add(video(show.id + "/s" + (s + 1) + "/" + episodes.size(), episode));
                }
                seasons.add(Json.obj("title", SheetsEndpoints.text("Season " + (s + 1)), "snippets", episodes,
                    "active_episode_index", 0));
            }
            tabs.add(Json.obj("title", SheetsEndpoints.text("Episodes"), "seasons", seasons,
                "active_season_index", seasons.size() - 1));
        }
        List<Object> similar = new ArrayList<>();
        for (Show other : SHOWS) {
            if (other.id != show.id && other.genre.equals(show.genre)) similar.add(video(String.valueOf(other.id), other.title));
        }
        if (!similar.isEmpty()) tabs.add(Json.obj("title", SheetsEndpoints.text("More like this"), "snippets", similar));

        String seasonsLine = show.seasons.isEmpty() ? "Special" : show.seasons.size() + (show.seasons.size() == 1 ? " season" : " seasons");
        return Json.obj(
            "header_data", Json.obj("image", Json.obj("url", "watch/" + show.id + "/poster.jpg")),
            "bottom_sheet_data", Json.obj(
                "header", Json.obj(
                    "subtitle1", SheetsEndpoints.text(show.title + " \u2022 " + show.genre + " \u2022 " + seasonsLine),
                    "subtitle2", SheetsEndpoints.text(show.year + " \u2022 Rated " + show.rating),
                    "subtitle3", SheetsEndpoints.text(show.synopsis)),
                "tabs", tabs));
    }

    private static Map<String, Object> video(String path, String title) {
        return Json.obj("type", "image_text_snippet_type_20", "image_text_snippet_type_20",
            Json.obj("title", SheetsEndpoints.text(title), "video", Json.obj("url", "watch/" + path + ".mp4")));
    }
}
