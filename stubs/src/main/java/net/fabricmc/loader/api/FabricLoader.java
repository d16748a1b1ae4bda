// Stand-in for Fabric Loader: reads each fabric.mod.json; the game directory is the working one.
package net.fabricmc.loader.api;

import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

import com.google.gson.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {return INSTANCE;}

    public Path getConfigDir() {
        new File("config").mkdirs();
        return Path.of("config");
    }

    public List<String> getModIds() {return mods.stream().map(mod -> mod.get("id").getAsString()).toList();}

    /** The names listed under {@code key} in the mods' {@code mixins} or {@code entrypoints}. */
    public List<String> names(String key) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject lists = key.equals("mixins") ? mod : mod.getAsJsonObject("entrypoints");
            // Only string entries work here; fabric.mod.json also allows object entries.
            if (lists != null && lists.has(key)) lists.getAsJsonArray(key).forEach(e -> names.add(e.getAsString()));
        }
        return names;
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (String name : names(key)) {
            try {
                // A new instance is built on every call and only class names are accepted; Fabric
                // Loader keeps its instances and also takes field or method references.
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return entrypoints;
    }
}
