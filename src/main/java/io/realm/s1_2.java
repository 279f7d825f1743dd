/*
 * Declares getters and setters for list fields, text fields and one boolean. The setters take a
 * raw RealmList, so the compiler does not check the elements against the String or Date element
 * types the getters declare. Callers must pass lists holding the right type.
 */
package io.realm;

import io.realm.RealmList;
import java.util.Date;

// The accessors of EpgProgram's persisted fields (Realm's generated proxy interface for the model).
public interface s1_2 {

    void E3(RealmList values);
    RealmList<String> o0();
    void c(String values);
    String e();
    void l1(String values);
    String G0();
    void M(String values);
    String D0();
    void x4(RealmList values);
    RealmList<String> y3();
    void g0(String values);
    String E();
    void R3(String values);
    String b3();
    void m3(String values);
    String Z1();
    void i5(RealmList values);
    RealmList<String> z4();
    void Y3(RealmList values);
    RealmList<String> C1();
    void T4(String values);
    String k5();
    void h(String values);
    String f();
    void N5(String values);
    String j4();
    void v1(boolean values);
    boolean G5();
    void O0(RealmList values);
    RealmList<String> x5();
    void r1(RealmList values);
    RealmList<String> m5();
    void i4(RealmList values);
    RealmList<String> H0();
    void d5(RealmList values);
    RealmList<Date> u3();
    void Q3(RealmList values);
    RealmList<Date> I1();
}
