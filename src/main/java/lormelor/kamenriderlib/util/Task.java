/*
 * Callback for the tick tasks, handed the counter value current when it runs.
 */
package lormelor.kamenriderlib.util;

public interface Task {
    void run(int tick);
}
