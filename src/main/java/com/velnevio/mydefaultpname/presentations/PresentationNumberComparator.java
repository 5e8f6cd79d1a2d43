package com.velnevio.mydefaultpname.presentations;

import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.Comparator;

/**
 * Orders by start time, then number if both have one (numbered items first when only one has),
 * else by sort title, else by title, all ignoring case.
 */
public final class PresentationNumberComparator implements Comparator {
	
	@Override
	public int compare(Object o1, Object o2) {
		//additional sort - by start time then by number then title
		//possible to get null pointer if both item and other only check for string
		Presentation item = (Presentation)o1;
		Presentation other = (Presentation)o2;
		
		if (item.getStartUNIX().equals(other.getStartUNIX())) {
			// Both numbers must be non-empty; with only one present, the numbered item comes first,
			// so the order stays the same whichever pair is compared.
			if(StringUtils.isNotEmpty(item.getNumber()) && StringUtils.isNotEmpty(other.getNumber())){
				//If there are numbers, just order by number
				return item.getNumber().compareToIgnoreCase(other.getNumber());
			}else if(StringUtils.isNotEmpty(item.getNumber()) || StringUtils.isNotEmpty(other.getNumber())){
				return StringUtils.isNotEmpty(item.getNumber()) ? -1 : 1;
			}else {
				//If they don't both have numbers, revert to sorting by title
				if(StringUtils.isNotEmpty(item.getTitleSorting()) && StringUtils.isNotEmpty(other.getTitleSorting())){
					return item.getTitleSorting().compareToIgnoreCase(other.getTitleSorting());
				}else{
					return item.getTitle().compareToIgnoreCase(other.getTitle());
				}
			}
		} else {
			return item.getStartUNIX().compareToIgnoreCase(other.getStartUNIX());
		}
	}

}
