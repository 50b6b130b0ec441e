// Stand-in for Minecraft's MutableComponent: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.ChatFormatting;

/**
 * withStyle keeps only the last format, where Minecraft merges every format into the style.
 * Translation always uses the en_us files found under assets on the class path and String.format,
 * not the game's selected language.
 */
public class MutableComponent implements Component {
    private static Map<String, String> language;
    final String text, key;
    final Object[] args;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();
    MutableComponent(String text, String key, Object... args) { this.text = text; this.key = key; this.args = args; }
    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    public MutableComponent withStyle(ChatFormatting... formats) { for (ChatFormatting f : formats) style = new Style(f); return this; }
    public MutableComponent append(Component c) { siblings.add(c); return this; }
    public MutableComponent append(String s) { return append(Component.literal(s)); }
    @Override public String getString() {
        StringBuilder sb = new StringBuilder(text != null ? text : translate());
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
    private String translate() {
        String pattern = language().getOrDefault(key, key);
        Object[] a = Arrays.stream(args).map(o -> o instanceof Component c ? c.getString() : o).toArray();
        try { return a.length == 0 ? pattern : String.format(Locale.ROOT, pattern, a); } catch (IllegalFormatException e) { return pattern; }
    }
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        try {
            for (URL u : Collections.list(Thread.currentThread().getContextClassLoader().getResources("assets"))) {
                URI uri = u.toURI(); Path root;
                try { root = Path.of(uri); } catch (FileSystemNotFoundException e) { FileSystems.newFileSystem(uri, Map.of()); root = Path.of(uri); }
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList())
                        try (var r = Files.newBufferedReader(lang)) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString())); }
                }
            }
        } catch (Exception e) { throw new IllegalStateException("Cannot read language files", e); }
        return language;
    }
    @Override public String toString() { return "Component{" + getString() + "}"; }
}
