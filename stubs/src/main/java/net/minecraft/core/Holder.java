// Stand-in for Minecraft's Holder (with Forge's get()): only what Buddy Mod calls, plain behaviour.
package net.minecraft.core;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> extends Supplier<T> {
    T value();
    default T get() { return value(); }
    default boolean is(TagKey<T> tag) { return false; }
    default boolean is(ResourceKey<T> key) { return this instanceof Reference<T> r && r.key().equals(key); }
    static <T> Holder<T> direct(T value) { return new Direct<>(value); }

    record Direct<T>(T value) implements Holder<T> {}

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        /**
         * Starts empty, so is(TagKey) gives false before bindTags; Minecraft's Reference throws
         * for tags that were never bound.
         */
        private Set<TagKey<T>> tags = Set.of();
        public Reference(ResourceKey<T> key, T value) { this.key = key; this.value = value; }
        public ResourceKey<T> key() { return key; }
        @Override public T value() { if (value == null) throw new IllegalStateException("Unbound holder: " + key); return value; }
        public void bindTags(Collection<TagKey<T>> tags) { this.tags = new HashSet<>(tags); }
        @Override public boolean is(TagKey<T> tag) { return tags.contains(tag); }
        @Override public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
