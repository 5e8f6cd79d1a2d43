package com.velnevio.mydefaultpname.actionbar.factory;

import com.velnevio.mydefaultpname.conference.Conference;

/**
 * Maps an integer action bar type to its ActionBarMenu. Types 0, 1, 4, 21 and 30 ignore the home
 * screen version. The other types pick a V2 or a classic class.
 */
public final class ActionBarFactory {

	/**
	 * Returns the ActionBarMenu for the passed action bar type.
	 * @param type action bar type used to produce the
	 * 		required ActionBarMenu.
	 * @param eventConfig passed to the ActionBarMenu.
	 * @return the requested ActionBarMenu.
	 */
	public static ActionBarMenu create(final int type,
			final Conference eventConfig) {

		switch (type) {
		case 1: {
			return new AboutActionBar(eventConfig);
		}
		case 21: {
			return new TweetActionBar(eventConfig);	
		}
		case 30: {
			return new FeedActionBar(eventConfig);
		}
		case 4: {
			return new BoothDisplayActionBar(eventConfig);
		}
		case 0: {
			return new NullActionBar(eventConfig);
		}
		default:
			// Home screen versions above 1 use the V2 menus. Version 1 and below use the classic
			// ones.
			if (eventConfig.getConfig().getHomeScreenVersion() > 1) {
				switch (type) {				
				case 16:
					return new StandardV2ActionBar(eventConfig);
				case 18:
					return new TraversalV2ActionBar(eventConfig);
				case 14:
					return new ShareV2ActionBar(eventConfig);
				case 15:
					return new ShareReverseV2ActionBar(eventConfig);
				case 7:
					return new HomeV2ActionBar(eventConfig);
				case 9:
					return new NewsTraversalV2ActionBar(eventConfig);

				default:
					// An unlisted type fails fast instead of returning null.
					throw new RuntimeException("ActionBarType not configured: "
							+ type);
				}
			} else {
				switch (type) {
				case 7:
					return new HomeActionBar(eventConfig);
				case 16:
					return new StandardActionBar(eventConfig);
				case 18:
					return new TraversalActionBar(eventConfig);
				case 14:
					return new ShareActionBar(eventConfig);
				case 15:
					return new ShareReverseActionBar(eventConfig);
				case 9:
					return new NewsTraversalActionBar(eventConfig);

				default:
					throw new RuntimeException("ActionBarType not configured: "
							+ type);
				}
			}
		}
		
	}
	
}
