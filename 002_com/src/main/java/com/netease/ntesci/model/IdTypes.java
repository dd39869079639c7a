/*
 * Table of Android string resource ids for identity document types, looked up by array position.
 */
package com.netease.ntesci.model;

import com.netease.ntesci.R;

public class IdTypes {

	/**
	 * Positions 3 through 8 hold 0, which is not a valid resource id, so check for 0 before
	 * resolving a string.
	 */
	public static int[] ID_TYPES_RESID = new int[] { R.string.id_type_id,
			R.string.id_type_trainer_licence, R.string.id_type_soldier,
			0, 0, 0, 0, 0, 0,
			R.string.id_type_driver_no_track,
			R.string.id_type_passport, R.string.id_type_temp_resident,
			R.string.id_type_resident, R.string.id_type_android,
			R.string.id_type_police, R.string.id_type_hk_2014,
			R.string.id_type_macau, R.string.id_type_taiwan };
	
}
