/*
 * Adapts a FeedData item to ShareableImpl for FeedImageActivity. Sharing supplies only an image
 * and the configured Twitter hashtag, with empty email and Facebook text and a fixed
 * "notAvailable" data type.
 */
package com.velnevio.mydefaultpname.feed;

import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.bitly.BitlyData;
import com.velnevio.mydefaultpname.bitly.ShareableImpl;
import com.velnevio.mydefaultpname.images.ImageFiles;

import java.io.File;

public class FeedImageShareable extends ShareableImpl {

    private FeedData feedData = null;

    public FeedImageShareable(FeedData feed) {
        feedData = feed;
    }

    @Override
    public String getDataId() {
        return feedData.getGuid();
    }

    @Override
    public String getDataType() {
        return "notAvailable";
    }

    /**
     * The body is empty, so any bitly data passed in is dropped.
     */
    @Override
    public void setBitlyData(BitlyData bitlyData) {

    }

    @Override
    public String getEmailSubject() {
        return "";
    }

    @Override
    public String getEmailBody() {
        return "";
    }

    @Override
    public String getFacebookExtra() {
        return "";
    }

    @Override
    public boolean hasFacebookImage() {
        return true;
    }

    @Override
    public boolean hasPhotoRoll() {
        return true;
    }

    @Override
    public String getAppEventId() {
        return feedData.getAppEventID();
    }

    @Override
    public String getTweetExtra() {
        return EventScribeApplication.getConfig().getTwitterHashtag();
    }

    /**
     * Looks up the cached copy of the feed photo URL. FeedImageActivity checks for null before
     * attaching the file to a tweet.
     */
    @Override
    public File getShareFile() {
        return ImageFiles.getCachedFile(feedData.getPhoto());
    }

}
