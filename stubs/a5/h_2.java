// Stand-in for Google DataTransport (the event transport of the Firebase SDKs) internals merged into app classes: a transport backend (obfuscated a5.h_2).
package a5;

public class h_2 {
}
