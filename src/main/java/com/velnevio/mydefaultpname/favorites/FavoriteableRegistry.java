package com.velnevio.mydefaultpname.favorites;

import com.velnevio.mydefaultpname.presentations.PresentationFavorites;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the server's favorite category codes to the {@link Favoriteable} that stores them.
 */
public final class FavoriteableRegistry {

	/**
	 * Filled only in the static block and never changed afterwards, so class initialisation makes
	 * the entries visible to every thread.
	 */
	private static final Map<String, Favoriteable> REGISTRY = new HashMap<String, Favoriteable>();

	static {
		// the favorite kinds the app keeps: bookmarked presentations
		REGISTRY.put("presentations", new PresentationFavorites());
	}

	private FavoriteableRegistry() {
	}

	/**
	 * @return the Favoriteable registered for the code, or null for an unknown code.
	 */
	public static Favoriteable get(String categoryType) {
		// Codes match exactly and case-sensitively. A null code returns null, since HashMap
		// accepts a null key.
		return REGISTRY.get(categoryType);
	}
}
