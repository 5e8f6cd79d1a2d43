package com.velnevio.mydefaultpname.favorites;

/**
 * A kind of item the user can mark as a favorite; takes the favorites the server lists for it.
 */
public interface Favoriteable {

	/**
	 * Replaces the stored favorites of this kind for the event with the given ids.
	 */
	void setFavorites(String eventId, String[] favoriteIds);
}
