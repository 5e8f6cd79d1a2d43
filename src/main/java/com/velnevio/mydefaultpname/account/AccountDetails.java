package com.velnevio.mydefaultpname.account;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The account of this device for an event.
 */
@Data
public class AccountDetails {

    /**
     * Each field is read by Gson under the JSON key given here. Lombok generates the getters and
     * setters.
     */
    @SerializedName("accountID")
    private String accountID;

    @SerializedName("accountKey")
    private String accountKey;

    @SerializedName("appEventID")
    private String appEventID;

    @SerializedName("accountAccessLevel")
    private String accountAccessLevel;

    @SerializedName("accountUCodesPDF")
    private String accountUCodesPDF;

    /** The event id of the account, under the name the favorites pull uses. */
    public String getAccountEventID() {
        return appEventID;
    }
}
