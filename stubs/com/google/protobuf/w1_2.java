// Stand-in for protobuf Protobuf schema lookup (library branch) (members called only).
package com.google.protobuf;

public class w1_2 {
    public void h(b_2 p0, Object p1) {
    }
}
