// Stand-in for Firebase Analytics (measurement) internals merged into app classes: a measurement callback (obfuscated h3_2; no member is called through it).
package app.wrapper;

public interface h3_2 {
}
