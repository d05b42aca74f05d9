// Stand-in for the Vivo union SDK's account callback (sign-in service, not rebuilt).
package com.vivo.unionsdk.open;

public interface VivoAccountCallback {
	void onVivoAccountLogin(String openID, String authToken, String userName);

	void onVivoAccountLogout(int code);

	void onVivoAccountLoginCancel();
}
