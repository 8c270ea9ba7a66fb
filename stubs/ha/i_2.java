// Stand-in for the location engine's result.
package ha;

import android.location.Location;

public class i_2 {
  private final Location location;

  public i_2(Location location) { this.location = location; }
  public Location a() { return location; }
}
