/*
 * Handles the checkclearlag command. After a permission check, it reads two private int fields
 * from ClearLag's clear task by reflection and treats their absolute difference as the seconds
 * left. It splits those seconds into minutes and seconds and fills them into the configured
 * message. Any exception sends a red error text instead, and the method returns true in every
 * case.
 */
package cf.gone.CheckClearLag.command;

import cf.gone.CheckClearLag.Main;
import cf.gone.CheckClearLag.configuration.ConfigurationCCL;

import java.lang.reflect.Field;

import me.minebuilders.clearlag.Modules;
import me.minebuilders.clearlag.modules.TaskModule;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandCheckclear implements CommandExecutor {
    private CommandCheckclear() {}
    
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!sender.hasPermission("checkclearlag.use")) {
            sender.sendMessage(ChatColor.RED + "You don't have permission!");
            return true;
        }
        
        try {
            // ClearLag keeps the timer state in private fields of its clear task
            TaskModule task = Modules.TASK_CLEAR;
            // The lookup uses the runtime class of the task, so these names must match fields
            // declared on that exact class.
            Field autoremovalField = task.getClass().getDeclaredField("autoremovalInterval");
            Field intervalField = task.getClass().getDeclaredField("interval");
            intervalField.setAccessible(true);
            autoremovalField.setAccessible(true);
            int interval = intervalField.getInt(task);
            int autoremoval = autoremovalField.getInt(task);
            
            // Math.abs makes the result the same whichever field is larger. For example, interval
            // 300 and autoremoval 135 give 165, which becomes minute 2 and second 45.
            interval = Math.abs(interval - autoremoval);
            int second = interval % 60;
            int minute = interval / 60;
            
            ConfigurationCCL config = Main.get().getConfigCCL();
            String message = config.getFormat();
            if (minute > 0) {
                // The minutes step must run first, because replace changes every <time> present at
                // that moment. The second format is inserted only afterwards, so its own <time>
                // gets the seconds value. A zero count skips its step, and its placeholder is
                // stripped later.
                message = message.replace("<minutes>", config.getMinuteFormat()).replace("<time>", String.valueOf(minute));
            }
            if (second > 0) {
                message = message.replace("<seconds>", config.getSecondFormat()).replace("<time>", String.valueOf(second));
            }
            // Strip any placeholders that were not filled
            message = message.replaceAll("<(.*?)>", "");
            
            sender.sendMessage(message);
        } catch (Exception ex) {
            sender.sendMessage(ChatColor.RED + "Unable to find clear lag time, please try updating ClearLag.jar");
        }
        return true;
    }
    
    public static CommandCheckclear create() {
        return new CommandCheckclear();
    }
}
