/*
 * Pairs an int id with a list of MainMenuItem objects. The setter stores the list reference as
 * given, so later changes the caller makes to that list show through getMainMenuItems().
 */
package com.calrilin.database.entities;

import com.calrilin.home.model.MainMenuItem;

import java.util.List;

public class MenuEntity {

    private int id;
    private List<MainMenuItem> mainMenuItems;

    public int getId() {
        return id;
    }

    public List<MainMenuItem> getMainMenuItems() {
        return mainMenuItems;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainMenuItems(List<MainMenuItem> mainMenuItems) {
        this.mainMenuItems = mainMenuItems;
    }
}
