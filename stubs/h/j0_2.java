// Stand-in for AndroidX's @NonNull.
package h;

public @interface j0_2 { }
