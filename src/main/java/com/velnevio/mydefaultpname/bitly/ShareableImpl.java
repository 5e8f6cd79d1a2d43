package com.velnevio.mydefaultpname.bitly;

import java.io.File;

/**
 * Base of the things the app shares: the shared item's id and type, the texts for email, Facebook
 * and Twitter, and the file to attach.
 */
public abstract class ShareableImpl {

    public abstract String getDataId();

    public abstract String getDataType();

    /**
     * Receives the short link made for this item.
     */
    public abstract void setBitlyData(BitlyData bitlyData);

    public abstract String getEmailSubject();

    public abstract String getEmailBody();

    public abstract String getFacebookExtra();

    public abstract boolean hasFacebookImage();

    public abstract boolean hasPhotoRoll();

    public abstract String getAppEventId();

    public abstract String getTweetExtra();

    /**
     * The file attached when sharing.
     */
    public abstract File getShareFile();
}
