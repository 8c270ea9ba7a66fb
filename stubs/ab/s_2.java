// Stand-in for the map SDK's map-ready callback.
package ab;

public interface s_2 { void a(o_2 mapboxMap); }
