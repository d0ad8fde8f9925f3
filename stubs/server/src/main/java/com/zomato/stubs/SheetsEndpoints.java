/*
 * Stand-in for the app's server (stubs/): the shared sheets and pages of the commons kit. The
 * generic listing page lists the places of a city under a category, the generic bottom sheet answers
 * the sheet type asked for, and the generic form sheet checks and takes a submitted form.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SheetsEndpoints {

    private SheetsEndpoints() {
    }

    public static void register(StubServer server) {
        server.route("v2/generic-listing-page", SheetsEndpoints::listingPage);
        server.route("v2/generic_bottom_sheet", SheetsEndpoints::bottomSheet);
        server.route("v2/generic_form/submit", SheetsEndpoints::submitForm);
        server.route("v2/generic_form", SheetsEndpoints::form);
        server.route("v2/referral/scratch_cards", SheetsEndpoints::referralRewards);
    }

    /**
     * A listing category: the page title, its colour, what each place is listed for, polling, and
     * the line its pull-to-refresh view shows above the list (none without one).
     */
    static final class Category {
        final String id;
        final String title;
        final String color;
        final String entryFormat;
        final Integer pollingSeconds;
        final String refreshFormat;

        Category(String id, String title, String color, String entryFormat, Integer pollingSeconds,
                 String refreshFormat) {
            this.id = id;
            this.title = title;
            this.color = color;
            this.entryFormat = entryFormat;
            this.pollingSeconds = pollingSeconds;
            this.refreshFormat = refreshFormat;
        }
    }

    static final List<Category> CATEGORIES = List.of(
        new Category("offers", "Offers in %s", "white", "%s: flat 20%% off above 299", null,
            "Pull down for new offers in %s"),
        new Category("collections", "Collections in %s", "grey", "Best of %s", null, null),
        new Category("live", "Live now in %s", "white", "%s: tables free now", 30, null));

    static Category category(String id) {
        for (Category category : CATEGORIES) {
            if (category.id.equals(id)) return category;
        }
        return null;
    }

    /**
     * The page of the category given by category (query), for the city given by city_id (query
     * or postback params, "city_id=3"; Delhi NCR without one): a section header per place of the
     * city, and the category's pull-to-refresh line for the city; the live page's bottom button opens
     * the call-me-back form sheet. An unknown category or city answers status failed.
     */
    static Object listingPage(Request request) {
        String categoryId = request.param("category");
        if (categoryId == null) throw new Request.BadRequest("category is required");
        Category category = category(categoryId);
        if (category == null) return Json.obj("status", "failed", "message", "No such listing: " + categoryId);
        Integer cityId = request.intParam("city_id");
        if (cityId == null) cityId = Request.intIn(request.param("postback_params"), "city_id");
        DataSet.City city = DataSet.city(cityId == null ? 1 : cityId);
        if (city == null) return Json.obj("status", "failed", "message", "We are not available in this city yet");

        List<Object> results = new ArrayList<>();
        for (DataSet.Place place : DataSet.PLACES) {
            if (place.cityId != city.id) continue;
            results.add(sectionHeader("place_" + place.id, String.format(category.entryFormat, place.name)));
        }
        Map<String, Object> page = Json.obj(
            "status", "success",
            "header_title", text(String.format(category.title, city.name)),
            "bg_color", Json.obj("type", category.color, "tint", "050"),
            "results", results);
        Map<String, Object> responseData = Json.obj();
        if (category.pollingSeconds != null) {
            responseData.put("polling_data", Json.obj("interval", category.pollingSeconds));
        }
        if (category.refreshFormat != null) {
            responseData.put("pull_to_refresh", Json.obj("snippet",
                sectionHeader("pull_to_refresh", String.format(category.refreshFormat, city.name))));
        }
        if (!responseData.isEmpty()) page.put("response_data", responseData);
        if (category.id.equals("live")) {
            // Tables free now: the page's button asks for a call to book one (the call-me-back form sheet).
            page.put("bottom_button", Json.obj("text", "Call me back", "click_action", Json.obj(
                "type", "open_generic_form_bottom_sheet",
                "data", Json.obj("api_data", Json.obj("url", "v2/generic_form", "post_params", "form_id=call_me_back")))));
        }
        return page;
    }

    /**
     * The generic bottom sheet of the type given by sheet_type: a header, a section header per
     * line of the sheet, and a bottom button that dismisses it. The new user's referral sheet
     * (nu_referral) is made from its referral_code, the referrer's name and a percent (ASHA50); any
     * other code is refused (400, "This referral link is not valid"); its second button opens the offers
     * listing page (zomato://generic_listing?category=offers).
     */
    static Object bottomSheet(Request request) {
        String type = request.param("sheet_type");
        if (type == null) throw new Request.BadRequest("sheet_type is required");
        List<String> lines;
        String title;
        switch (type) {
            case "offer_info":
                title = "Offer details";
                lines = List.of("Flat 20% off on orders above 299", "Valid once a day", "Not valid on alcohol");
                break;
            case "wallet_autopay_cancel":
                title = "Cancel autopay?";
                lines = List.of("Your wallet will not be topped up on its own", "You can turn autopay on again any time");
                break;
            case "nu_referral": {
                // A referral code is the referrer's name and the percent off the first order, e.g. ASHA50.
                String code = request.param("referral_code");
                if (code == null || !code.matches("[A-Za-z]+[0-9]{1,2}")) {
                    throw new Request.BadRequest("This referral link is not valid");
                }
                String name = code.replaceAll("[0-9]", "");
                name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                String percent = code.replaceAll("[A-Za-z]", "");
                title = "A treat from " + name;
                lines = List.of(name + " invited you to order", "Use " + code.toUpperCase() + " for " + percent + "% off your first order");
                break;
            }
            default:
                return Json.obj("status", "failed", "message", "No such sheet: " + type);
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < lines.size(); i++) items.add(sectionHeader(type + "_" + i, lines.get(i)));
        Map<String, Object> sheet = Json.obj(
            "type", type,
            "header", Json.obj("title", text(title)),
            "items", items,
            "bottom_button", Json.obj("text", "Okay", "click_action", Json.obj("type", "dismiss")));
        if (type.equals("nu_referral")) {
            // The referral's offer sits among the city's offers: a second button opens their listing page.
            sheet.put("bottom_button_2", Json.obj("text", "See all offers", "click_action", Json.obj(
                "type", "deeplink", "data", Json.obj("url", "zomato://generic_listing?category=offers"))));
        }
        return sheet;
    }

    /**
     * The form sheet of form_id: "call_me_back" asks for a name and a 10-digit phone, and its
     * button (always active: a tap shows the fields that are wrong) submits them to
     * v2/generic_form/submit.
     */
    static Object form(Request request) {
        String formId = request.param("form_id");
        if (formId == null) throw new Request.BadRequest("form_id is required");
        if (!formId.equals("call_me_back")) return Json.obj("status", "failed", "message", "No such form: " + formId);
        return Json.obj(
            "header", Json.obj("title", text("Call me back"), "subtitle", text("We will call you in a few minutes")),
            "should_check_sheet_validity", false,
            "results", List.of(
                textField("name", "Name", "Your name", null, null, "Please tell us your name"),
                textField("phone", "Phone", "10-digit mobile number", "[0-9]{10}", "phone", "Please enter a 10-digit number")),
            "bottom_button", Json.obj("text", "Call me back", "click_action", Json.obj(
                "type", "api_call_on_tap",
                "data", Json.obj("url", "v2/generic_form/submit", "post_params", "form_id=call_me_back"))));
    }

    static Map<String, Object> textField(String id, String title, String placeholder, String regex, String inputType, String error) {
        Map<String, Object> field = Json.obj("id", id, "title", text(title), "placeholder", text(placeholder), "is_optional", false);
        if (regex != null) field.put("validation_regex", regex);
        if (inputType != null) field.put("input_type", inputType);
        if (error != null) field.put("error_text", text(error));
        return Json.obj("type", "text_field", "text_field", field);
    }

    /**
     * Takes a filled form (form fields). The form given by form_id decides what is checked:
     * "call_me_back" needs a name and a 10-digit phone (its answer thanks the name and repeats the
     * phone). A form that fails a check answers status failed with a failure action showing what is wrong.
     */
    static Object submitForm(Request request) {
        String formId = request.param("form_id");
        if (formId == null) throw new Request.BadRequest("form_id is required");
        String problem;
        String thanks;
        switch (formId) {
            case "call_me_back": {
                String name = request.param("name");
                String phone = request.param("phone");
                if (name == null) problem = "Please tell us your name";
                else if (phone == null || !phone.matches("[0-9]{10}")) problem = "Please enter a 10-digit phone number";
                else problem = null;
                thanks = problem == null ? "Thanks " + name.trim() + ", we will call you on " + phone : null;
                break;
            }
            default:
                return Json.obj("status", "failed", "message", "No such form: " + formId);
        }
        if (problem != null) {
            return Json.obj("status", "failed", "message", problem,
                "failure_action", toast(problem));
        }
        return Json.obj("status", "success", "message", thanks,
            "success_action_list", List.of(toast(thanks), Json.obj("type", "dismiss")));
    }

    /** The rewards the user's referrals won: a header per scratch card, on a light background. */
    static Object referralRewards(Request request) {
        List<Object> results = new ArrayList<>();
        results.add(sectionHeader("reward_1", "Rs 50 cashback: scratched"));
        results.add(sectionHeader("reward_2", "Free delivery on your next order: to scratch"));
        return Json.obj(
            "status", "success",
            "bg_color", Json.obj("type", "grey", "tint", "050"),
            "results", results);
    }

    static Map<String, Object> toast(String message) {
        return Json.obj("type", "show_toast", "data", Json.obj("text", message));
    }

    static Map<String, Object> text(String text) {
        return Json.obj("text", text);
    }

    static Map<String, Object> sectionHeader(String id, String title) {
        return Json.obj(
            "type", "section_header_type_4",
            "layout_config", Json.obj("id", id),
            "section_header_type_4", Json.obj("title", text(title)));
    }
}
