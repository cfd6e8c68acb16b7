// Stand-in for protobuf ByteString (library branch) (members called only).
package com.google.protobuf;

public class m_2 {
}
