/*
 * A Lombok @Data bean that ORMLite maps to a table of presentation columns, with almost every
 * value held as a String, including counts, flags and UNIX stamps. The fields tempSpaceUsed,
 * filesize, sessionHeaderStart, superSessionLabel and superSessionOrder have no @DatabaseField, so
 * they are not persisted and live only in memory. The helper methods derive answers from the
 * stored strings: slide availability comes from the two slide-count columns, audio from aal, an
 * AudioAvailability check and the mp3 segment flags, and bookmark state from StringUtils.isTrue.
 * copyLocalData moves three fields from one instance to another, and setTitleSorting replaces the
 * generated setter so that the sort key is filtered on the way in.
 */
package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.presentations.thumbnails.ThumbnailUrlProvider;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Data
public class PresentationData implements Serializable {

    /**
     * Fixed so that instances serialized earlier still deserialize; changing it makes those stored
     * streams unreadable.
     */
    private static final long serialVersionUID = 5500152385164201034L;
    /**
     * id = true makes presentationID the ORMLite primary key, so lookups, updates and deletes by
     * id all go through this String.
     */
    @DatabaseField(id = true, columnName = "presentationID")
    private String id = null;

    /**
     * canBeNull = false declares the column NOT NULL, so a row cannot be stored without
     * appEventID; the same holds for appClientID below.
     */
    @DatabaseField(canBeNull = false, columnName = "appEventID")
    private String appEventID = null;

    @DatabaseField(canBeNull = false, columnName = "appClientID")
    private String appClientID = null;

    @DatabaseField(columnName = "presentationChangeToken")
    private String changeToken = null;

    @DatabaseField(columnName = "presentationNumber")
    private String number = null;

    @DatabaseField(columnName = "presentationRoom")
    private String room = null;

    @DatabaseField(columnName = "presentationTitle")
    private String title = null;

    @DatabaseField(columnName = "presentationDate")
    private String date = null;

    @DatabaseField(columnName = "presentationTimeStart")
    private String start = null;

    @DatabaseField(columnName = "presentationTimeEnd")
    private String end = null;

    @DatabaseField(columnName = "presentationAbstractText")
    private String Abstract = null;

    @DatabaseField(columnName = "presentationAbstractTextShort")
    private String presentationAbstractTextShort = null;

    @DatabaseField(columnName = "presentationKeywords")
    private String presentationKeywords = null;

    @DatabaseField(columnName = "presentationLearningObjectives")
    private String presentationLearningObjectives = null;

    @DatabaseField(columnName = "presentationTargetAudience")
    private String presentationTargetAudience = null;

    @DatabaseField(columnName = "presentationAuthors")
    private String presentationAuthors = null;

    @DatabaseField(columnName = "presentationSlidesLocation")
    private String presentationSlidesLocation = null;

    /**
     * Starts as "0" to match the column default, so a freshly built instance reports no slides
     * from this field in hasSlides.
     */
    @DatabaseField(columnName = "presentationSlidesCount", defaultValue = "0")
    private String slideCount = "0";

    /**
     * Also starts at "0"; hasUpdatedSlides and getThumbnailUrl read it.
     */
    @DatabaseField(columnName = "updatedSlidesCount", defaultValue = "0")
    private String updatedSlideCount = "0";

    @DatabaseField(columnName = "courseName")
    private String courseName = null;

    @DatabaseField(columnName = "trackName")
    private String trackName = null;

    @DatabaseField(columnName = "sessionNumber")
    private String sessionNumber = null;

    @DatabaseField(columnName = "sessionName")
    private String sessionName = null;

    @DatabaseField(columnName = "presentationTimeStartUNIX")
    private String startUNIX = null;

    @DatabaseField(columnName = "presentationSlidesChangeToken")
    private String slidesChangeToken = null;

    @DatabaseField(columnName = "scheduleCode")
    private String scheduleCode = null;

    @DatabaseField(columnName = "scheduleCode2")
    private String scheduleCode2 = null;

    /**
     * Left out of equals, hashCode and toString, so two instances that differ only in
     * scheduleCode3 compare equal.
     */
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    @DatabaseField(columnName = "scheduleCode3")
    private String scheduleCode3 = null;

    @DatabaseField(columnName = "PresentationSynchStamp")
    private String PresentationSynchStamp = null;

    /**
     * The column default is "0" but the field starts as null; isBookmarked treats either value
     * through StringUtils.isTrue.
     */
    @DatabaseField(columnName = "bookmarked", defaultValue = "0")
    private String bookmarked = null;

    @DatabaseField(columnName = "presentation2xSize")
    private String size = null;

    @DatabaseField(columnName = "updatedPresentation2xSize")
    private String updatedSize = null;

    @DatabaseField(columnName = "presentationPDF")
    private String pdf = null;

    @DatabaseField(columnName = "authorsDisplay")
    private String authorsDisplay = null;

    @DatabaseField(columnName = "mp3Segments")
    private String mp3Segs = null;

    @DatabaseField(columnName = "updatedMp3Segments")
    private String updatedMp3Segs = null;

    @DatabaseField(columnName = "sessionID")
    private String sessionID = null;

    @DatabaseField(columnName = "presentationTimeEndUNIX")
    private String endUNIX = null;

    @DatabaseField(columnName = "isPortraitImage")
    private String isPortraitImage = null;

    @DatabaseField(columnName = "harvPresID")
    private String harvPID = null;

    @DatabaseField(columnName = "eventCalendarID")
    private String eventCalendarID = null;

    /**
     * Not a database column, so its value is lost when the row is reloaded from storage.
     */
    @Getter
    @Setter
    private String tempSpaceUsed = null;

    @DatabaseField(columnName = "presentationSlidesChangeUNIXstamp")
    private String slidesUnixStamp = null;

    @DatabaseField(columnName = "buttons")
    private String buttons = null;

    @DatabaseField(columnName = "presenters")
    private String presenters = null;

    @DatabaseField(columnName = "PresentationTitleSorting")
    private String titleSorting = null;

    @DatabaseField(columnName = "urlVideo")
    private String urlVideo = null;

    @DatabaseField(columnName = "urlEval")
    private String urlEval = null;

    @DatabaseField(columnName = "urlOther")
    private String urlOther = null;

    @DatabaseField(columnName = "aal")
    private String aal = null;

    @DatabaseField(columnName = "timeDisplay")
    private String timeDisplay = null;

    @DatabaseField(columnName = "sID")
    private String sID = null;

    @DatabaseField(columnName = "customPresValues")
    private String customPresValues = null;

    /**
     * A primitive long that is not persisted; it reads 0 until it is set, and it does take part in
     * equals.
     */
    private long filesize = 0;

    @DatabaseField(columnName = "sessionStartUnix")
    private String sessionStartUnix = null;

    @DatabaseField(columnName = "sessionEndUnix")
    private String sessionEndUnix = null;

    @DatabaseField(columnName = "sessionStart")
    private String sessionStart = null;

    /**
     * Not persisted and left out of equality and toString, so it can change without affecting
     * comparisons.
     */
    @Getter
    @Setter
    @EqualsAndHashCode.Exclude
    @ToString.Exclude
    private String sessionHeaderStart = null;

    @DatabaseField(columnName = "sessionEnd")
    private String sessionEnd = null;

    @DatabaseField(columnName = "numberSorting")
    private String numberSorting = null;

    @DatabaseField(columnName = "trackBG")
    private String trackBG = null;

    @DatabaseField(columnName = "trackFG")
    private String trackFG = null;

    @DatabaseField(columnName = "badges")
    private String badges = null;

    @DatabaseField(columnName = "custom1")
    private String custom1 = null;

    @DatabaseField(columnName = "custom2")
    private String custom2 = null;

    @DatabaseField(columnName = "custom3")
    private String custom3 = null;

    @DatabaseField(columnName = "custom4")
    private String custom4 = null;

    @DatabaseField(columnName = "custom5")
    private String custom5 = null;

    @DatabaseField(columnName = "category")
    private String category = null;

    @DatabaseField(columnName = "sessionType")
    private String sessionType = null;

    @DatabaseField(columnName = "multiTracks")
    private String multiTracks = null;

    @DatabaseField(columnName = "pdfUnlockCodes")
    private String pdfUnlockCodes = null;

    @DatabaseField(columnName = "scheduleCodeApp")
    private String scheduleCodeApp = null;

    @DatabaseField(columnName = "bitly")
    private String bitly = null;

    @Getter
    @Setter
    private String superSessionLabel = null;

    /**
     * The only in-memory string that starts at "0" rather than null.
     */
    @Getter
    @Setter
    private String superSessionOrder = "0";

    /**
     * @param presentation with local data
     */
    public void copyLocalData(PresentationData presentation) {
        // Copies only bookmarked, authorsDisplay and eventCalendarID; every other field keeps its
        // value, a null in the source overwrites the target, and a null source throws
        // NullPointerException.
        setBookmarked(presentation.getBookmarked());
        setAuthorsDisplay(presentation.getAuthorsDisplay());
        setEventCalendarID(presentation.getEventCalendarID());
    }

    /**
     * Generate a title that is optimized for sorting. Strips out anything that
     * isn't a letter, space, or number.
     * 
     * @param title the title
     */
    public void setTitleSorting(String title) {
        // Throws NullPointerException on a null title, and it also removes accented letters and
        // punctuation: "Intro: Part 2 (é)" becomes "Intro Part 2 ", keeping the space that stood
        // before the parenthesis.
        this.titleSorting = title.replaceAll("[^A-Za-z0-9 ]", "");
    }

    public void setBitly(String bitlyUrl) {
        this.bitly = bitlyUrl;
    }

    public String getBitly() {
        return bitly;
    }

    public boolean hasSlides() {
        // The comparison is by exact string, so "00" counts as having slides. With slideCount "0"
        // and updatedSlideCount "12", the first test fails but hasUpdatedSlides makes the result
        // true.
        return (StringUtils.isNotEmpty(getSlideCount()) && !"0".equals(getSlideCount())) || hasUpdatedSlides();
    }

    public boolean hasUpdatedSlides() {
        // True only for a non-empty count other than the exact string "0", so a null or empty
        // count means no updated slides.
        return StringUtils.isNotEmpty(getUpdatedSlideCount()) && !"0".equals(getUpdatedSlideCount());
    }

    public String getThumbnailUrl(ThumbnailUrlProvider thumbnailUrlProvider) {
        // Passes the id, harvPID and the updated-slides flag to the provider, so the URL changes
        // as soon as updatedSlideCount leaves "0".
        return thumbnailUrlProvider.buildUrl(getId(), getHarvPID(), hasUpdatedSlides());
    }

    public boolean hasAudio(AudioAvailability audioAvailability) {
        // All three parts must hold: aal must be non-empty, the AudioAvailability check must
        // accept it, and at least one mp3 segment flag must be true. Because of short-circuiting,
        // isAvailable is never called when aal is empty.
        return StringUtils.isNotEmpty(getAal()) && audioAvailability.isAvailable(getAal()) && (StringUtils.isTrue(
                getMp3Segs()) || StringUtils.isTrue(getUpdatedMp3Segs()));
    }

    public boolean isBookmarked() {
        // Meaning depends on StringUtils.isTrue; the column default "0" is stored when no value is
        // given.
        return StringUtils.isTrue(getBookmarked());
    }

    /**
     * @return the date with a trailing ", 20xx" year removed
     */
    public String getDateNoYear() {
        // Throws NullPointerException when date is null. Only a year from 2010 to 2099 at the very
        // end is stripped, so "March 5, 2019" becomes "March 5", while "March 5, 2009" and any
        // year in mid-string stay unchanged.
        return getDate().replaceFirst(", 20[1-9][0-9]$", "");
    }
}
