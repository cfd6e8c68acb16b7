// Stand-in for Guava UnmodifiableIterator (obfuscated e9.z0_2): an iterator without remove.
package e9;

import java.util.Iterator;

public abstract class z0_2 implements Iterator<Object> {
}
