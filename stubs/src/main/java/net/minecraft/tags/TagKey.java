// Stand-in for Minecraft's TagKey: a named set of blocks, read from data/<namespace>/tags/blocks/<path>.json on the class path.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Unlike Minecraft, the key holds no registry: every tag is read as a block tag.
 */
public class TagKey<T> {
    private static final Pattern VALUES = Pattern.compile("\"values\"\\s*:\\s*\\[(.*?)]", Pattern.DOTALL);
    private static final Pattern ENTRY = Pattern.compile("\"(#?[a-z0-9_.-]+:[a-z0-9_./-]+|#?[a-z0-9_./-]+)\"");
    private final ResourceLocation location;
    private Set<Object> members;

    TagKey(ResourceLocation location) {
        this.location = location;
    }

    public boolean contains(T value) {
        if (members == null)
            members = load(location, new HashSet<>());
        return members.contains(value);
    }

    private static Set<Object> load(ResourceLocation tag, Set<ResourceLocation> seen) {
        if (!seen.add(tag))
            return Collections.emptySet();
        Set<Object> found = new HashSet<>();
        String path = "data/" + tag.m_135827_() + "/tags/blocks/" + tag.m_135815_() + ".json";
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(path))) {
                String json;
                try (InputStream in = url.openStream()) {
                    json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                Matcher values = VALUES.matcher(json);
                // "replace" is not read, so every matching file on the class path adds its values.
                if (!values.find())
                    continue;
                Matcher entry = ENTRY.matcher(values.group(1));
                // An id naming no registered block is skipped silently; Minecraft's tag loading
                // reports it.
                while (entry.find()) {
                    String id = entry.group(1);
                    if (id.startsWith("#"))
                        found.addAll(load(new ResourceLocation(id.substring(1)), seen));
                    else if (ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(id)))
                        found.add(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + tag, e);
        }
        return found;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TagKey<?> t && t.location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }
}
