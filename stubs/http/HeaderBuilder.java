// Stand-in for okhttp Headers.Builder internals (library branch of MultiRoleAdapter) (members called only).
package http;

import java.util.ArrayList;

public class HeaderBuilder {
    public ArrayList namesAndValues;
}
