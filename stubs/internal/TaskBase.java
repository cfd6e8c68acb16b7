// Stand-in for Google Play Core internals: base of the service request callbacks (no-arg constructor only).
package internal;

public class TaskBase {
}
