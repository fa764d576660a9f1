/*
 * Converts menu item lists to Gson JSON text and back, letting a list be stored as one string.
 */
package com.calrilin.database.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calrilin.home.model.MainMenuItem;

import java.lang.reflect.Type;
import java.util.List;

public class MenuConverter {

    public static String fromListToString(List<MainMenuItem> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        return json;
    }

    public static List<MainMenuItem> fromStringToArray(String json) {
        Gson gson = new Gson();
        // TypeToken keeps the element type that erasure would drop, so Gson builds MainMenuItem
        // objects.
        Type type = new TypeToken<List<MainMenuItem>>() {
        }.getType();
        List<MainMenuItem> menuItems = gson.fromJson(json, type);
        return menuItems;
    }
}
