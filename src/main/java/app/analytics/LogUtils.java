/*
 * Stateless enum that forwards a log key to AppInitializer.log unchanged.
 */
package app.analytics;

import app.core.AppInitializer;

public enum LogUtils {
	;

	public static void log(String key) {
		AppInitializer.log(key);
	}
}
