package com.velnevio.mydefaultpname.presentations;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.EventScribeApplication;
import com.velnevio.mydefaultpname.badges.Badge;
import com.velnevio.mydefaultpname.badges.BadgeList;
import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.exceptions.SlideNotDownloadedException;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.tasks.TaskExecutor;
import com.velnevio.mydefaultpname.images.ImageFiles;
import com.velnevio.mydefaultpname.images.ImageOptions;
import com.velnevio.mydefaultpname.interfaces.Numbered;
import com.velnevio.mydefaultpname.permissions.AppPermissions;
import com.velnevio.mydefaultpname.permissions.CalendarPermissions;
import com.velnevio.mydefaultpname.permissions.StoragePermissions;
import com.velnevio.mydefaultpname.utils.NetworkUtils;
import com.velnevio.mydefaultpname.reporting.ReportingException;
import com.velnevio.mydefaultpname.schedules.PdfDownloadTask;
import com.velnevio.mydefaultpname.schedules.ScheduleData;
import com.velnevio.mydefaultpname.schedules.ScheduleRepository;
import com.velnevio.mydefaultpname.service.QueueService;
import com.velnevio.mydefaultpname.sessions.Session;
import com.velnevio.mydefaultpname.sessions.SessionRepository;
import com.velnevio.mydefaultpname.utils.AccessUtils;
import com.velnevio.mydefaultpname.utils.CalendarSyncUtils;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Presentation object that wraps the data of a single presentation together
 * with its conference.
 */
public class Presentation implements Numbered, Serializable	{

	protected PresentationData presentation = null;
	protected Conference conference = null;
	protected ScheduleData schedule = null;
	
	public Presentation(Conference conference) {
		this.conference = conference;
	}

	/**
	 * Creates a Presentation with a PresentationData object and a Conference
	 * @param presentationData
	 * @param conference
	 */
	public Presentation(PresentationData presentationData, Conference conference) {
		this.presentation = presentationData;
		this.conference = conference;
	}
	
	/**
	 * Creates a Presentation with a PresentationData object and eventID
	 * @param presentationData
	 * @param eventID
	 */
	public Presentation(PresentationData presentationData, String eventID) {
		this.presentation = presentationData;
		this.conference = Conference.getConference(eventID);
	}
	
	/**
	 * @return the PresentationData object
	 */
	public PresentationData getPresentationData() {
		return presentation;
	}

	public void setPresentationData(PresentationData presentationData) {
		this.presentation = presentationData;
	}

	public Conference getConference() {
		return conference;
	}

	public void initPresentationValues() {
		if (schedule == null) {
			loadSchedule();
		}
		// loadSchedule may find no row for this event and presentation pair. In that case nothing
		// is copied and no session is touched.
		if (schedule == null) {
			// Bail if schedule is still null.
			return;
		}
		
		// Slide counts are copied from the schedule only when the presentation has no unlock code
		// or the account's PDF unlock codes contain it. Otherwise both counts are forced to "0",
		// which makes getSlidesCount return 0 and hides the slides.
		if(!StringUtils.isNotEmpty(presentation.getPdfUnlockCodes()) ||
				conference.getAccount().getAccountUCodesPDF().contains(presentation.getPdfUnlockCodes())){
			
			presentation.setSlideCount(schedule.getPresentationSlideCount());
			presentation.setUpdatedSlideCount(schedule.getPresentationSlideCountUpdated());
			
		}
		else{
			presentation.setSlideCount("0");
			presentation.setUpdatedSlideCount("0");
		}
		
		presentation.setSize(schedule.getPresentation2xSize());
		presentation.setUpdatedSize(schedule.getP2xu());
		presentation.setMp3Segs(schedule.getPresentationAudioMP3Segments());
		presentation.setUpdatedMp3Segs(schedule.getPamsu());
		presentation.setPdf(schedule.getPresentationPdf());
		
		String sessionID = getSessionId();
		if (StringUtils.isNotEmpty(sessionID))	{
			
			SessionRepository sr = new SessionRepository(EventScribeApplication.getInstance(), conference);
			Session s = sr.findById(sessionID);
			if (s != null)	{
				// If we have a superSession
				if (conference.getConfig().hasSuperSessions()) {
					s.setSuperSessionLabel(schedule.getSsLabel());
					s.setSuperSessionOrder(schedule.getSsOrder());
				}
				//Also, set sessionDate in case it was null earlier
				s.setDate(presentation.getDate());
				// Changes to the session are only persisted through this update call.
				sr.update(s.getSessionData());
			}
		}
	}

	private void loadSchedule() {
		// Get Schedule from DB
		ScheduleRepository scheduleRepository = new ScheduleRepository(
				EventScribeApplication.getInstance());
		QueryParams params = new QueryParams();
		params.add("appEventID", conference.getEventId());
		params.add("schedulePresentationID", presentation.getId());
		schedule = scheduleRepository.findSchedule(params);
	}
	
	/**
	 * @return String value denoting the Schedule Code for this presentation
	 */
	public String getScheduleCode() {
		return presentation.getScheduleCode();
	}
	
	/**
	 * @return String value denoting the SessionID for this presentation
	 */
	public String getSessionId() {
		return presentation.getSessionID();
	}

	public String getSessionName() {
		return presentation.getSessionName();
	}

	/**
	 * Returns the abstract of this presentation as a string
	 * @return
	 */
	public String getAbstract() {
		return presentation.getAbstract();
	}

	/**
	 * Returns a string value denoting the status of the buttons
	 * @return String value denoting the presentations buttons status
	 */
	public String getButtons() {
		return presentation.getButtons();
	} 

	/**
	 * @return The Application Event ID associated with this presentation
	 */
	public String getAppEventId() {
		return presentation.getAppEventID();
	}

	/**
	 * @return The Application Client ID associated with this presentation
	 */
	public String getAppClientId() {
		return presentation.getAppClientID();
	}

	/**
	 * @return The Presentation ID associated with this presentation
	 */
	public String getId() {
		return presentation.getId();
	}

	/**
	 * @return The Presenters associated with this presentation
	 */
	public String getPresenters() {
		return presentation.getPresenters();
	}

	public void setPresenters(String presenters) {
		presentation.setPresenters(presenters);
	}
	
	/**
	 * @param updated
	 * @return Boolean value denoting whether or not this presentation has mp3
	 *         segments
	 */
	public boolean hasMp3Segments(boolean updated) {
		return StringUtils
				.isTrue(updated ? presentation.getUpdatedMp3Segs()
						: presentation.getMp3Segs());
	}

	public boolean isBookmarked() {
		return StringUtils.isTrue(presentation.getBookmarked());
	}

	/**
	 * @return Returns whether this presentation is marked as a portrait image
	 */
	public boolean isPortraitImage() {
		return StringUtils.isTrue(presentation.getIsPortraitImage());
	}

	/**
	 * @return Returns the other URL
	 */
	public String getUrlOther() {
		return presentation.getUrlOther();
	}

	/**
	 * @return Returns the video URL
	 */
	public String getUrlVideo() {
		return presentation.getUrlVideo();
	}

	/**
	 * @return Returns the start UNIX string
	 */
	public String getStartUnix() {
		return presentation.getStartUNIX();
	}

	/**
	 * @return Returns the end UNIX string
	 */
	public String getEndUnix() {
		return presentation.getEndUNIX();
	}

	/**
	 * Sets the event calendar ID
	 * @param calendarID
	 */
	public void setEventCalendarID(String calendarID) {
		presentation.setEventCalendarID(calendarID);
	}

	/**
	 * Returns the harvester ID
	 * @return String
	 */
	public String getHarvesterId() {
		return presentation.getHarvPID();
	}

	/**
	 * Returns the custom presentation values
	 * @return String
	 */
	public String getCustomPresValues() {
		return presentation.getCustomPresValues();
	}

	/**
	 * @return Returns the event calendar ID
	 */
	public String getEventCalendarId() {
		return presentation.getEventCalendarID();
	}

	/**
	 * @return long value denoting the filesize
	 */
	public long getFilesize() {
		return presentation.getFilesize();
	}

	/**
	 * Sums up the size of the downloaded slides and audio files and stores it
	 * as the presentation's filesize.
	 */
	public void calculateDownloadedFiles() {
		long fs = 0;
		
		//tally up size of all non-updated slides
		for (int i = 2; i <= getSlidesCount(false); i++) {
			File f;
			f = ImageFiles.getFile(getFilenameURL(String.valueOf(i),
					false));
			if (f != null) {
				fs += f.length();
			}
		}
		
		//tally up size of all updated slides
		for (int i = 2; i <= getSlidesCount(true); i++) {
			File f;
			f = ImageFiles.getFile(getFilenameURL(String.valueOf(i),
					true));
			if (f != null) {
				fs += f.length();
			}
		}

		// Check Audio files
		if (hasAudio(false)) {
			// Audio files sit flat in the app's private files directory under getAudioFilename,
			// not in the image cache, so they are checked with File.exists directly.
			for (int i = 1; i <= getSlidesCount(false); i++) {
				File audioFile = new File(EventScribeApplication.getInstance()
						.getFilesDir() + "/" + getAudioFilename(i, false));
				if (audioFile.exists()) {
					fs += audioFile.length();
				}
			}
		}

		if (hasAudio(true)) {
			for (int i = 1; i <= getSlidesCount(true); i++) {
				File audioFile = new File(EventScribeApplication.getInstance()
						.getFilesDir() + "/" + getAudioFilename(i, true));
				if (audioFile.exists()) {
					fs += audioFile.length();
				}
			}
		}
		
		// The total is the sum of what is on disk right now. If nothing is downloaded, the stored
		// filesize becomes 0.
		presentation.setFilesize(fs);
	}

	/**
	 * @return Returns how many slides this presentation has
	 */
	public int getSlidesCount(boolean updated) {

		// updated slides are SPECIFIED in the slideCount field.
		if (updated) {
			if (StringUtils.isNotEmpty(presentation.getUpdatedSlideCount())) {
				// Integer.parseInt throws NumberFormatException on any non-numeric text. Only null
				// or empty values count as 0.
				return Integer.parseInt(presentation.getUpdatedSlideCount());
			}else {
				return 0;
			}
		}
		if (StringUtils.isNotEmpty(presentation.getSlideCount())) {
			return Integer.parseInt(presentation.getSlideCount());
		} else {
			return 0;
		}
	}


	public Bitmap getSlideBitmap(int position, boolean updated, ImageOptions options) throws SlideNotDownloadedException {
		if (getSlidesCount(updated) == 0){
			// Zero slides for this variant shows the bundled placeholder instead of throwing, so a
			// presentation without slides never reaches the file lookup.
			return	BitmapFactory.decodeResource(EventScribeApplication.getInstance().getResources(), R.drawable.noslides_big);
		} else {
			File file = ImageFiles.getFile(getFilenameURL(String.valueOf(position), updated));
			// A null file and a file missing on disk both mean the slide is not downloaded, and
			// both end in SlideNotDownloadedException.
			if(file != null && file.exists()) {
				return ImageFiles.loadBitmap(getFilenameURL(String.valueOf(position), updated), options);
			}
			throw new SlideNotDownloadedException("Downloaded Slide does not exist");
		}
	}

	
	/**
	 * @param position
	 * @param updated
	 * @return
	 */
	public BitmapFactory.Options getSlideDims(int position, boolean updated) throws SlideNotDownloadedException {
		File file = ImageFiles.getFile(getFilenameURL(String.valueOf(position), updated));
		// As in getSlideBitmap, a null file and a file missing on disk both mean the slide is not
		// downloaded.
		if(file != null && file.exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds set, decodeFile fills only outWidth, outHeight and the MIME
			// type and allocates no pixels, so the dimensions can be read cheaply.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getAbsolutePath(), options);
			return options;
		}
		throw new SlideNotDownloadedException("Downloaded Slide does not exist");
	}

	public void toggleBookmark()	{
		// The bookmark turns on exactly when the stored value is "0". Any other value, such as
		// "1", turns it off. A null value throws here.
		toggleBookmark(presentation.getBookmarked().equals("0"));
	}

	public void toggleBookmark(boolean on)	{

		if (on)	{
			presentation.setBookmarked("1");

			/* Add to calendar */

			if( CalendarPermissions.isEnabled()
					&& conference.getSettings().getCalendarFavsOption() != 0
					&& !conference.getConfig().suppressCalSync()
					&& StringUtils.isEmpty(presentation.getEventCalendarID())
					&& StringUtils.isNotEmpty(presentation.getStartUNIX())
					&& StringUtils.isNotEmpty(presentation.getEndUNIX()))	{
				 CalendarSyncUtils.sync(this, conference.getAccount(),
						conference.getSettings(), conference.getEventInfo().getEventName());
			}

			/* Download slides */
			downloadSlides(false);

			if (schedule == null)	{
				loadSchedule();
			}
			if (schedule != null && StringUtils.isNotEmpty(schedule.getPdfUrl()))	{
				PdfDownloadTask pdfDownloadTask = new PdfDownloadTask(schedule.getPdfToken(), schedule.getPdfUrl());
				// If the app settings are null, the PDF download is skipped completely. Otherwise
				// it needs either wifi-only to be off or a wifi connection.
				if (EventScribeApplication.getSettings() != null &&
						(!EventScribeApplication.getSettings().isWifiOnly() ||
								NetworkUtils.isWifiConnected(EventScribeApplication.getInstance())))	{
					String pdfFileName = pdfDownloadTask.getFileName();

					File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdfFileName);

					// The PDF goes to the public Downloads folder, so it is fetched only if the
					// file is not already there and storage permission is granted.
					if(!pdfFile.exists() && AppPermissions.hasPermission(EventScribeApplication.getInstance(), StoragePermissions.STORAGE)) {
						TaskExecutor.executor.execute(new FileDownloadTask(this, pdfFile));
					}

				}
			}
		} else {
			presentation.setBookmarked("0");

			if (CalendarPermissions.isEnabled() && !conference.getConfig().suppressCalSync()
					&& StringUtils.isNotEmpty(presentation.getEventCalendarID()))	{
				CalendarSyncUtils.unsync(this, conference.getAccount(), conference.getEventInfo().getEventName());
				// The calendar ID is cleared after unsync so that a later bookmark passes the
				// isEmpty check and syncs again.
				presentation.setEventCalendarID(null);
			}
		}
	}

	/**
	 * Delete slides
	 */
	public void deleteDownloads() {
		// Slide 1 is deleted here as well, so this also removes the thumbnail files.
		for (int i = 1; i <= getSlidesCount(true); i++) {
			ImageFiles.delete(getFilenameURL(String.valueOf(i), true));
		}
		for (int i = 1; i <= getSlidesCount(false); i++) {
			ImageFiles.delete(getFilenameURL(String.valueOf(i), false));
		}
	}
	
	/**
	 * Delete presentation thumbnail
	 */
	public void deleteThumbnail() {
		ImageFiles.delete(getFilenameURL("1", true));
		ImageFiles.delete(getFilenameURL("1", false));
	}

	/**
	 * @param updated
	 */
	public void downloadSlides(boolean updated) {
		if (	conference.getConfig() != null &&
				AccessUtils.hasAccess(conference.getAccount(), conference.getConfig()))	{
			// Slides whose file already exists are skipped. The service is still started even
			// when the list is empty.
			ArrayList<String> slides = new ArrayList<String>(getSlidesCount(updated));
			for (int i = 1; i <= getSlidesCount(updated); i++) {
				final String filenameURL = getFilenameURL(String.valueOf(i), updated);
				if (!ImageFiles.getFile(filenameURL).exists()) {
					slides.add(filenameURL);
				}
			}
	        Intent intent = new Intent(EventScribeApplication.getInstance(),QueueService.class);
	        
	        intent.putExtra("serviceableExtra", 1);
	        intent.putExtra("wifiOnly", conference.getSettings().isWifiOnly());
	        intent.putExtra("imageUris", slides);
	        intent.putExtra("updatedSlides", updated);
			EventScribeApplication.getInstance().startService(intent);
		}
	}

	public boolean hasAudio(boolean updated) {
		
		// slide audio can be updated and non-updated.
		try	{
			// Audio needs the account access level to appear as a substring of the presentation's
			// aal. Either the updated or the non-updated mp3 flag satisfies both variants, so the
			// updated parameter makes no difference here.
			return StringUtils.isNotEmpty(presentation.getAal()) &&
					StringUtils.isNotEmpty(conference.getAccount().getAccountAccessLevel()) &&
					presentation.getAal().contains(
							conference.getAccount().getAccountAccessLevel()) &&
					(StringUtils.isTrue(presentation.getMp3Segs()) ||StringUtils.isTrue(presentation.getUpdatedMp3Segs()));
		} catch (NullPointerException e)	{
			boolean accountIsNull = (conference.getAccount() == null);
			Crashlytics.log("account is null: " + accountIsNull);
			if (!accountIsNull)	{
				Crashlytics.log("account access level: " + conference.getAccount().getAccountAccessLevel());
			}
			try {
				// Reporting is wrapped in its own try block, so a failure in Crashlytics cannot
				// escape hasAudio.
				Crashlytics.logException(new ReportingException("presentation has audio blew up"));
			} catch (Exception ex){
				// failures while reporting are ignored
			}
		}
		return false;
	}

	/**
	 * @param slideNumber
	 * @param updated
	 * @return
	 */
	public String getAudioFileURL(int slideNumber, boolean updated) {
		return (getSlideBaseUrl().endsWith("/")
				? (getSlideBaseUrl() + getAudioFilename(slideNumber,
						updated))
				: (getSlideBaseUrl() + "/" + getAudioFilename(slideNumber,
						updated)));
	}

	/**
	 * @param slideNumber
	 * @param updated
	 * @return
	 */
	public String getAudioFilename(int slideNumber, boolean updated) {
		// For example, client 12, event 34, harvester 56 and slide 3 give "12-34-56-3.mp3". The
		// updated variant adds a "U-" prefix. The slide number is not zero-padded here, unlike the
		// slide image names.
		return String.format(updated ? "U-%s-%s-%s-%s.mp3" : "%s-%s-%s-%s.mp3",
				presentation.getAppClientID(), presentation.getAppEventID(),
				presentation.getHarvPID(), String.valueOf(slideNumber));
	}

	/**
	 * @param slideNumber
	 * @param updated
	 * @return
	 */
	public String getSlideAudioURI(int slideNumber, boolean updated) {
		File audioFile = new File(EventScribeApplication.getInstance()
				.getFilesDir() + "/" + getAudioFilename(slideNumber, updated));
		
		if (audioFile.exists()) {
			return "file://" + audioFile.getAbsolutePath();
		}

		return getAudioFileURL(slideNumber, updated);
	}

	/**
	 * @return the slide URL of the event, always ending with "/"
	 */
	private String getSlideBaseUrl() {
		return (conference.getConfig().getSlideURL().endsWith("/") ? conference
				.getConfig().getSlideURL() : conference.getConfig()
				.getSlideURL() + "/");
	}

	/**
	 * @param slide
	 * @param updated
	 * @return
	 */
	public String getFilenameURL(String slide, boolean updated) {
		// The @2x name is used only when the user prefers retina slides and the presentation's
		// size flag is set.
		if (	conference.getSettings().isRetinaSlidesWhenAvailable() &&
				StringUtils.isTrue(presentation.getSize()))	{
			// getSlideBaseUrl already ends with "/", so this produces a double slash. Downloads
			// and cache lookups use this same string, so both sides must change together.
			return getSlideBaseUrl() + "/" + getFilename2x(slide, updated);
		} else {
			return getSlideBaseUrl() + "/" + getFilename(slide, updated);
		}
	}

	public String getThumbnailURL() {
		return getSlideBaseUrl() + "/" + getThumbnailFilename();
	}

	/**
	 * @param slide
	 * @param updated
	 * @return
	 */
	public String getFilename(String slide, boolean updated) {

		// In slide format "1", names use the client, event and presentation IDs with no "U-"
		// prefix, so updated and non-updated names are the same. For example, 12, 34, 78 and slide
		// 5 give "12-34-78-005.PNG".
		if (conference.getConfig().getSlideFmt().equals("1"))	{
			// Integer.valueOf throws NumberFormatException if slide is not numeric.
			return String.format("%s-%s-%s-%03d.PNG",
					presentation.getAppClientID(),
					presentation.getAppEventID(), presentation.getId(),
					Integer.valueOf(slide));
		} else	{
			if (updated) {
				return String.format("U-%s-%s-%03d.jpg",
						presentation.getAppEventID(),
						presentation.getHarvPID(), Integer.valueOf(slide));
			} else {
				// For example, event 34, harvester 56 and slide 5 give "34-56-005.jpg".
				return String.format("%s-%s-%03d.jpg",
						presentation.getAppEventID(),
						presentation.getHarvPID(), Integer.valueOf(slide));
			}
		}
	}

	/**
	 * Get PDF URL
	 */
	public String getPDFUrl() {
		// A pdf value of "2" is CADMIUM_SERVER_PDF and points at the handouts host. Any other
		// value uses the slide base URL.
		if (CADMIUM_SERVER_PDF.equals(presentation.getPdf())) {
			return "http://www.conference-host.example/uploads/handouts/"
					+ presentation.getHarvPID() + ".pdf";
		}
		return getSlideBaseUrl() + "/" + presentation.getHarvPID() + ".pdf";
	}

	/**
	 * @param slide
	 * @param updated
	 * @return
	 */
	public String getFilename2x(String slide, boolean updated) {

		if (conference.getConfig().getSlideFmt().equals("1"))	{
			return String.format("%s-%s-%s-%03d@2x.PNG",
					presentation.getAppClientID(),
					presentation.getAppEventID(), presentation.getId(),
					Integer.valueOf(slide));
		}else	{
			if (updated) {
				// In the non-"1" format, the 2x name differs from the normal name only by the .PNG
				// extension, with no "@2x" suffix.
				return String.format("U-%s-%s-%03d.PNG",
						presentation.getAppEventID(),
						presentation.getHarvPID(), Integer.valueOf(slide));
			} else {
				return String.format("%s-%s-%03d.PNG",
						presentation.getAppEventID(),
						presentation.getHarvPID(), Integer.valueOf(slide));
			}
		}
	}

	public String getThumbnailFilename() {
		if (conference.getConfig().getSlideFmt().equals("1"))	{
			return String.format("%s-%s-%s-%03d.jpg",
					presentation.getAppClientID(),
					presentation.getAppEventID(), presentation.getId(), 1);
		} else {
			// The thumbnail follows the updated naming whenever any updated slides exist.
			if (getSlidesCount(true) > 0)	{
				return String.format("U-%s-%s-%03d.jpg",
						presentation.getAppEventID(),
						presentation.getHarvPID(), 1);
			} else	{
				return String.format("%s-%s-%03d.jpg",
						presentation.getAppEventID(),
						presentation.getHarvPID(), 1);
			}
		}
	}

	public boolean bmpExists() {
		return getSlidesCount(false) > 0;
	}

	public boolean hasPdfAccess() {

		if (AccessUtils.hasAccess(conference.getAccount(),
				conference.getConfig()))	{
			if (StringUtils.isNotEmpty(presentation.getPdfUnlockCodes()))	{
				// This is a substring check on the account's unlock code string, not a check for
				// an exact list entry.
				return conference.getAccount().getAccountUCodesPDF()
						.contains(presentation.getPdfUnlockCodes());
			} else {
				return true;
			}
		}

		return false;
	}
	
	public boolean hasPdf() {
		return (RACKSPACE_SERVER_PDF.equals(presentation.getPdf()) || CADMIUM_SERVER_PDF
				.equals(presentation.getPdf()));
	}

	public String getTimeLength() {
		try {
			long endUnix = Long.parseLong(presentation.getEndUNIX());
			long startUnix = Long.parseLong(presentation.getStartUNIX());
			// The values are epoch seconds. For example, 3600 and 6300 give 2700 / 60 = 45, so "45
			// minutes". Integer division drops leftover seconds.
			long minutes = (endUnix - startUnix) / 60;
			return minutes + " minutes";
		} catch (NumberFormatException e) {
			// A missing or non-numeric time gives an empty string rather than an error.
			return "";
		}
	}

	public String getSyncPostData() {
		List<String> strings = new ArrayList<String>();
		strings.add(conference.getAccount().getAccountKey());
		strings.add(conference.getAccount().getAppEventID());
		strings.add(conference.getAccount().getAccountID());
		strings.add(presentation.getId());
		strings.add(presentation.getBookmarked());
		// For example, key K, event E, account A, presentation P and bookmark 1 give
		// "K@@@E@@@A@@@P@@@1".
		return TextUtils.join("@@@", strings);
	}

	public String getStartTime() {
		if (presentation.getStart() != null
				&& !presentation.getStart().equals("")) {
			return presentation.getStart();
		}
		return presentation.getSessionHeaderStart();
	}

	public String getStartUNIX() {
		return presentation.getStartUNIX();
	}

	public String getTrack() {
		// Both "@@@" and "|" separators are shown as ", ". A null track name throws.
		return presentation.getTrackName().replace("@@@", ", ").replace("|", ", ");
	}
	
	public String getCourseName() {
		return presentation.getCourseName();
	}

	public String getDate() {
		return presentation.getDate();
	}

	/**
	 * @return Gets the display date of the presentation.
	 */
	public String getDisplayDate() {
		return getDateNoYear();
	}

	/**
	 * Gets Date without the year
	 */
	public String getDateNoYear()	{
		// Only a trailing ", 20xx" with a decade digit from 1 to 9 is removed. For example, "June
		// 3, 2018" becomes "June 3", while a year like 2005 is kept.
		return getDate().replaceFirst(", 20[1-9][0-9]$", "");
	}

	/**
	 * Returns the sorting number if one is set, otherwise the presentation number.
	 */
	@Override
	public String getAlphaNum() {
		if (StringUtils.isNotEmpty(presentation.getNumberSorting())) {
			return presentation.getNumberSorting();
		}
		return presentation.getNumber();
	}

	public String getEvalUrl()	{
		return presentation.getUrlEval();
	}

	public boolean timeDisplay() {
		return StringUtils.isTrue(presentation.getTimeDisplay());
	}
	public String getNumber() {
		return presentation.getNumber();
	}
	public String getEndTime() {
		return presentation.getEnd();
	}
	public String getRoom() {
		return presentation.getRoom();
	}
	public String getAuthorsDisplay() {
		return presentation.getAuthorsDisplay();
	}
	public String getTitle() {
		return presentation.getTitle();
	}
	public String getTitleSorting() {
		if (StringUtils.isNotEmpty(presentation.getTitleSorting())) {
			return presentation.getTitleSorting();
		}
		return presentation.getTitle();
	}

	public boolean hasTrackForegroundColor() {
		return StringUtils.isNotEmpty(presentation.getTrackFG());
	}

	public boolean hasTrackBackgroundColor() {
		return StringUtils.isNotEmpty(presentation.getTrackBG());
	}

	public String getTrackForegroundColor() {
		return presentation.getTrackFG();
	}

	public String getTrackBackgroundColor() {
		return presentation.getTrackBG();
	}

	/**
	 * Returns whether a Presentation has badges associated with it.
	 * @return boolean value denoting whether a Presentation has badges associated with it.
	 */
	public boolean hasBadges()	{
		return StringUtils.isNotEmpty(presentation.getBadges());
	}

	/**
	 * Returns a List of Badges that this Presentation has.<br> If no badges exist, an empty List is returned.
	 * 
	 * @return A List of Badges that this Presentation has. If no badges exist, an empty List is returned.
	 */
	public List<Badge> getBadges()	{
		if (hasBadges())	{
			// A badge JSON string that is present but malformed makes Gson throw here.
			List<Badge> badges = new Gson().fromJson(presentation.getBadges(), BadgeList.class).getBadges();
			if (badges != null && badges.size() > 0)	{
				return badges;
			}else	{
				return Collections.emptyList();
			}
		}else	{
			return Collections.emptyList();
		}
	}

	public String getCategory() {
		return presentation.getCategory();
	}
	public String getBadgeJson() { return presentation.getBadges(); }

	public String getScheduleCode2() { return presentation.getScheduleCode2(); }
	/**
	 * This returns the third schedule code.
	 */
	public String getScheduleCode3() { return presentation.getScheduleCode3(); }
	public String getScheduleCodeApp() { return presentation.getScheduleCodeApp(); }
	public String getBitly() { return presentation.getBitly(); }

	public static final String SCHEDULE_CODE_M = "M";
	public static final String SCHEDULE_CODE_P = "P";
	public static final String SCHEDULE_CODE_G = "G";
	/**
	 * G is not in this list.
	 */
	public static final String[] SCHEDULE_CODES = new String[] {SCHEDULE_CODE_P, SCHEDULE_CODE_M};

	public static final String RACKSPACE_SERVER_PDF = "1";
	public static final String CADMIUM_SERVER_PDF = "2";
}
