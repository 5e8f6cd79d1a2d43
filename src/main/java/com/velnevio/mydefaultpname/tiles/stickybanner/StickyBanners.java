/*
 * Maps to an ORMLite parent row that groups the sticky banners for one app event. Its eager
 * collection is what the displayer picks from.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@DatabaseTable
@Data
public class StickyBanners implements Serializable {
	
	@DatabaseField(columnName = "id", generatedId=true)
	private long internalId;
	
	@DatabaseField(canBeNull=false, columnName = "appEventID")
	private String appEventID = null;
	
    @ForeignCollectionField(eager=true)
	private ForeignCollection<StickyBanner> bannerCollection;
    
    /**
     * This has no database annotation, so ORMLite does not store it.
     */
    private List<StickyBanner> banners;

}
