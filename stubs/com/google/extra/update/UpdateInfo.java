// Stand-in for the game helper library com.google.extra (not served by any registry).
package com.google.extra.update;

public class UpdateInfo {
	public final String version;
	public final String downurl;
	public final String tips;
	public final String flag;
	public final String progressType;

	public UpdateInfo(String version, String downurl, String tips, String flag, String progressType) {
		this.version = version;
		this.downurl = downurl;
		this.tips = tips;
		this.flag = flag;
		this.progressType = progressType;
	}
}
