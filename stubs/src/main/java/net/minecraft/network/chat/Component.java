// Stand-in for Minecraft's Component: texts from each mod's assets/<id>/lang/en_us.json.
package net.minecraft.network.chat;

import java.io.*;
import java.util.*;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

public record Component(String key, Object... args) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    static {
        for (String id : FabricLoader.getInstance().getModIds()) {
            InputStream in = Component.class.getResourceAsStream("/assets/" + id + "/lang/en_us.json");
            if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
        }
    }

    public static Component translatable(String key, Object... args) {return new Component(key, args);}

    public static Component empty() {return new Component("");}

    public String getString() {
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        // String.format throws on a bad pattern; Minecraft's translatable text falls back to the
        // raw string.
        return String.format(LANGUAGE.getOrDefault(key, key), resolved);
    }
}
