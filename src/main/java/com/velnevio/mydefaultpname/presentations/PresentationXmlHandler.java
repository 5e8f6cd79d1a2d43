/*
 * Parses presentation and sponsor XML with SAX and saves the results. startDocument resets the
 * inherited text buffer and both lists. startElement opens a new PresentationData or SponsorData
 * stamped with the conference's client and event IDs. endElement routes each child element's
 * trimmed text to a setter on whichever object is open and adds finished objects to their list.
 * Both lists are saved only when the closing eventInformation tag arrives, so a document without
 * it stores nothing.
 */
package com.velnevio.mydefaultpname.presentations;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;
import com.velnevio.mydefaultpname.database.QueryParams;
import com.velnevio.mydefaultpname.sponsors.SponsorData;
import com.velnevio.mydefaultpname.utils.AccessUtils;
import com.velnevio.mydefaultpname.xml.handler.BaseXmlHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class PresentationXmlHandler extends BaseXmlHandler {

	/**
	 * True between a presentationData start tag and its end tag; endElement reads it to send child
	 * text to the current presentation.
	 */
	private boolean inPresentation = false;
	
	/**
	 * Grows as each presentationData closes, then is saved in one call at the end of
	 * eventInformation.
	 */
	private ArrayList<PresentationData> presentations;
	/**
	 * The presentation being built; it is replaced at each presentationData start tag and is
	 * meaningful only while inPresentation is true.
	 */
	private PresentationData presentation;
	
	/**
	 * Grows as each sponsor closes and is saved together with the presentations at the end of
	 * eventInformation.
	 */
	private List<SponsorData> sponsors;
	private SponsorData sponsor;
	
	/**
	 * Checked only when inPresentation is false, so text inside a presentation element never
	 * reaches the sponsor.
	 */
	private boolean inSponsor = false;
	
	/**
	 * Create a new handler to parse presentation and sponsor XML.
	 */
	public PresentationXmlHandler(final Context context, final Conference conference) {
		// Context and conference go to the base handler; the conference supplies the IDs stamped
		// in startElement and is passed to the presentation engine in endElement.
		super(context, conference);
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// A fresh buffer and fresh lists for each document, so a reused handler carries over no
		// text or objects from an earlier parse.
		buffer = new StringBuffer();
		
		presentations = new ArrayList<PresentationData>();
		sponsors = new ArrayList<SponsorData>();
	}
	
	@Override
    public void startElement(final String uri, final String localName, final String name, final Attributes atts) 
    		throws SAXException {
		// if one of our named elements is found, create a new presentation or sponsor data object
    	if(localName.equals("eventInformation")) {
	    	// The root element needs no object; it matters only at its end tag, where saving
	    	// happens.
	    	return;
	    }
	    else if (localName.equals("presentationData")) {
	    	inPresentation = true;
	    	presentation = new PresentationData();
	    	// Stamps the new presentation with the conference's client and event IDs before any
	    	// child element is read.
	    	presentation.setAppClientID(conference.getAppClientId());
	    	presentation.setAppEventID(conference.getAppEventId());
	    	return;
	    }
	    else if (localName.equals("sponsor")) {
	    	inSponsor = true;
	    	// Sponsors get the same client and event stamping as presentations.
	    	sponsor = new SponsorData();
	    	sponsor.setAppClientID(conference.getAppClientId());
	    	sponsor.setAppEventID(conference.getAppEventId());
	    }
    }
	
	@Override
	public void endElement(final String namespaceURI, final String localName, final String name) 
			throws SAXException {
		// Reads the buffer and empties it at every end tag, so the next element's text starts
		// empty; whitespace left between tags is removed by the trim below.
		String currentString = buffer.toString();
		buffer.setLength(0);
		if(localName.equals("eventInformation")) {
			// Saves all presentations through a PresentationEngine built for this conference, then
			// all sponsors through a SponsorEngine.
			PresentationEngine presentationEngine = new PresentationEngine(context, conference);
			presentationEngine.save(presentations);
			
			com.velnevio.mydefaultpname.sponsors.SponsorEngine sponsorEngine = new com.velnevio.mydefaultpname.sponsors.SponsorEngine(context);
			QueryParams sponsorParams = new QueryParams();
			// Sponsor saving is scoped by appEventID through these query params, while the
			// presentation engine gets the whole conference instead.
			sponsorParams.add("appEventID", conference.getAppEventId());
			sponsorEngine.setQueryParams(sponsorParams);
			sponsorEngine.save(sponsors);

			return;
	    }
		else if (localName.equals("presentationData")) {
	    	// Clearing the flag means text closing after this tag, outside a new presentationData,
	    	// is no longer routed to this object.
	    	inPresentation = false;
	    	// An object is added only when its end tag arrives, so a presentation that is never
	    	// closed is never added.
	    	presentations.add(presentation);
	    	return;
	    }
	    else if (localName.equals("sponsor")) {
	    	inSponsor = false;
	    	// The flag is cleared and the finished sponsor is kept for the save at the end of
	    	// eventInformation.
	    	sponsors.add(sponsor);
	    }
		else {
			// Every field value is trimmed with AccessUtils.trim before it is stored; only the
			// handlePdf fallbacks get the raw text.
			String trimmedString = AccessUtils.trim(currentString);
			
			// Elements outside both a presentation and a sponsor fail both checks, and their text
			// is discarded.
			if(inPresentation) {
				// Each tag name maps to one setter and is matched case-sensitively, so a tag named
				// "Title" would not reach setTitle and would go to handlePdf instead.
				if (localName.equals("id")) {
		    		presentation.setId(trimmedString);
		    	}
		    	else if (localName.equals("changeToken")) {
		    		presentation.setChangeToken(trimmedString);
		    	}
		    	else if (localName.equals("number")) {
		    		presentation.setNumber(trimmedString);
		    	}
		    	else if (localName.equals("room")) {
		    		presentation.setRoom(trimmedString);
		    	}
		    	else if (localName.equals("title")) {
		    		presentation.setTitle(trimmedString);
		    	}
		    	else if (localName.equals("date")) {
		    		presentation.setDate(trimmedString);
		    	}
		    	else if (localName.equals("start")) {
		    		presentation.setStart(trimmedString);
		    	}
		    	else if (localName.equals("end")) {
		    		presentation.setEnd(trimmedString);
		    	}
		    	else if (localName.equals("abstract")) {
		    		presentation.setAbstract(trimmedString);
		    	}
		    	else if (localName.equals("presentationAbstractTextShort")) {
		    		presentation.setPresentationAbstractTextShort(trimmedString);
		    	}
		    	else if (localName.equals("presentationKeywords")) {
		    		presentation.setPresentationKeywords(trimmedString);
		    	}
		    	else if (localName.equals("presentationLearningObjectives")) {
		    		presentation.setPresentationLearningObjectives(trimmedString);
		    	}
		    	else if (localName.equals("presentationTargetAudience")) {
		    		presentation.setPresentationTargetAudience(trimmedString);
		    	}
		    	else if (localName.equals("presentationAuthors")) {
		    		presentation.setPresentationAuthors(trimmedString);
		    	}
		    	else if (localName.equals("presentationSlidesLocation")) {
		    		presentation.setPresentationSlidesLocation(trimmedString);
		    	}
		    	else if (localName.equals("slideCount")) {
		    		presentation.setSlideCount(trimmedString);
		    	}
		    	else if (localName.equals("updatedSlideCount")) {
		    		presentation.setUpdatedSlideCount(trimmedString);
		    	}
		    	else if (localName.equals("courseName")) {
		    		presentation.setCourseName(trimmedString);
		    	}
		    	else if (localName.equals("trackName")) {
		    		presentation.setTrackName(trimmedString);
		    	}
		    	else if (localName.equals("sessionNumber")) {
		    		presentation.setSessionNumber(trimmedString);
		    	}
		    	else if (localName.equals("sessionName")) {
		    		presentation.setSessionName(trimmedString);
		    	}
		    	else if (localName.equals("startUNIX")) {
		    		presentation.setStartUNIX(trimmedString);
		    	}
		    	else if (localName.equals("slidesChangeToken")) {
		    		presentation.setSlidesChangeToken(trimmedString);
		    	}
		    	else if (localName.equals("scheduleCode")) {
		    		// A schedule code of exactly "M" is stored as "P"; any other value, including
		    		// "m", is stored as read.
		    		if("M".equals(trimmedString)) {
		    			trimmedString = "P";
		    		}
		    		presentation.setScheduleCode(trimmedString);
		    	}
		    	else if (localName.equals("scheduleCode2")) {
		    		presentation.setScheduleCode2(trimmedString);
		    	}
		    	else if (localName.equals("scheduleCode3")) {
		    		presentation.setScheduleCode3(trimmedString);
		    	}
		    	else if (localName.equals("PresentationSynchStamp")) {
		    		presentation.setPresentationSynchStamp(trimmedString);
		    	}
		    	else if (localName.equals("bookmarked")) {
		    		presentation.setBookmarked(trimmedString);
		    	}
		    	else if (localName.equals("size")) {
		    		presentation.setSize(trimmedString);
		    	}
		    	else if (localName.equals("updatedSize")) {
		    		presentation.setUpdatedSize(trimmedString);
		    	}
		    	else if (localName.equals("pdf")) {
		    		presentation.setPdf(trimmedString);
		    	}
		    	else if (localName.equals("authorsDisplay")) {
		    		presentation.setAuthorsDisplay(trimmedString);
		    	}
		    	else if (localName.equals("mp3Segs")) {
		    		presentation.setMp3Segs(trimmedString);
		    	}
		    	else if (localName.equals("updatedMp3Segs")) {
		    		presentation.setUpdatedMp3Segs(trimmedString);
		    	}
		    	else if (localName.equals("sessionID")) {
		    		presentation.setSessionID(trimmedString);
		    	}
		    	else if (localName.equals("endUNIX")) {
		    		presentation.setEndUNIX(trimmedString);
		    	}
		    	else if (localName.equals("isPortraitImage")) {
		    		presentation.setIsPortraitImage(trimmedString);
		    	}
		    	else if (localName.equals("harvPID")) {
		    		presentation.setHarvPID(trimmedString);
		    	}
		    	else if (localName.equals("tempSpaceUsed")) {
		    		presentation.setTempSpaceUsed(trimmedString);
		    	}
		    	else if (localName.equals("slidesUnixStamp")) {
		    		presentation.setSlidesUnixStamp(trimmedString);
		    	}
		    	else if (localName.equals("buttons")) {
		    		presentation.setButtons(trimmedString);
		    	}
		    	else if (localName.equals("presenters")) {
		    		presentation.setPresenters(trimmedString);
		    	}
		    	else if (localName.equals("titleSorting")) {
		    		presentation.setTitleSorting(trimmedString);
		    	}
		    	else if (localName.equals("urlVideo")) {
		    		presentation.setUrlVideo(trimmedString);
		    	}
		    	else if (localName.equals("urlEval")) {
		    		presentation.setUrlEval(trimmedString);
		    	}
		    	else if (localName.equals("urlOther")) {
		    		presentation.setUrlOther(trimmedString);
		    	}
		    	else if (localName.equals("aal")) {
		    		presentation.setAal(trimmedString);
		    	}
		    	else if (localName.equals("timeDisplay")) {
		    		presentation.setTimeDisplay(trimmedString);
		    	}
		    	else if (localName.equals("sID")) {
		    		presentation.setSID(trimmedString);
		    	}
		    	else if (localName.equals("customPresValues")) {
		    		presentation.setCustomPresValues(trimmedString);
		    	}
		    	else if (localName.equals("sessionStartUnix")) {
		    		presentation.setSessionStartUnix(trimmedString);
		    	}
		    	else if (localName.equals("sessionEndUnix")) {
		    		presentation.setSessionEndUnix(trimmedString);
		    	}
		    	else if (localName.equals("sessionStart")) {
		    		presentation.setSessionStart(trimmedString);
		    	}
		    	else if (localName.equals("sessionEnd")) {
		    		presentation.setSessionEnd(trimmedString);
		    	}
		    	else if (localName.equals("numberSorting")) {
		    		presentation.setNumberSorting(trimmedString);
		    	}
		    	else if (localName.equals("trackBG")) {
		    		presentation.setTrackBG(trimmedString);
		    	} 
		    	else if (localName.equals("trackFG")) {
		    		presentation.setTrackFG(trimmedString);
		    	}
		    	else if (localName.equals("badges")) {
		    		presentation.setBadges(trimmedString);
		    	}
		    	else if (localName.equals("custom1")) {
		    		presentation.setCustom1(trimmedString);
		    	}
		    	else if (localName.equals("custom2")) {
		    		presentation.setCustom2(trimmedString);
		    	}
		    	else if (localName.equals("custom3")) {
		    		presentation.setCustom3(trimmedString);
		    	}
		    	else if (localName.equals("custom4")) {
		    		presentation.setCustom4(trimmedString);
		    	}
		    	else if (localName.equals("custom5")) {
		    		presentation.setCustom5(trimmedString);
		    	}
		    	else if (localName.equals("category")) {
		    		presentation.setCategory(trimmedString);
		    	}
		    	else if (localName.equals("sessionType")) {
		    		presentation.setSessionType(trimmedString);
		    	}
		    	else if (localName.equals("bitly")) {
		    		presentation.setBitly(trimmedString);
		    	}
		    	else if (localName.equals("multiTracks")) {
		    		presentation.setMultiTracks(trimmedString);
		    	}
		    	else if (localName.equals("pdfUnlockCodes")) {
		    		presentation.setPdfUnlockCodes(trimmedString);
		    	}
		    	else if (localName.equals("scheduleCodeApp")) {
		    		presentation.setScheduleCodeApp(trimmedString);
		    	}
		    	else {
		    		// Tags not matched above go to the inherited handlePdf together with the
		    		// presentation and the untrimmed text.
		    		handlePdf(presentation, localName, currentString);
		    	}
			}
			else if(inSponsor) {
				// Only the four sponsor fields are set directly; every other tag goes to handlePdf
				// below.
				if (localName.equals("spPID")) {
		    		sponsor.setSpPID(trimmedString);
		    	}
		    	else if (localName.equals("spExID")) {
		    		sponsor.setSpExID(trimmedString);
		    	}
		    	else if (localName.equals("spURL")) {
		    		sponsor.setSpURL(trimmedString);
		    	}
		    	else if (localName.equals("spLogo")) {
		    		sponsor.setSpLogo(trimmedString);
		    	}
		    	else {
		    		// As with presentations, unmatched sponsor tags pass to handlePdf with the
		    		// untrimmed text.
		    		handlePdf(sponsor, localName, currentString);
		    	}
			}
		}
	}
}
