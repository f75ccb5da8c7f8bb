/*
 * Builds one shared default AppConfig when the class loads, with a TaskRunner bound to it and both
 * flags false.
 */
package app.message;

import app.chat2.TaskRunner;

public abstract class ConfigHolder {

	public static final AppConfig defaultConfig;
	public static final MessageFormatter instance = new MessageFormatter();

	static {
		AppConfig config = new AppConfig();

		config.task = new TaskRunner(config, 12);
		config.scheduled = false;
		config.running = false;

		defaultConfig = config;
	}
}
