/*
 * Holds one string resource entry: a resource key, its value and a user id. Its JSON keys
 * ResourceKey and Value start with a capital letter. It can be passed as a Parcel, writing and
 * reading its three strings in the order userId, resourceKey, value.
 */
package com.calrilin.database.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StringResourceModel implements Parcelable {

    @SerializedName("userId")
    private String userId;

    /**
     * The capitalised keys must match the JSON exactly, because Gson matches key names
     * case-sensitively.
     */
    @SerializedName("ResourceKey")
    private String resourceKey;

    @SerializedName("Value")
    private String value;

    public String getResourceKey() {
        return resourceKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getValue() {
        return value;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.userId);
        parcel.writeString(this.resourceKey);
        parcel.writeString(this.value);
    }

    public StringResourceModel() {
    }

    /**
     * Private, so instances are rebuilt from a Parcel only through CREATOR. Its three reads must
     * stay in step with writeToParcel.
     */
    private StringResourceModel(Parcel in) {
        this.userId = in.readString();
        this.resourceKey = in.readString();
        this.value = in.readString();
    }

    public static final Creator<StringResourceModel> CREATOR = new Creator<StringResourceModel>() {
        public StringResourceModel createFromParcel(Parcel parcel) {
            return new StringResourceModel(parcel);
        }

        public StringResourceModel[] newArray(int size) {
            return new StringResourceModel[size];
        }
    };

}
