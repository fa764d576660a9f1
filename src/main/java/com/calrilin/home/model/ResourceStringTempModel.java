/*
 * Wraps a list of StringResourceModel entries in a field named Data. The field has no annotation,
 * so Gson maps it from the JSON key Data under its default naming.
 */
package com.calrilin.home.model;

import com.calrilin.database.entities.StringResourceModel;

import java.util.List;

public class ResourceStringTempModel {

    private List<StringResourceModel> Data;

    public List<StringResourceModel> getData() {
        return Data;
    }

    public void setData(List<StringResourceModel> data) {
        Data = data;
    }
}
