/*
 * Holds a share-result callback in a static field, so every object from getInstance returns the
 * same Config; it is null until assigned.
 */
package com.mobcent.discuz.application.config;

public class LowestManager {
	public static Config config;

	public static LowestManager getInstance() {
		return new LowestManager();
	}

	public Config getConfig() {
		return config;
	}

	public interface Config {
		void onJsShareResult(int platType, boolean isSuccess);
	}
}
