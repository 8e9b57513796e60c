/*
 * Registers achievements by id in a static map. complete marks one as done, saves record 1 and
 * shows its banner.
 */
package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.utils.IntMap;
import com.sg.cyvidex.core.util.GRecordOne;

/**
 * The achievements by id; GRecordOne saves which are complete.
 */
public class GAchieveData {
	public static final IntMap<GAchieveData> DATA = new IntMap<GAchieveData>();
	static {
		DATA.put(6, new GAchieveData("死里逃生"));
		DATA.put(43, new GAchieveData("新机入库"));
	}
	private final String name;
	public boolean isComplete;

	private GAchieveData(String name) {
		this.name = name;
	}

	public static GAchieveData getData(int id) {
		return DATA.get(id);
	}

	public String getName() {
		return name;
	}

	/** Completes the achievement once: saves it and shows its banner. */
	public static void complete(int id) {
		// The id must be a key of DATA, and only 6 and 43 are.
		GAchieveData data = getData(id);
		// A second call finds the achievement complete and does nothing.
		if (!data.isComplete) {
			data.isComplete = true;
			GRecordOne.writeRecord(1, null);
			GUITools.drawAch(id);
		}
	}
}
