// Stand-in for the Flutter host's asset lookup: an asset's name to its key.
package ed;

public interface FlutterAssets { String a(String name); }
