package com.solbevex.radishsaas;

/**
 * Collects references to permissions defined in this application's AndroidManifest.xml.
 */
public final class Manifest
{
	public static final class permission
	{
		/**
		 * Must match the permission name declared in AndroidManifest.xml exactly.
		 */
		public static final java.lang.String JPUSH_MESSAGE = "com.solbevex.radishsaas.zzx.permission.JPUSH_MESSAGE";
	}
}
