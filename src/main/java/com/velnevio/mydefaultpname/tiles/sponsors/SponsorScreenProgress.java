/*
 * ORMLite-mapped row that holds only an integer id, its primary key; Lombok adds accessors.
 */
package com.velnevio.mydefaultpname.tiles.sponsors;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import lombok.Data;

@DatabaseTable
@Data
public class SponsorScreenProgress {

	@DatabaseField(columnName = "id", id = true)
	private int id;
}
