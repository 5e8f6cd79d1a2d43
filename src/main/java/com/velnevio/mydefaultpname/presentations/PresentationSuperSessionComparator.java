package com.velnevio.mydefaultpname.presentations;

import java.util.Comparator;

/**
 * Orders presentations by numeric super session order (orders that are not numbers after all
 * numeric ones), then start time, session start, session end and title.
 */
public final class PresentationSuperSessionComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		//additional sort - first by superSessionOrder then by start time then by title
		//possible to get null pointer if both item and other only check for string
		PresentationData item = (PresentationData)o1;
		PresentationData other = (PresentationData)o2;
		
		return compareSessions(item, other);
	}
	
	private static int compareSessions(PresentationData first, PresentationData second) {
		// Equal order strings go straight to the time sort, so for them titles are compared only
		// after the timestamps.
		if (!first.getSuperSessionOrder().equals(second.getSuperSessionOrder())) {
			try {
				float num1 = Float.parseFloat(first.getSuperSessionOrder());
				float num2 = Float.parseFloat(second.getSuperSessionOrder());
				// Numerically equal but differently written orders, such as "1" and "1.0", go to
				// the time sort below like equal strings.
				if (num1 > num2) {
    				return 1;
    			}
				if (num1 < num2) {
					return -1;
				}
			} catch (java.lang.NumberFormatException e) {
				// a numeric order comes before one that is not a number; two orders that are not
				// numbers fall back to the time and title sort below
				if (isNumber(first.getSuperSessionOrder()) != isNumber(second.getSuperSessionOrder())) {
					return isNumber(first.getSuperSessionOrder()) ? -1 : 1;
				}
			}
		}
		// Timestamps are compared as strings, so "900" sorts after "1000"; this matches numeric
		// order only when lengths are equal.
		if (first.getStartUNIX().equals(second.getStartUNIX())) {
			if (first.getSessionStartUnix().equals(second.getSessionStartUnix())) {
				if (first.getSessionEndUnix().equals(second.getSessionEndUnix())) {
					return first.getTitleSorting().compareTo(second.getTitleSorting());
				}
				return first.getSessionEndUnix().compareTo(second.getSessionEndUnix());
			}
			return first.getSessionStartUnix().compareTo(second.getSessionStartUnix());
		}
		return first.getStartUNIX().compareToIgnoreCase(second.getStartUNIX());
	}

	private static boolean isNumber(String order) {
		try {
			Float.parseFloat(order);
			return true;
		} catch (java.lang.NumberFormatException e) {
			return false;
		}
	}
	
}
