/*
 * Holds fixed channel identifiers: a version string, plus the package and class name of this
 * channel's charging implementation, which the instance getters return.
 */
package brasaria.android.channels.Info;

public class Brasaria_Channels_Info {
	public static final String CHANNELS_VER = "10154" + ".001";
	public static final String Other_VER = "V2012" + "2V2.0.1V4.0.4.0";
	
	/** 本渠道层对应的包名 */
	private static final String PackageName = "brasaria.android.channels.m3c.chuzuche";
	private static final String ClassName = "Brasaria_4C_Charging";


	public String getPackageName() {
		return PackageName;
	}

	public String getClassName() {
		return ClassName;
	}

	public String getChannelsVer() {
		return CHANNELS_VER;
	}
}
