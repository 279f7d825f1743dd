/*
 * Declares getters with no arguments and setters taking one value. Each setter's parameter name
 * tells the field it writes, such as director, genre, stream URL, or episode and season number.
 * The getters return String or int and carry no such hint.
 */
package io.realm;

import app.vod.VodItem2;
import java.util.Date;

// The accessors of VodItem2's persisted fields (Realm's generated proxy interface for the model).
public interface g2_2 {

    String e();
    void c(String director);
    String D5();
    void H3(String cast);
    String t2();
    void L3(String genre);
    String Q5();
    void Z4(String language);
    String L();
    void e0(String country);
    void m(String title);
    void n(int sortOrder);
    String f();
    void h(String synopsis);
    String p0();
    void v0(String posterUrl);
    void P2(String releaseDate);
    String y2();
    void a5(String duration);
    String L0();
    String T0();
    void g2(String thumbnailUrl);
    String T();
    void K(String backdropUrl);
    String b0();
    void f0(String streamUrl);
    String s1();
    void X2(String trailerUrl);
    String s();
    int g();
    String l2();
    void z1(String rating);
    void B3(int episodeNumber);
    int S2();
    int J1();
    void L4(int seasonNumber);
}
