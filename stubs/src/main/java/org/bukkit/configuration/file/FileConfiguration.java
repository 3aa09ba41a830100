// Stand-in for the Bukkit 1.11 host: a configuration read from and saved to a file, with dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

public abstract class FileConfiguration {

	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public abstract String getString(String path);

	public abstract double getDouble(String path);

	public abstract void save(File file) throws IOException;
}
