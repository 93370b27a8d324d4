// Stand-in for the Bukkit API's JavaPlugin; its static methods are a plain server.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import me.minebuilders.clearlag.Modules;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Map<Object, Object> commands;
    private FileConfiguration config;

    public void onLoad() {}

    public void onEnable() {}

    public void onDisable() {}

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save();
        } catch (IOException ex) {
            // Bukkit logs a failed save and carries on, while this stub throws.
            throw new UncheckedIOException(ex);
        }
    }

    public PluginCommand getCommand(String name) {
        return (PluginCommand) commands.get(name);
    }

    public static JavaPlugin enable(File folder) throws Exception {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.config = new FileConfiguration(new File(folder, description.get("name") + "/config.yml"));
        plugin.commands = (Map<Object, Object>) description.get("commands");
        plugin.commands.replaceAll((name, value) -> new PluginCommand());
        plugin.onLoad();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(Modules.TASK_CLEAR, 1000, 1000);
        CommandSender console = new CommandSender() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public boolean hasPermission(String name) {
                // A Bukkit console holds every permission, but this one has only the permissions
                // named as program arguments.
                return Arrays.asList(args).contains(name);
            }
        };
        JavaPlugin plugin = enable(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ");
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        plugin.onDisable();
        timer.cancel();
    }
}
