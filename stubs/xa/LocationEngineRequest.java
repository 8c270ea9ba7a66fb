// Stand-in for the location engine's request.
package xa;

public class LocationEngineRequest {
  public final long interval;

  public LocationEngineRequest(long interval) { this.interval = interval; }
}
