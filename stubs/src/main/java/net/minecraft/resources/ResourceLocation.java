// Stand-in for Minecraft's ResourceLocation: a namespaced id such as minecraft:stone.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        if (!valid(namespace) || !valid(path.replace("/", "")))
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in id " + namespace + ":" + path);
        this.namespace = namespace;
        this.path = path;
    }

    public ResourceLocation(String id) {
        // An id that starts with ':' gets an empty namespace and throws here; Minecraft reads it
        // as a minecraft id.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
    }

    private static boolean valid(String s) {
        return !s.isEmpty() && s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'));
    }

    public static ResourceLocation m_135820_(String id) {
        try {
            return new ResourceLocation(id);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Orders by the whole namespace:path text; Minecraft compares paths first, then
        // namespaces.
        return toString().compareTo(o.toString());
    }
}
