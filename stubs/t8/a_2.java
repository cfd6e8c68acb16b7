// Stand-in for Google Play Core: StateUpdatedListener / InstallStateUpdatedListener (obfuscated t8.a_2). a = onStateUpdate.
package t8;

public interface a_2 {
    void a(Object state);
}
