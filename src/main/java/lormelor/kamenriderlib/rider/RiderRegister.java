/*
 * Static name-to-Rider registry; registering a name that is already present replaces the earlier
 * entry.
 */
package lormelor.kamenriderlib.rider;

import java.util.HashMap;
import java.util.Map;

public class RiderRegister {
    public static final Map<String, Rider> riders = new HashMap<>();

    /**
     * Must stay below riders: static fields initialise in textual order, and register would
     * otherwise find the map null.
     */
    public static final Rider EMPTY = register(new Rider("null", 0.0, 0.0, 0.0, 0.0, SkillSetRegister.EMPTY));

    public static Rider register(Rider rider) {
        riders.put(rider.getName(), rider);
        return rider;
    }
}
