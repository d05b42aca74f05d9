package com.norvero.util;

import java.util.Calendar;

public class NewDayCheck {

	/**
	 * 0 when both times fall on the same calendar day, 1 when now is on the day after last, -1
	 * otherwise.
	 */
	public static int isSameDay(long last, long now) {
		Calendar lastDay = Calendar.getInstance();
		lastDay.setTimeInMillis(last);
		Calendar today = Calendar.getInstance();
		today.setTimeInMillis(now);
		if (sameDay(lastDay, today))
			return 0;
		lastDay.add(Calendar.DAY_OF_YEAR, 1);
		return sameDay(lastDay, today) ? 1 : -1;
	}

	private static boolean sameDay(Calendar a, Calendar b) {
		return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
				&& a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
	}
}
