/*
 * Stand-in for the app's server (stubs/): the languages the app is offered in, per city of DataSet, and their
 * strings (vernacular strings; the stand-in has none).
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LanguageEndpoints {

    private LanguageEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/user/languages", LanguageEndpoints::languages);
        server.route("v2/user/vernac_strings", LanguageEndpoints::vernacStrings);
    }

    /**
     * The languages of the city given by city_id, in the city's order; a city the app does not
     * serve (or 0, no location yet) gets English alone.
     */
    static Object languages(Request request) {
        Integer cityId = request.intParam("city_id");
        if (cityId == null) throw new Request.BadRequest("city_id is required");
        DataSet.City city = DataSet.city(cityId);
        List<String> codes = city == null ? List.of("en") : city.languages;
        List<Object> languages = new ArrayList<>();
        for (String code : codes) languages.add(language(code));
        return Json.obj(
            "status", "success",
            "title", city == null ? "Choose language" : "Choose language for " + city.name,
            "languages", languages);
    }

    static Map<String, Object> language(String code) {
        switch (code) {
            case "en": return Json.obj("code", code, "name", "English", "native_name", "English");
            case "hi": return Json.obj("code", code, "name", "Hindi", "native_name", "\u0939\u093f\u0928\u094d\u0926\u0940");
            case "mr": return Json.obj("code", code, "name", "Marathi", "native_name", "\u092e\u0930\u093e\u0920\u0940");
            case "kn": return Json.obj("code", code, "name", "Kannada", "native_name", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
            default: return Json.obj("code", code, "name", code, "native_name", code);
        }
    }

    /** The app's strings in language lang: the stand-in has no translations, so none for any language. */
    static Object vernacStrings(Request request) {
        if (request.param("lang") == null) throw new Request.BadRequest("lang is required");
        return Json.obj("status", "success", "strings", Json.obj());
    }
}
