// Stand-in for the Bukkit 1.11 host: a plugin's YAML config, the data folder's file over the plugin's own defaults.
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class HostConfig extends FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	HostConfig(File file, URL defaultsResource) throws IOException {
		values = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<String, Object>();
		defaults = defaultsResource != null ? load(defaultsResource.openStream()) : new LinkedHashMap<String, Object>();
	}

	private static Map<String, Object> load(InputStream in) throws IOException {
		try (InputStream stream = in) {
			Map<String, Object> map = new Yaml().load(stream);
			return map != null ? map : new LinkedHashMap<String, Object>();
		}
	}

	@Override
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@Override
	public double getDouble(String path) {
		Object value = get(path);
		// A numeric string such as "2.5" gives 0 in this stub, unlike Bukkit, whose getDouble
		// parses it and gives 2.5.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	// A dotted path names nested sections; a value missing from the file comes from the defaults.
	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map)) {
				return null;
			}
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}

	// Writes the values, with the defaults under them when options().copyDefaults() is set.
	@Override
	public void save(File file) throws IOException {
		Map<String, Object> out = options().copyDefaults() ? merge(defaults, values) : values;
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(out, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> merged = new LinkedHashMap<String, Object>(under);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object below = merged.get(entry.getKey());
			merged.put(entry.getKey(), below instanceof Map && entry.getValue() instanceof Map
					? merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()) : entry.getValue());
		}
		return merged;
	}
}
