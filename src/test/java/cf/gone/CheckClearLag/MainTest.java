/*
 * Runs the plugin end to end on the stub server, in a fresh temporary folder for each test. The
 * test class is itself the sender, keeping the last reply and granting only checkclearlag.use
 * while permitted holds; seconds pass by calling the clear task's run directly.
 */
package cf.gone.CheckClearLag;

import static org.junit.Assert.*;

import java.nio.file.*;

import me.minebuilders.clearlag.Modules;
import me.minebuilders.clearlag.modules.TaskModule;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest implements CommandSender {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String message;
    private boolean permitted = true;

    public void sendMessage(String text) {
        message = text;
    }

    public boolean hasPermission(String name) {
        return permitted && name.equals("checkclearlag.use");
    }

    private String send() {
        Main.get().getCommand("checkclearlag").execute(this, "checkclearlag", new String[0]);
        return message;
    }

    @Test
    public void answersCommandThenDisables() throws Exception {
        JavaPlugin.enable(folder.getRoot());
        // The stub's interval defaults to 300, so 125 ticks leave 300 - 125 = 175 seconds, shown
        // as 2 minutes 55 seconds.
        for (int i = 0; i < 125; i++) Modules.TASK_CLEAR.run();
        assertEquals("\u00a7aNext clear lag in \u00a7e2 minutes \u00a7e55 seconds", send());
        // After 245 ticks in all, 55 seconds remain, and the zero minutes part is dropped.
        for (int i = 0; i < 120; i++) Modules.TASK_CLEAR.run();
        assertEquals("\u00a7aNext clear lag in \u00a7e55 seconds", send());
        // This task lacks the stub's counter fields, and the test expects the time lookup to fail
        // on it.
        Modules.TASK_CLEAR = new TaskModule() {
            public void run() {}
        };
        assertEquals("\u00a7cUnable to find clear lag time, please try updating ClearLag.jar", send());
        permitted = false;
        assertEquals("\u00a7cYou don't have permission!", send());
        Main.get().onDisable();
        assertNull(Main.get());
    }

    @Test
    public void usesEditedConfigAndAddsMissingKeys() throws Exception {
        Path file = folder.newFolder("CheckClearLag").toPath().resolve("config.yml");
        Files.write(file, "message: '&cLeft:<n><seconds>'".getBytes());
        JavaPlugin.enable(folder.getRoot());
        // The edited message is expected to win over the default, with &c turned into the colour
        // mark and <n> into a newline.
        assertEquals("\u00a7cLeft:\n<seconds>", Main.get().getConfigCCL().getFormat());
        assertTrue(new String(Files.readAllBytes(file)).contains("second: '&e<time> seconds'"));
    }
}
