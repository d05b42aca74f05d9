// Stand-in for the kingsky flash library's listener: the events a flash animation reports.
package com.fd.kingsky.frame.flash;

public interface FlashListener {
	void responeTimeEvent();

	void playerEnd();
}
