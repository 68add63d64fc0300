// Stand-in for the game's ResourceManager: reads ns:path from the class path at assets/ns/path.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public BufferedReader openAsReader(ResourceLocation location) throws IOException {
        String path = "assets/" + location.namespace() + "/" + location.path();
        // Only the class path is searched; the game's manager looks through the loaded resource
        // packs, topmost first.
        InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(location.toString());
        }
        return new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }
}
