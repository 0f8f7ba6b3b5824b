/*
 * Builds a table from EventStatus ordinal to case number, mapping ATTENDING to 1 and PENDING to 2
 * and leaving every other constant at 0.
 */
package app.event;

import com.quaranix.messenger.android.io.model.EventStatus;

import androidx.paging.LoadType;

public abstract class SwitchMapHolder {
	
	public static final int[] $SwitchMap$x8$b2_2;
	
	static {
		// this first table is filled but never kept
		int[] map = new int[LoadType.values().length];
		map[0] = 1;
		map[1] = 2;
		map[2] = 3;
		map = new int[EventStatus.values().length];
		map[EventStatus.ATTENDING.ordinal()] = 1;
		map[EventStatus.PENDING.ordinal()] = 2;
		$SwitchMap$x8$b2_2 = map;
	}
	
}
