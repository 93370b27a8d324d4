// Stand-in for the Bukkit API's FileConfiguration, in YAML through snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final FileConfigurationOptions options = new FileConfigurationOptions();
    private final File file;
    private final Map<Object, Object> values;
    private final Map<Object, Object> defaults;

    public FileConfiguration(File file) throws IOException {
        this.file = file;
        values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : new LinkedHashMap<>();
        defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public String getString(String path) {
        Object value = find(values, path);
        return Objects.toString(value == null ? find(defaults, path) : value, null);
    }

    private static Object find(Object section, String path) {
        for (String key : path.split("\\.")) {
            section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
        }
        return section;
    }

    /**
     * Bukkit's FileConfiguration has no save without arguments; this one rewrites the file it was
     * read from, first merging in defaults when copyDefaults is set.
     */
    public void save() throws IOException {
        if (options.copyDefaults) merge(values, defaults);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml().dump(values).getBytes("UTF-8"));
    }

    private static void merge(Map<Object, Object> into, Map<?, ?> from) {
        for (Map.Entry<?, ?> entry : from.entrySet()) {
            Object present = into.putIfAbsent(entry.getKey(), entry.getValue());
            if (present instanceof Map && entry.getValue() instanceof Map) {
                merge((Map<Object, Object>) present, (Map<?, ?>) entry.getValue());
            }
        }
    }
}
