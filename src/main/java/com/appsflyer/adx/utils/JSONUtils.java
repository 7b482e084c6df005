/*
 * Sorts a JSONArray by copying its elements into a list, sorting that list with the given
 * comparator and wrapping it in a new JSONArray. The input array is left unchanged.
 */
package com.appsflyer.adx.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class JSONUtils {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static JSONArray sort(JSONArray array, Comparator comparator) throws JSONException {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.get(i));
        }
        // Collections.sort is stable, so elements the comparator treats as equal keep their array
        // order.
        Collections.sort(items, comparator);
        return new JSONArray(items);
    }
}
