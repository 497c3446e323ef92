/*
 * Stores the region list in two SQLite tables, with one row per region code in REGIONS_V6 and
 * child-to-parent code pairs in REGION_PARENTS_V6, and converts between those rows and RegionInfo
 * objects. createTables runs from DBConnection.onCreate. setNewRegionsList replaces both tables'
 * content inside one transaction. getRegions reads the pairs first and then attaches each region's
 * parent list while reading the region rows. Both reach the database through
 * Components.getIDBWrapper.
 */
package drug.vokrug.system.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import drug.vokrug.dagger.Components;
import drug.vokrug.regions.data.RegionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegionsDB {

	public static final String REGIONS_TABLE_NAME = "REGIONS_V6";
	private static final String REGIONS_TABLE_COLUMN_CODE = "CODE";
	private static final String REGIONS_TABLE_COLUMN_PREFIX = "PREFIX";
	private static final String REGIONS_TABLE_COLUMN_PAY_CODE = "PAY_CODE";
	private static final String REGIONS_TABLE_COLUMN_PHONE_LENGTH = "PHONE_LENGTH";
	private static final String REGIONS_TABLE_COLUMN_TYPE = "TYPE";
	private static final String REGIONS_TABLE_COLUMN_HAS_CHILDREN = "HAS_CHILDREN";
	private static final String REGIONS_TABLE_COLUMN_HAS_WALL = "HAS_WALL";
	public static final String REGIONS_TABLE_COLUMN_ISO = "ISO";
	/**
	 * Projection for getRegions; column order here does not matter, because each column is looked
	 * up by name.
	 */
	private static final String[] REGIONS_TABLE_COLUMNS = new String[] { REGIONS_TABLE_COLUMN_CODE,
			REGIONS_TABLE_COLUMN_PREFIX, REGIONS_TABLE_COLUMN_PAY_CODE, REGIONS_TABLE_COLUMN_PHONE_LENGTH,
			REGIONS_TABLE_COLUMN_TYPE, REGIONS_TABLE_COLUMN_HAS_CHILDREN, REGIONS_TABLE_COLUMN_HAS_WALL,
			REGIONS_TABLE_COLUMN_ISO};

	private static final String REGIONS_TO_PARENTS_TABLE_NAME = "REGION_PARENTS_V6";
	private static final String REGIONS_TO_PARENTS_TABLE_COLUMN_CHILD_CODE = "CHILD_CODE";
	private static final String REGIONS_TO_PARENTS_TABLE_COLUMN_PARENT_CODE = "PARENT_CODE";
	private static final String[] REGIONS_TO_PARENTS_TABLE_COLUMNS = new String[] {
			REGIONS_TO_PARENTS_TABLE_COLUMN_CHILD_CODE, REGIONS_TO_PARENTS_TABLE_COLUMN_PARENT_CODE };

	/**
	 * CREATING REGIONS QUERY
	 */
	private static final String regionsCreationQuery = new StringBuilder().append("CREATE TABLE ")
			.append(REGIONS_TABLE_NAME).append(" (").append(REGIONS_TABLE_COLUMN_CODE).append(" VARCHAR NOT NULL, ")
			.append(REGIONS_TABLE_COLUMN_PREFIX).append(" VARCHAR NOT NULL, ").append(REGIONS_TABLE_COLUMN_PAY_CODE)
			.append(" VARCHAR NOT NULL, ").append(REGIONS_TABLE_COLUMN_PHONE_LENGTH).append(" INTEGER NOT NULL, ")
			.append(REGIONS_TABLE_COLUMN_TYPE).append(" INTEGER NOT NULL, ").append(REGIONS_TABLE_COLUMN_HAS_CHILDREN)
			.append(" INTEGER(1) NOT NULL, ").append(REGIONS_TABLE_COLUMN_HAS_WALL).append(" INTEGER(1) NOT NULL, ")
			.append(REGIONS_TABLE_COLUMN_ISO).append(" VARCHAR, ").append("PRIMARY KEY (").append(REGIONS_TABLE_COLUMN_CODE).append("));")
			.toString();
	/**
	 * CREATING REGIONS-TO-PARENTS ASSOCIATION TABLE QUERY
	 */
	private static final String relationsCreationQuery = new StringBuilder().append("CREATE TABLE ")
			.append(REGIONS_TO_PARENTS_TABLE_NAME).append(" (")
			.append(REGIONS_TO_PARENTS_TABLE_COLUMN_CHILD_CODE).append(" VARCHAR NOT NULL, ")
			.append(REGIONS_TO_PARENTS_TABLE_COLUMN_PARENT_CODE).append(" VARCHAR NOT NULL);").toString();


	/**
	 * Uses plain CREATE TABLE, so it must run only on a database that lacks these tables, as in
	 * onCreate.
	 */
	public static void createTables(SQLiteDatabase db) {

		db.execSQL(regionsCreationQuery);

		db.execSQL(relationsCreationQuery);
	}

	public static List<RegionInfo> getRegions() {
		SQLiteDatabase db = getWritableDB();

		Cursor cursorParents = db.query(REGIONS_TO_PARENTS_TABLE_NAME, REGIONS_TO_PARENTS_TABLE_COLUMNS, null, null,
				null, null, null);

		// Built first so that each region row can pick up its parents with one map lookup instead
		// of one query per region.
		HashMap<String, List<String>> idToParents = new HashMap<String, List<String>>();
		int idColumnIndex = cursorParents
				.getColumnIndex(REGIONS_TO_PARENTS_TABLE_COLUMN_CHILD_CODE);
		int parentIdColumnIndex = cursorParents
				.getColumnIndex(REGIONS_TO_PARENTS_TABLE_COLUMN_PARENT_CODE);
		String regionId = null;
		String parentId = null;
		while (cursorParents.moveToNext()) {
			regionId = cursorParents.getString(idColumnIndex);
			parentId = cursorParents.getString(parentIdColumnIndex);
			// E.g. rows (A,X) and (A,Y) produce A -> [X, Y], in cursor order.
			List<String> parentsF = idToParents.get(regionId);
			if (parentsF == null) {
				parentsF = new ArrayList<String>();
				idToParents.put(regionId, parentsF);
			}
			parentsF.add(parentId);
		}
		cursorParents.close();

		Cursor cursor = db.query(REGIONS_TABLE_NAME, REGIONS_TABLE_COLUMNS, null, null, null, null, null);
		int locationIdIndex = cursor.getColumnIndex(REGIONS_TABLE_COLUMN_CODE);
		int locationPhonePrefixIndex = cursor
				.getColumnIndex(REGIONS_TABLE_COLUMN_PREFIX);
		int locationPayCodeIndex = cursor.getColumnIndex(REGIONS_TABLE_COLUMN_PAY_CODE);
		int locationLengthIndex = cursor.getColumnIndex(REGIONS_TABLE_COLUMN_PHONE_LENGTH);
		int locationTypeIndex = cursor.getColumnIndex(REGIONS_TABLE_COLUMN_TYPE);
		int locationHasChildIndex = cursor
				.getColumnIndex(REGIONS_TABLE_COLUMN_HAS_CHILDREN);
		int wallIndex = cursor.getColumnIndex(REGIONS_TABLE_COLUMN_HAS_WALL);
		int isoIndex = cursor.getColumnIndex(REGIONS_TABLE_COLUMN_ISO);

		ArrayList<RegionInfo> regions = new ArrayList<RegionInfo>();
		while (cursor.moveToNext()) {
			String id = cursor.getString(locationIdIndex);
			String macroId = cursor.getString(locationPhonePrefixIndex);
			String payCode = cursor.getString(locationPayCodeIndex);
			int phoneLength = cursor.getInt(locationLengthIndex);
			int locationType = cursor.getInt(locationTypeIndex);
			// Flags are stored as integers; any positive value counts as true.
			boolean hasChild = cursor.getInt(locationHasChildIndex) > 0;
			boolean hasWall = cursor.getInt(wallIndex) > 0;
			String iso = cursor.getString(isoIndex);

			RegionInfo region = new RegionInfo(id, macroId, payCode, phoneLength, hasChild, hasWall,
					RegionInfo.RegionType.getType(locationType), iso);
			// This is null for a region that has no parent rows.
			List<String> listOfParents = idToParents.get(id);
			region.addParents(listOfParents);
			regions.add(region);
		}

		cursor.close();

		return regions;
	}

	public static void setNewRegionsList(List<RegionInfo> regions) {
		SQLiteDatabase db = getWritableDB();
		db.beginTransaction();
		try {
			// The where clause "1" is always true, so every row is deleted; both tables are
			// cleared so that no parent pair outlives its region.
			db.delete(REGIONS_TABLE_NAME, "1", null);
			db.delete(REGIONS_TO_PARENTS_TABLE_NAME, "1", null);

			// One ContentValues object is reused; clearing it before each row keeps region columns
			// out of the parent-pair insert and the reverse.
			ContentValues values = new ContentValues();
			for (RegionInfo region : regions) {
				values.clear();
				String id = region.getCode();
				values.put(REGIONS_TABLE_COLUMN_CODE, id);
				values.put(REGIONS_TABLE_COLUMN_PREFIX, region.getPhonePrefix());
				values.put(REGIONS_TABLE_COLUMN_PAY_CODE, region.getPayCode());
				values.put(REGIONS_TABLE_COLUMN_PHONE_LENGTH, region.getPhoneLength());
				values.put(REGIONS_TABLE_COLUMN_TYPE, region.getRegionType().getTypeCode());
				// Booleans go in through ContentValues, and getRegions reads them back as
				// integers.
				values.put(REGIONS_TABLE_COLUMN_HAS_CHILDREN, region.hasChild());
				values.put(REGIONS_TABLE_COLUMN_HAS_WALL, region.isWallAvailable());
				values.put(REGIONS_TABLE_COLUMN_ISO, region.getIsoCode());

				db.insert(REGIONS_TABLE_NAME, null, values);

				List<String> parents = region.getParents();

				for (String parent : parents) {
					values.clear();
					values.put(REGIONS_TO_PARENTS_TABLE_COLUMN_CHILD_CODE, id);
					values.put(REGIONS_TO_PARENTS_TABLE_COLUMN_PARENT_CODE, parent);
					db.insert(REGIONS_TO_PARENTS_TABLE_NAME, null, values);
				}
			}
			// Reached only when every statement ran. An exception skips this line, so
			// endTransaction rolls back and the previous list stays, and nothing is rethrown.
			db.setTransactionSuccessful();
		} catch (Exception ex) {

		} finally {
			db.endTransaction();
		}
	}


	/**
	 * Returns the database held by the shared wrapper, the same source DBConnection uses.
	 */
	private static SQLiteDatabase getWritableDB() {
		return Components.getIDBWrapper().getDataBase();
	}


}
