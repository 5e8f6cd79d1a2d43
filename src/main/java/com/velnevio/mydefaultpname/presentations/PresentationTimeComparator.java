package com.velnevio.mydefaultpname.presentations;

import java.util.Comparator;

/**
 * Orders by start time, then end time, then sort title, all as case-insensitive strings.
 */
public final class PresentationTimeComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		//sort by start time
		//additional sort - by end time then by title
		//possible to get null pointer if both item and other only check for string
		Presentation item = (Presentation)o1;
		Presentation other = (Presentation)o2;
		
		// Timestamps are compared as text, so values of different lengths do not sort numerically.
		if (item.getStartUNIX().equals(other.getStartUNIX())) {
			if (item.getEndUnix().equals(other.getEndUnix())) {
				//sort by start, end time, and title
				return item.getTitleSorting().compareToIgnoreCase(other.getTitleSorting());
			} else {
				return item.getEndUnix().compareToIgnoreCase(other.getEndUnix());
			}
		} else {
			return item.getStartUNIX().compareToIgnoreCase(other.getStartUNIX());
		}
	}

}
