// Stand-in for Forge's Configuration, in a plain format of its own: a "# comment" line above each
// "category.key=value" line. Reads the file when it exists; save() writes every key back.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, String> values = new LinkedHashMap<String, String>();
    private final Map<String, String> comments = new HashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (!line.trim().startsWith("#") && eq > 0) {
                    values.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The file's value; a missing or unreadable one becomes the default. */
    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = get(name, category, comment);
        if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
            return put(name, category, defaultValue);
        }
        return Boolean.parseBoolean(value);
    }

    /** The file's value; a missing or unreadable one becomes the default, one out of range the nearest bound. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue,
            String comment) {
        int value;
        try {
            value = Integer.parseInt(get(name, category, comment));
        } catch (NumberFormatException e) {
            return put(name, category, defaultValue);
        }
        return value < minValue || value > maxValue
                ? put(name, category, Math.max(minValue, Math.min(maxValue, value))) : value;
    }

    public boolean hasChanged() {
        return changed;
    }

    /** Writes every key with its comment, making the folder if needed. */
    public void save() {
        List<String> lines = new ArrayList<String>();
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (comments.containsKey(e.getKey())) {
                lines.add("# " + comments.get(e.getKey()));
            }
            lines.add(e.getKey() + "=" + e.getValue());
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private String get(String name, String category, String comment) {
        comments.put(category + "." + name, comment);
        return values.get(category + "." + name);
    }

    private <T> T put(String name, String category, T value) {
        values.put(category + "." + name, String.valueOf(value));
        changed = true;
        return value;
    }
}
