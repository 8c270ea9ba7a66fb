// Stand-in for AndroidX's lifecycle owner.
package y1;

public interface l_2 { i_2 a(); }
