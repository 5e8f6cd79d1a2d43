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
		//possible to get null pointer if both item and i only check for string
		Presentation item = (Presentation)o1;
		Presentation i = (Presentation)o2;
		
		if (item.getStartUNIX().equals(i.getStartUNIX())) {
			// Both numbers must be non-empty; with only one present, the numbered item comes first,
			// so the order stays the same whichever pair is compared.
			if(StringUtils.isNotEmpty(item.getNumber()) && StringUtils.isNotEmpty(i.getNumber())){
				//If there are numbers, just order by number
				return item.getNumber().compareToIgnoreCase(i.getNumber());
			}else if(StringUtils.isNotEmpty(item.getNumber()) || StringUtils.isNotEmpty(i.getNumber())){
				return StringUtils.isNotEmpty(item.getNumber()) ? -1 : 1;
			}else {
				//If they don't both have numbers, revert to sorting by title
				if(StringUtils.isNotEmpty(item.getTitleSorting()) && StringUtils.isNotEmpty(i.getTitleSorting())){
					return item.getTitleSorting().compareToIgnoreCase(i.getTitleSorting());
				}else{
					return item.getTitle().compareToIgnoreCase(i.getTitle());
				}
			}
		} else {
			return item.getStartUNIX().compareToIgnoreCase(i.getStartUNIX());
		}
	}

}
