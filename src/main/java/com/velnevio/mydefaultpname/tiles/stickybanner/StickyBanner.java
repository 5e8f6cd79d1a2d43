/*
 * Maps one sticky banner to an ORMLite table, with Lombok generating accessors, equals, hashCode
 * and toString.
 */
package com.velnevio.mydefaultpname.tiles.stickybanner;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The parent is left out of equals, hashCode and toString because the parent also holds these
 * banners in its collection, which would make those methods loop between the two objects.
 */
@DatabaseTable
@Data
@EqualsAndHashCode(exclude = "stickyBanners")
@ToString(exclude = "stickyBanners")
public class StickyBanner implements Serializable {

	/**
	 * This is the locally generated key. The displayer compares it with the last shown banner so
	 * the same banner is not picked twice in a row.
	 */
	@DatabaseField(columnName = "id", generatedId=true)
	private long internalId;
	
	/**
	 * This is the server id. Impressions and clicks are tracked only when it is above zero.
	 */
	@DatabaseField(columnName = "serverId")
	private int id;
	
	@DatabaseField(canBeNull=false, columnName = "appEventID")
	private String appEventID = null;
	
	@DatabaseField(columnName="portraitImage")
	private String portImage = null;
	
	@DatabaseField(columnName="landscapeImage")
	private String landImage = null;
	
	@DatabaseField(columnName="weblink")
	private String webLink = null;
	
	@DatabaseField(columnName="opacity")
	private float opacity;
	
	@DatabaseField(columnName="isExternalLink")
	private boolean externalLink;
	
    /**
     * This is the relative weight for the random pick. The default of 1 gives banners with no set
     * weight an equal share.
     */
    @DatabaseField(columnName="chanceMultiplier")
    private float chanceMult = 1;
    
    @DatabaseField(columnName = "accessibilityLabel")
    private String accessibilityLabel;

    /**
     * foreignAutoRefresh loads the parent row whenever a banner is read.
     */
    @DatabaseField(foreign=true, foreignAutoRefresh=true, columnName="stickyBannersId")
    private StickyBanners stickyBanners;
    
    @DatabaseField(columnName = "scanUrl")
    private String scanUrl = null;
}
