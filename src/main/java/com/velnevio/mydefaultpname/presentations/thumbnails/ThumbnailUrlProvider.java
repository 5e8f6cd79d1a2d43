package com.velnevio.mydefaultpname.presentations.thumbnails;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Builds a presentation's thumbnail URL for an event the same way Presentation.getThumbnailURL does:
 * the event's slide URL plus the first slide's jpg name.
 */
public class ThumbnailUrlProvider {

    private final Conference conference;

    public ThumbnailUrlProvider(Conference conference) {
        this.conference = conference;
    }

    public String buildUrl(String presentationId, String harvPID, boolean hasUpdatedSlides) {
        String slideUrl = conference.getConfig().getSlideURL();
        String base = slideUrl.endsWith("/") ? slideUrl : slideUrl + "/";
        String name;
        // Format "1" builds the name from client id, event id and presentation id. Any other
        // format uses event id and harvPID, with a "U-" prefix once slides were updated. Slide 1
        // pads to "001", giving e.g. "U-E-H-001.jpg".
        if ("1".equals(conference.getConfig().getSlideFmt())) {
            name = String.format("%s-%s-%s-%03d.jpg", conference.getAppClientId(), conference.getAppEventId(),
                    presentationId, 1);
        } else {
            name = String.format(hasUpdatedSlides ? "U-%s-%s-%03d.jpg" : "%s-%s-%03d.jpg",
                    conference.getAppEventId(), harvPID, 1);
        }
        return base + "/" + name;
    }
}
