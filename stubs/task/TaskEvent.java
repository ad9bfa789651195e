// Stand-in for a task of the band vendor's BLE library, which no registry serves.
package task;

public class TaskEvent {
}
