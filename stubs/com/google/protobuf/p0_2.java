// Stand-in for protobuf Internal (library branch) (members called only).
package com.google.protobuf;

import java.nio.charset.Charset;

public class p0_2 {
    public static Charset a;
}
