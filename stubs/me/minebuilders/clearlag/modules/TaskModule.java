// Stand-in for ClearLag's TaskModule, run once a second.
package me.minebuilders.clearlag.modules;

import java.util.TimerTask;

public abstract class TaskModule extends TimerTask {
}
