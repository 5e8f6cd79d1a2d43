/*
 * Maps one row of the feed table, keyed by guid, so storing an item whose guid already exists
 * overwrites that row through createOrUpdate. Lombok's @Data adds the getters and setters that the
 * rest of the feed code calls. The same eight string fields are written to and read from a Parcel
 * in one fixed order, which is how a feed item travels as an intent extra.
 */
package com.velnevio.mydefaultpname.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Data;

/**
 * ORMLite-mapped feed item of an event (read from the feed download's JSON through Gson), handed
 * between the feed screens as a Parcelable.
 */
@Data
@DatabaseTable(tableName = "feed")
public class FeedData implements Parcelable {

    @DatabaseField(id = true, columnName = "guid")
    private String guid = null;

    @DatabaseField(columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(columnName = "channel")
    private String channel = null;

    @DatabaseField(columnName = "accountID")
    private String accountId = null;

    @DatabaseField(columnName = "name")
    private String name = null;

    @DatabaseField(columnName = "commentText")
    private String commentText = null;

    @DatabaseField(columnName = "photo")
    private String photo = null;

    @DatabaseField(columnName = "date")
    private String date = null;

    public FeedData() {
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. A new field has to go
     * in the same place in both methods, or every later field is read into the wrong slot.
     */
    protected FeedData(Parcel in) {
        guid = in.readString();
        appEventID = in.readString();
        channel = in.readString();
        accountId = in.readString();
        name = in.readString();
        commentText = in.readString();
        photo = in.readString();
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(appEventID);
        dest.writeString(channel);
        dest.writeString(accountId);
        dest.writeString(name);
        dest.writeString(commentText);
        dest.writeString(photo);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        // No file descriptors are held in the parcel.
        return 0;
    }

    public static final Creator<FeedData> CREATOR = new Creator<FeedData>() {
        @Override
        public FeedData createFromParcel(Parcel in) {
            return new FeedData(in);
        }

        @Override
        public FeedData[] newArray(int size) {
            return new FeedData[size];
        }
    };
}
