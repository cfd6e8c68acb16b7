// Stand-in for protobuf CodedOutputStream (library branch) (members called only).
package com.google.protobuf;

/**
 * Every write method here is empty, so nothing is encoded, unlike protobuf's CodedOutputStream.
 */
public class t_2 {
    public Object h;

    public void U0(int p0, long p1) {
    }

    public void N0(int p0, b_2 p1, w1_2 p2) {
    }

    public void H0(int p0, int p1) {
    }

    public void J0(int p0, long p1) {
    }

    public void S0(int p0, int p1) {
    }

    public void D0(int p0, boolean p1) {
    }

    public void F0(int p0, m_2 p1) {
    }

    public void L0(int p0, int p1) {
    }

    public void R0(int p0, int p1) {
    }
}
