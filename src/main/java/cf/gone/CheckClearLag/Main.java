/*
 * Plugin entry point. It stores itself in a static field on load, then on enable builds the
 * configuration wrapper and registers the checkclearlag command, and on disable clears the static
 * reference.
 */
package cf.gone.CheckClearLag;

import cf.gone.CheckClearLag.command.CommandCheckclear;
import cf.gone.CheckClearLag.configuration.ConfigurationCCL;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    private static Main instance;
    private ConfigurationCCL configccl;

    public static Main get() {
        return instance;
    }

    public ConfigurationCCL getConfigCCL() {
        return configccl;
    }

    @Override
    public void onLoad() {
        // This is set in onLoad so that Main.get() already returns this instance when onEnable
        // calls ConfigurationCCL.create().
        instance = this;
    }

    @Override
    public void onEnable() {
        // The configuration must exist before the command is used, because the command reads it
        // through Main.get().getConfigCCL().
        configccl = ConfigurationCCL.create();
        getCommand("checkclearlag").setExecutor(CommandCheckclear.create());
    }

    @Override
    public void onDisable() {
        instance = null;
    }
}
