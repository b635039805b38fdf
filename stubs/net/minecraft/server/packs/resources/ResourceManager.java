// Stand-in for Minecraft's ResourceManager: assets on the classpath.
package net.minecraft.server.packs.resources;

import java.net.*;
import java.util.*;

import net.minecraft.resources.*;

public class ResourceManager {
    public Optional<URL> m_213713_(ResourceLocation location) {
        return Optional.ofNullable(getClass().getClassLoader().getResource("assets/" + location.namespace() + "/" + location.path()));
    }
}
