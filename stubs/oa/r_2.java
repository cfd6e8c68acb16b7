// Stand-in for Firebase Crashlytics internals merged into app classes: the settings data (obfuscated oa.r_2; no member is read).
package oa;

public class r_2 {
}
