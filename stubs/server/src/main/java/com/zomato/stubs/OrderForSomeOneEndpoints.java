/*
 * Stand-in for the app's server (stubs/): the contacts an order can be placed for (paths are this
 * build's own). Each server starts from DataSet.SAVED_CONTACTS.
 * - order/contacts: the saved contacts in one section, the chosen one marked is_selected, the
 *   page's title and its "Continue" bottom button.
 * - order/contacts/add (JSON {id?, name, phone}): saves a new contact (or edits the one with the
 *   id) and makes it the chosen one; a blank name or a phone that is not 10 digits is refused.
 */
package com.zomato.stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderForSomeOneEndpoints {

    /** Saved contacts by id: name, phone. */
    private final Map<String, String[]> contacts = new LinkedHashMap<>();
    private String selectedId;

    private OrderForSomeOneEndpoints() {
        for (String[] contact : DataSet.SAVED_CONTACTS) contacts.put(contact[0], new String[] {contact[1], contact[2]});
    }

    public static void register(StubServer server) {
        OrderForSomeOneEndpoints endpoints = new OrderForSomeOneEndpoints();
        server.route("order/contacts", endpoints::list);
        server.route("order/contacts/add", endpoints::add);
    }

    synchronized Object list(Request request) {
        List<Object> items = new ArrayList<>();
        for (String id : contacts.keySet()) items.add(contact(id));
        return Json.obj(
            "status", "success",
            "header", Json.obj("title", SheetsEndpoints.text("Order for someone else")),
            "results", List.of(Json.obj("items", items)),
            "bottom_button", Json.obj("text", "Continue", "type", "solid"));
    }

    synchronized Object add(Request request) {
        Map<?, ?> body = request.json();
        Object name = body.get("name");
        Object phone = body.get("phone");
        Object id = body.get("id");
        if (!(name instanceof String) || ((String) name).isBlank()) throw new Request.BadRequest("Enter the contact's name");
        if (!(phone instanceof String) || !((String) phone).matches("[0-9]{10}")) {
            throw new Request.BadRequest("Enter a 10 digit phone number");
        }
        String contactId = id instanceof String && contacts.containsKey(id) ? (String) id : "contact_" + (contacts.size() + 1);
        contacts.put(contactId, new String[] {((String) name).trim(), (String) phone});
        selectedId = contactId;
        return contact(contactId);
    }

    private Map<String, Object> contact(String id) {
        String[] contact = contacts.get(id);
        return Json.obj("id", id, "name", contact[0], "phone", contact[1], "is_selected", id.equals(selectedId));
    }
}
