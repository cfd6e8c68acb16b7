// Stand-in for Firebase Crashlytics internals merged into app classes: the result of the settings task (no member is read).
package results;

public class TaskResult {
}
