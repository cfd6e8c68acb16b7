// Stand-in for protobuf CodedOutputStream (library branch) (members called only).
package com.google.protobuf;

public class t_2 {
    public Object h;

    public Object U0(int p0, long p1) {
        return null;
    }

    public void N0(int p0, b_2 p1, w1_2 p2) {
    }

    public Object H0(int p0, int p1) {
        return null;
    }

    public Object J0(int p0, long p1) {
        return null;
    }

    public Object S0(int p0, int p1) {
        return null;
    }

    public Object D0(int p0, boolean p1) {
        return null;
    }

    public Object F0(int p0, m_2 p1) {
        return null;
    }

    public Object L0(int p0, int p1) {
        return null;
    }

    public void R0(int p0, int p1) {
    }
}
