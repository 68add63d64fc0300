package lormelor.kamenriderlib.client;

/**
 * Keys of the mod's entries in a player's persistent data.
 */
public enum ModNbt {
    KeyCancel("kamenriderlib.key_cancel"),
    KeyWhite("kamenriderlib.key_white");

    private final String id;

    ModNbt(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
