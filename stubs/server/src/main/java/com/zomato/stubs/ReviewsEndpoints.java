/*
 * Stand-in for the app's server (stubs/): reviews part. NPS survey pages and rating submissions
 * (kept per server for whoever started it), and the restaurants a user can pick to review: the
 * suggestions of a city and a name search over a small fixed list; the review tags a search can pick;
 * the order feedback page and its submissions (kept per server); a restaurant's reviews, page by page,
 * and its photos, and the reviews users add to it (kept per server); the reviews an expert wrote in a subzone, page by page, and one review by its id;
 * the details of a user who can log in (the author of a review being written).
 */
package com.zomato.stubs;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ReviewsEndpoints {

    private static final Map<StubServer, ReviewsEndpoints> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    /** The survey questions: recommend (rated 0-10) and last order (rated 1-5). */
    static final int RECOMMEND_QUESTION = 1;
    static final int ORDER_QUESTION = 2;

    static final class Restaurant {
        final int id;
        final String name;
        final String locality;
        final int cityId;

        Restaurant(int id, String name, String locality, int cityId) {
            this.id = id;
            this.name = name;
            this.locality = locality;
            this.cityId = cityId;
        }
    }

    static final List<Restaurant> RESTAURANTS = List.of(
        new Restaurant(18001, "Saravana Bhavan", "Connaught Place", 1),
        new Restaurant(18002, "Social", "Hauz Khas", 1),
        new Restaurant(18003, "Farzi Cafe", "DLF Cyber City", 1),
        new Restaurant(18004, "Haldiram's", "DLF Cyber City", 1),
        new Restaurant(30001, "Bastian", "Bandra West", 3),
        new Restaurant(30002, "Social", "Lower Parel", 3),
        new Restaurant(40001, "Toit", "Indiranagar", 4),
        new Restaurant(40002, "Meghana Foods", "Koramangala", 4));

    private final List<Map<String, Object>> ratings = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<?, ?>> feedbacks = Collections.synchronizedList(new ArrayList<>());
    private final Set<Integer> deletedReviews = ConcurrentHashMap.newKeySet();
    /** The reviews users added ({user, rating, text}), newest first, by restaurant id. */
    private final Map<Integer, List<String[]>> addedReviews = new ConcurrentHashMap<>();

    private ReviewsEndpoints() {
    }

    public static void register(StubServer server) {
        ReviewsEndpoints endpoints = new ReviewsEndpoints();
        BY_SERVER.put(server, endpoints);
        server.route("nps/survey_page", ReviewsEndpoints::surveyPage);
        server.route("nps/submit_rating", endpoints::submitRating);
        server.route("reviewsuggestions.json", ReviewsEndpoints::reviewSuggestions);
        server.route("restaurant_suggestions_v2.json", ReviewsEndpoints::restaurantSuggestions);
        server.route("reviews/search_tags", ReviewsEndpoints::searchTags);
        server.route("reviews/restaurant_reviews", endpoints::restaurantReviews);
        server.route("reviews/add", endpoints::addReview);
        server.route("reviews/write_review_page", ReviewsEndpoints::writeReviewPage);
        server.route("restaurant/photos", ReviewsEndpoints::restaurantPhotos);
        server.route("feedback/page", ReviewsEndpoints::feedbackPage);
        server.route("feedback/submit", endpoints::submitFeedback);
        server.route("user/expert/feed", endpoints::expertStories);
        server.route("user/expert/reviews", endpoints::expertStories);
        server.route("reviews/review", endpoints::review);
        server.route("reviews/delete", endpoints::deleteReview);
        for (LoginEndpoints.User user : LoginEndpoints.USERS) {
            server.route("userdetails.json/" + user.id, ReviewsEndpoints::userDetails);
        }
    }

    /** GET userdetails.json/{uid}: the user's id and name. */
    static Object userDetails(Request request) {
        int uid = Integer.parseInt(request.path.substring(request.path.lastIndexOf('/') + 1));
        for (LoginEndpoints.User user : LoginEndpoints.USERS) {
            if (user.id == uid) return Json.obj("id", user.id, "name", user.name);
        }
        throw new Request.BadRequest("unknown user " + uid);
    }

    /** Every rating server has stored ({rating, survey_id, question_id}), in order. */
    public static List<Map<String, Object>> ratings(StubServer server) {
        ReviewsEndpoints endpoints = BY_SERVER.get(server);
        synchronized (endpoints.ratings) {
            return new ArrayList<>(endpoints.ratings);
        }
    }

    /** Every order feedback server has stored (the submitted body), in order. */
    public static List<Map<?, ?>> feedbacks(StubServer server) {
        ReviewsEndpoints endpoints = BY_SERVER.get(server);
        synchronized (endpoints.feedbacks) {
            return new ArrayList<>(endpoints.feedbacks);
        }
    }

    /** GET survey_id, page_num: the page's two questions, recommend (0-10) and last order (1-5). */
    static Object surveyPage(Request request) {
        String surveyId = request.param("survey_id");
        if (surveyId == null || surveyId.isEmpty()) throw new Request.BadRequest("survey_id is required");
        Integer pageNum = request.intParam("page_num");
        return Json.obj(
            "status", 1,
            "survey_id", surveyId,
            "page_num", pageNum == null ? 1 : pageNum,
            "title", "Tell us how we did",
            "subtitle", "Your answers help us get better",
            "button_text", "Done",
            "questions", List.of(
                question(RECOMMEND_QUESTION, "How likely are you to recommend Zomato to a friend?", 0, 10),
                question(ORDER_QUESTION, "How was your last order?", 1, 5)));
    }

    private static Map<String, Object> question(int id, String text, int from, int to) {
        List<Object> options = new ArrayList<>();
        for (int value = from; value <= to; value++) options.add(Json.obj("id", value, "text", String.valueOf(value)));
        return Json.obj("id", id, "text", text, "ratings", options);
    }

    /**
     * POST {rating, survey_id, question_id}: status 1 when the rating is within the question's range
     * (then it is kept), status 0 with a message otherwise.
     */
    Object submitRating(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("submit_rating is a POST");
        Map<?, ?> body = request.json();
        if (!(body.get("rating") instanceof Number) || !(body.get("question_id") instanceof Number)
            || !(body.get("survey_id") instanceof String)) {
            throw new Request.BadRequest("rating, question_id and survey_id are required");
        }
        int rating = ((Number) body.get("rating")).intValue();
        int questionId = ((Number) body.get("question_id")).intValue();
        int low = questionId == ORDER_QUESTION ? 1 : 0;
        int high = questionId == ORDER_QUESTION ? 5 : 10;
        if (questionId != RECOMMEND_QUESTION && questionId != ORDER_QUESTION) {
            return Json.obj("status", 0, "message", "Unknown question");
        }
        if (rating < low || rating > high) {
            return Json.obj("status", 0, "message", "Rating must be between " + low + " and " + high);
        }
        ratings.add(Json.obj("rating", rating, "survey_id", body.get("survey_id"), "question_id", questionId));
        return Json.obj("status", 1, "message", "Thank you for your feedback");
    }

    /** POST city_id: the city's restaurants, by name. */
    static Object reviewSuggestions(Request request) {
        Integer cityId = request.intParam("city_id");
        List<Object> found = new ArrayList<>();
        for (Restaurant restaurant : RESTAURANTS) {
            if (cityId == null || cityId == 0 || restaurant.cityId == cityId) found.add(container(restaurant));
        }
        return Json.obj("status", "success", "restaurants", found);
    }

    /**
     * POST city_id, q, start, count: restaurants of the city (any city for 0) whose name or locality contains q. The
     * app encodes q before its request encodes it again, so q is decoded once more here.
     */
    static Object restaurantSuggestions(Request request) {
        Integer cityId = request.intParam("city_id");
        String q = request.param("q");
        String needle = q == null ? "" : URLDecoder.decode(q, StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
        Integer start = request.intParam("start");
        Integer count = request.intParam("count");
        List<Object> found = new ArrayList<>();
        for (Restaurant restaurant : RESTAURANTS) {
            if (cityId != null && cityId != 0 && restaurant.cityId != cityId) continue;
            String hay = (restaurant.name + " " + restaurant.locality).toLowerCase(Locale.ROOT);
            if (hay.contains(needle)) found.add(container(restaurant));
        }
        int from = Math.min(start == null ? 0 : start, found.size());
        int to = Math.min(from + (count == null ? 20 : count), found.size());
        return Json.obj("status", "success", "restaurants", found.subList(from, to));
    }

    /** The reviews of the first restaurant: {user, rating, text}. */
    static final List<String[]> REVIEWS = List.of(
        new String[] {"Ananya", "5", "Crisp dosa and the best sambar in town"},
        new String[] {"Rohit", "4", "Quick service, a little crowded at lunch"},
        new String[] {"Meera", "4", "Good food but the filter coffee was cold"});

    static final int REVIEWS_PAGE_SIZE = 2;

    /**
     * GET res_id, postback_params: a page of the restaurant's reviews (those users added, newest first, then REVIEWS
     * for the first restaurant, none for others, DiningEndpoints' restaurants among them) as snippet_item snippets,
     * REVIEWS_PAGE_SIZE a page; postback_params is the index of the page's first review; tags (review tag ids, comma separated) keep the reviews
     * whose text mentions every tag. The first page has the rating header, the last the footer.
     */
    Object restaurantReviews(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        Restaurant restaurant = null;
        for (Restaurant candidate : RESTAURANTS) if (candidate.id == resId) restaurant = candidate;
        DiningEndpoints.Restaurant dining = DiningEndpoints.restaurant(resId);
        if (restaurant == null && dining != null) restaurant = new Restaurant(resId, dining.name, null, 0);
        if (restaurant == null) return Json.obj("status", "failed", "message", "No such restaurant");
        List<String[]> reviews = new ArrayList<>(addedReviews.getOrDefault(resId, List.of()));
        if (restaurant == RESTAURANTS.get(0)) reviews.addAll(REVIEWS);
        String tags = request.param("tags");
        if (tags != null && !tags.isEmpty()) {
            for (String tagId : tags.split(",")) {
                String text = null;
                for (String tag : REVIEW_TAGS) if (tag.toLowerCase(Locale.ROOT).replace(' ', '_').equals(tagId)) text = tag.toLowerCase(Locale.ROOT);
                if (text == null) throw new Request.BadRequest("unknown tag " + tagId);
                String needle = text;
                reviews.removeIf(review -> !review[2].toLowerCase(Locale.ROOT).contains(needle));
            }
        }
        String postback = request.param("postback_params");
        int from = Math.min(postback == null || postback.isEmpty() ? 0 : Integer.parseInt(postback), reviews.size());
        int to = Math.min(from + REVIEWS_PAGE_SIZE, reviews.size());
        List<Object> results = new ArrayList<>();
        for (String[] review : reviews.subList(from, to)) {
            results.add(Json.obj("type", "snippet_item", "snippet_item", Json.obj(
                "title", Json.obj("text", review[0] + " rated " + review[1]),
                "subtitle", Json.obj("text", review[2]))));
        }
        Map<String, Object> page = Json.obj(
            "results", results,
            "has_more", to < reviews.size(),
            "postback_params", String.valueOf(to));
        if (from == 0) {
            page.put("header", Json.obj("title", Json.obj("text", DiningEndpoints.count(reviews.size(), "review") + " of " + restaurant.name),
                "click_action", Json.obj("type", "show_toast", "data", "Ratings are the average of all reviews")));
        }
        page.put("footer", Json.obj("title", Json.obj("text", "Write a review"),
            "click_action", Json.obj("type", "deeplink", "data", Json.obj("url", "zomato://write_review?res_id=" + restaurant.id))));
        return page;
    }

    /**
     * POST user_id, res_id, rating (1-5), review_text (form; experience and review_id come along unread): the user's review of the restaurant
     * (of RESTAURANTS or DiningEndpoints), first in its reviews, in place of one the user added before; "failed" with a
     * message for an unknown user or restaurant or a rating out of range.
     */
    Object addReview(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("reviews/add is a POST");
        Integer userId = request.intParam("user_id");
        Integer resId = request.intParam("res_id");
        Double rating = request.doubleParam("rating");
        String user = null;
        for (LoginEndpoints.User candidate : LoginEndpoints.USERS) if (userId != null && candidate.id == userId) user = candidate.name;
        if (user == null) return Json.obj("status", "failed", "message", "Please log in to review");
        boolean known = resId != null && DiningEndpoints.restaurant(resId) != null;
        for (Restaurant restaurant : RESTAURANTS) if (resId != null && restaurant.id == resId) known = true;
        if (!known) return Json.obj("status", "failed", "message", "No such restaurant");
        if (rating == null || rating < 1 || rating > 5) return Json.obj("status", "failed", "message", "Please rate the restaurant");
        String text = request.param("review_text");
        String name = user;
        List<String[]> reviews = addedReviews.computeIfAbsent(resId, id -> Collections.synchronizedList(new ArrayList<>()));
        reviews.removeIf(review -> review[0].equals(name));
        String stars = rating % 1 == 0 ? String.valueOf(rating.intValue()) : String.valueOf(rating);
        reviews.add(0, new String[] {user, stars, text == null ? "" : text});
        return Json.obj("status", "success", "message", "Your review is posted");
    }

    /**
     * GET res_id: the write-review page's header for the restaurant (this build's own): its name and where it is
     * (locality and city; the place of a restaurant of DiningEndpoints), "status":"failed" for a restaurant of neither.
     */
    static Object writeReviewPage(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        String title = null;
        String subtitle = null;
        for (Restaurant restaurant : RESTAURANTS) {
            if (restaurant.id != resId) continue;
            title = restaurant.name;
            subtitle = restaurant.locality + ", " + DataSet.city(restaurant.cityId).name;
        }
        DiningEndpoints.Restaurant dining = DiningEndpoints.restaurant(resId);
        if (title == null && dining != null) {
            title = dining.name;
            subtitle = dining.place().name + ", " + DataSet.city(dining.place().cityId).name;
        }
        if (title == null) return Json.obj("status", "failed", "message", "No such restaurant");
        return Json.obj("status", "success", "header", Json.obj("title", title, "subtitle", subtitle));
    }

    /** GET res_id: the restaurant's photos ({url}), three for each known restaurant. */
    static Object restaurantPhotos(Request request) {
        Integer resId = request.intParam("res_id");
        if (resId == null) throw new Request.BadRequest("res_id is required");
        List<Object> photos = new ArrayList<>();
        for (Restaurant restaurant : RESTAURANTS) {
            if (restaurant.id != resId) continue;
            for (int i = 1; i <= 3; i++) photos.add(Json.obj("url", "https://images.example.com/res/" + resId + "/" + i + ".jpg"));
        }
        return Json.obj("photos", photos);
    }

    /** The questions of the order feedback page: option ids by question id. */
    static final Map<String, List<String>> FEEDBACK_QUESTIONS = Map.of(
        "taste", List.of("bad", "okay", "great"),
        "packaging", List.of("bad", "okay", "great"));

    /**
     * POST {order_id, ...postback params}: the order's restaurant and the questions about it; an order neither placed
     * here (MakeOrderEndpoints) nor past (OrderSummaryEndpoints.ORDERS) answers 400.
     */
    static Object feedbackPage(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest(request.path + " is a POST");
        Map<?, ?> body = request.json();
        if (!(body.get("order_id") instanceof String)) throw new Request.BadRequest("order_id is required");
        DiningEndpoints.Restaurant restaurant = DiningEndpoints.restaurant(orderResId((String) body.get("order_id")));
        if (restaurant == null) throw new Request.BadRequest("No order " + body.get("order_id"));
        return Json.obj(
            "title", "Rate your order from " + restaurant.name,
            "res_id", restaurant.id,
            "res_name", restaurant.name,
            "submit_button_text", "Submit",
            "questions", List.of(
                feedbackQuestion("taste", "How did the food taste?"),
                feedbackQuestion("packaging", "How was the packaging?")));
    }

    /** The restaurant id of order orderId (a tab id of MakeOrderEndpoints or OrderSummaryEndpoints), null for another. */
    static Integer orderResId(String orderId) {
        for (MakeOrderEndpoints.Order order : MakeOrderEndpoints.orders()) {
            if (order.tabId().equals(orderId)) return order.resId();
        }
        for (OrderSummaryEndpoints.Order order : OrderSummaryEndpoints.ORDERS) {
            if (order.tabId().equals(orderId)) return order.restaurant().id();
        }
        return null;
    }

    private static Map<String, Object> feedbackQuestion(String id, String title) {
        List<Object> options = new ArrayList<>();
        for (String option : FEEDBACK_QUESTIONS.get(id)) {
            options.add(Json.obj("id", option, "text", Character.toUpperCase(option.charAt(0)) + option.substring(1)));
        }
        return Json.obj("id", id, "title", title, "options", options);
    }

    /**
     * POST {order_id, rating, answers: {question id: option id}}: stored when every question has one
     * of its options (answered with a thank-you message and a link to review the order's restaurant; the page then
     * closes); otherwise "failed" with a message.
     */
    Object submitFeedback(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest(request.path + " is a POST");
        Map<?, ?> body = request.json();
        if (!(body.get("order_id") instanceof String)) throw new Request.BadRequest("order_id is required");
        Object answers = body.get("answers");
        if (!(answers instanceof Map)) return Json.obj("status", "failed", "message", "Please answer every question");
        for (Map.Entry<String, List<String>> question : FEEDBACK_QUESTIONS.entrySet()) {
            Object answer = ((Map<?, ?>) answers).get(question.getKey());
            if (!question.getValue().contains(answer)) {
                return Json.obj("status", "failed", "message", "Please answer every question");
            }
        }
        feedbacks.add(body);
        return Json.obj("status", "success", "message", "Thanks for your feedback",
            "success_action", DiningEndpoints.deeplink("zomato://write_review?res_id=" + orderResId((String) body.get("order_id"))));
    }

    /** The review tags any restaurant's reviews carry. */
    static final List<String> REVIEW_TAGS = List.of(
        "Ambience", "Service", "Value for money", "Pizza", "Pasta", "Desserts", "Live music", "Rooftop");

    /** GET res_id, query: the review tags whose text contains query (all of them for an empty query). */
    static Object searchTags(Request request) {
        if (request.intParam("res_id") == null) throw new Request.BadRequest("res_id is required");
        String q = request.param("query");
        String needle = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        List<Object> tags = new ArrayList<>();
        for (String tag : REVIEW_TAGS) {
            if (tag.toLowerCase(Locale.ROOT).contains(needle)) {
                tags.add(Json.obj("id", tag.toLowerCase(Locale.ROOT).replace(' ', '_'), "text", tag));
            }
        }
        return Json.obj("status", "success", "tags", tags);
    }

    private static Map<String, Object> container(Restaurant restaurant) {
        return Json.obj("restaurant", Json.obj(
            "id", restaurant.id,
            "name", restaurant.name,
            "locality_verbose", restaurant.locality + ", " + DataSet.city(restaurant.cityId).name));
    }

    /** A user (of LoginEndpoints.USERS) who is an expert of a subzone. */
    static final class Expert {
        final int userId;
        final String name;
        final int subzoneId;
        final String subzoneName;

        Expert(int userId, String name, int subzoneId, String subzoneName) {
            this.userId = userId;
            this.name = name;
            this.subzoneId = subzoneId;
            this.subzoneName = subzoneName;
        }

        /** The expert's subzone as the app reads it: the expert, the subzone's id and name. */
        Map<String, Object> subzoneJson() {
            return Json.obj("user", Json.obj("id", userId, "name", name),
                "subzone_id", subzoneId, "subzone_name", subzoneName, "user_id", userId);
        }
    }

    static final List<Expert> EXPERTS = List.of(
        new Expert(101, "Asha Rao", 501, "Connaught Place"),
        new Expert(102, "Vikram Shah", 502, "Hauz Khas"));

    /** The experts' reviews: {review id, user id, subzone id, rating, text, restaurant id}. */
    static final List<Object[]> EXPERT_REVIEWS = List.of(
        new Object[] {9001, 101, 501, 5, "Saravana Bhavan: the thali is worth the wait", 18001},
        new Object[] {9002, 101, 501, 4, "Social: pasta done right, desserts even better", 18002},
        new Object[] {9003, 101, 501, 4, "Haldiram's: quick chaat, always fresh", 18004},
        new Object[] {9004, 101, 501, 3, "Farzi Cafe: loud, but the nachos hold up", 18003},
        new Object[] {9005, 101, 501, 5, "Saravana Bhavan: filter coffee to end every meal", 18001},
        new Object[] {9006, 102, 502, 4, "Farzi Cafe: good rooftop evenings", 18003});

    static final int EXPERT_PAGE_SIZE = 3;

    /** The hash that names an expert's stories in a subzone. */
    public static String expertiseHash(int userId, int subzoneId) {
        return "ex" + Integer.toHexString((userId + "/" + subzoneId).hashCode());
    }

    private static Map<String, Object> reviewJson(Object[] review, Expert expert) {
        String restaurant = "";
        for (Restaurant candidate : RESTAURANTS) {
            if (candidate.id == (int) review[5]) restaurant = candidate.name;
        }
        return Json.obj("reviewId", review[0], "rating", review[3], "reviewText", review[4],
            "user", Json.obj("id", expert.userId, "name", expert.name),
            "restaurant", Json.obj("id", review[5], "name", restaurant));
    }

    /**
     * GET subzone_id, user_id, expertise_hash, start (0), count (EXPERT_PAGE_SIZE), type: the expert's
     * reviews in the subzone from start; type all adds the subzone with its expert. A hash that does
     * not name the expert in that subzone fails.
     */
    Object expertStories(Request request) {
        Integer subzoneId = request.intParam("subzone_id");
        Integer userId = request.intParam("user_id");
        Expert expert = null;
        for (Expert candidate : EXPERTS) {
            if (subzoneId != null && userId != null && candidate.subzoneId == subzoneId && candidate.userId == userId
                && expertiseHash(userId, subzoneId).equals(request.param("expertise_hash"))) expert = candidate;
        }
        if (expert == null) return Json.obj("status", "failed", "message", "No stories of this expert here");
        List<Object[]> reviews = new ArrayList<>();
        for (Object[] review : EXPERT_REVIEWS) {
            if ((int) review[1] == expert.userId && (int) review[2] == expert.subzoneId
                && !deletedReviews.contains((int) review[0])) reviews.add(review);
        }
        Integer start = request.intParam("start");
        Integer count = request.intParam("count");
        int from = Math.min(start == null ? 0 : start, reviews.size());
        int to = Math.min(from + (count == null ? EXPERT_PAGE_SIZE : count), reviews.size());
        List<Object> page = new ArrayList<>();
        for (Object[] review : reviews.subList(from, to)) page.add(reviewJson(review, expert));
        Map<String, Object> answer = Json.obj("status", "success", "reviews", page, "has_more", to < reviews.size());
        if ("all".equals(request.param("type"))) {
            answer.put("subzone", expert.subzoneJson());
        }
        return answer;
    }

    /** GET review_id: that review of an expert, or failed. */
    Object review(Request request) {
        Integer reviewId = request.intParam("review_id");
        for (Object[] review : EXPERT_REVIEWS) {
            if (reviewId == null || (int) review[0] != reviewId || deletedReviews.contains(reviewId)) continue;
            for (Expert expert : EXPERTS) {
                if (expert.userId == (int) review[1]) return Json.obj("status", "success", "review", reviewJson(review, expert));
            }
        }
        return Json.obj("status", "failed", "message", "No such review");
    }

    /** POST review_id: deletes that review (the feeds and the review page no longer show it), or failed. */
    Object deleteReview(Request request) {
        if (!"POST".equals(request.method)) throw new Request.BadRequest("delete is a POST");
        Integer reviewId = request.intParam("review_id");
        for (Object[] review : EXPERT_REVIEWS) {
            if (reviewId != null && (int) review[0] == reviewId && deletedReviews.add(reviewId)) {
                return Json.obj("status", "success", "review_id", reviewId);
            }
        }
        return Json.obj("status", "failed", "message", "No such review");
    }
}
