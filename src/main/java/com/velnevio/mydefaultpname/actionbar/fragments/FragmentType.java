package com.velnevio.mydefaultpname.actionbar.fragments;

/**
 * Fragments an action bar adds; the name is the fragment tag and back stack entry.
 */
public enum FragmentType {

	NAVIGATION_FRAG("navigationFragment");

	private final String name;

	FragmentType(String name) {
		// Used as both fragment tag and back stack entry, so it must be unique.
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
