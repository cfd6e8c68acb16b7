// Stand-in for Guava ImmutableList (obfuscated e9.x0_2), as used by Play Billing's QueryProductDetailsParams:
// a read-only list; m_3() = iterator() as an UnmodifiableIterator.
package e9;

import java.util.AbstractList;

public abstract class x0_2 extends AbstractList<Object> {
    public abstract z0_2 m_3();
}
