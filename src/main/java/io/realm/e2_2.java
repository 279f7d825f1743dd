/*
 * Declares paired accessors: getters take no argument and return String, int, long, boolean,
 * Double, RealmList or VodItem2, while setters take one such value and return nothing.
 * Implementers must provide every method, so adding or renaming one here breaks each implementing
 * class.
 */
package io.realm;

import app.vod.VodItem2;
import io.realm.RealmList;

// The accessors of VodItem's persisted fields (Realm's generated proxy interface for the model).
public interface e2_2 {

    void A(boolean value);
    String A0();
    void B(String value);
    void B0(String value);
    void C0(String value);
    VodItem2 C5();
    int E0();
    void F(String value);
    void F0(String value);
    void I(String value);
    long N();
    String O();
    void R(RealmList value);
    void U(boolean value);
    String V();
    boolean W();
    void X(Double value);
    RealmList a0();
    void c(String value);
    void d0(long value);
    String e();
    String f();
    int g();
    void h(String value);
    String h0();
    Double i0();
    void i2(VodItem2 value);
    String j0();
    void l0(int value);
    void m(String value);
    void n(int value);
    long o();
    int q();
    String r();
    void r0(boolean value);
    String s();
    void s0(String value);
    String t();
    void u(boolean value);
    void u0(String value);
    boolean v();
    boolean w();
    String w0();
    void y(int value);
    boolean y0();
    void z(long value);
}
