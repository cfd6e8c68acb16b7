// Stand-in for protobuf AbstractMessageLite (library branch) (members called only).
package com.google.protobuf;

public class b_2 {
}
