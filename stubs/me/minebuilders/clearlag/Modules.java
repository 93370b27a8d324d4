// Stand-in for ClearLag's Modules, with a clear task counting seconds.
package me.minebuilders.clearlag;

import me.minebuilders.clearlag.modules.TaskModule;

public class Modules {
    public static TaskModule TASK_CLEAR = new TaskModule() {
        private int interval = Integer.getInteger("clearlag.interval", 300);
        private int autoremovalInterval;

        @Override
        public void run() {
            if (++autoremovalInterval >= interval) {
                autoremovalInterval = 0;
            }
        }
    };
}
