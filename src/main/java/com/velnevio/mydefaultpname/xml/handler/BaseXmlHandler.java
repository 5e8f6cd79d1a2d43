package com.velnevio.mydefaultpname.xml.handler;

import android.content.Context;

import com.velnevio.mydefaultpname.conference.Conference;

import org.xml.sax.helpers.DefaultHandler;

import java.lang.reflect.Method;

/**
 * SAX handler base for an event's feeds: keeps the context and conference, and gathers each
 * element's text into buffer for the subclass's endElement.
 */
public abstract class BaseXmlHandler extends DefaultHandler {

    protected final Context context;
    protected final Conference conference;
    /**
     * Only appended to here, so the subclass must reset it or one element's text runs into the
     * next.
     */
    protected StringBuffer buffer = new StringBuffer();

    protected BaseXmlHandler(Context context, Conference conference) {
        this.context = context;
        this.conference = conference;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may split one element's text over several calls, so each piece is appended.
        buffer.append(ch, start, length);
    }

    /**
     * Stores an element the subclass does not match itself (such as a record's PDF link) through
     * the record's String setter named after the element; elements without a setter are ignored.
     */
    protected void handlePdf(Object record, String localName, String rawText) {
        // Element "pdfLink" gives setter "setPdfLink". An empty localName throws
        // StringIndexOutOfBoundsException.
        String setter = "set" + Character.toUpperCase(localName.charAt(0)) + localName.substring(1);
        try {
            Method method = record.getClass().getMethod(setter, String.class);
            // The setter must take exactly one String, and the text is trimmed first.
            method.invoke(record, rawText.trim());
        } catch (NoSuchMethodException e) {
            // no such property on this record
        } catch (Exception e) {
            // Any other failure, such as the setter itself throwing, is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
