/*
 * Wraps the plugin's config file. It merges the bundled defaults into the file and saves it, then
 * reads three message strings once and caches them after colour and newline conversion. Later
 * edits to the file are not seen until a new instance is created.
 */
package cf.gone.CheckClearLag.configuration;

import cf.gone.CheckClearLag.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationCCL {
    private final FileConfiguration config;
    private String format;
    private String minute;
    private String second;
    
    private ConfigurationCCL(Main main) {
        config = main.getConfig();
        // With copyDefaults, keys missing from the file take their bundled defaults, and
        // saveConfig writes them back to disk.
        config.options().copyDefaults(true);
        main.saveConfig();
        format = format(config.getString("message"));
        minute = format(config.getString("advanced.minute"));
        second = format(config.getString("advanced.second"));
    }
    
    private String format(String text) {
        // For example, "&aDone<n>" becomes the green colour code, then "Done", then a newline.
        return ChatColor.translateAlternateColorCodes('&', text).replace("<n>", "\n");
    }
    
    public String getFormat() {
        return format;
    }
    
    public String getMinuteFormat() {
        return minute;
    }
    
    public String getSecondFormat() {
        return second;
    }
    
    public static ConfigurationCCL create() {
        return new ConfigurationCCL(Main.get());
    }
}
