// Stand-in for Minecraft's ComponentSerialization: only what Buddy Mod calls, plain behaviour.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() {
        @Override public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Component c) { return DataResult.success(encode(ops, c)); }
    };
    private static <T> T encode(DynamicOps<T> ops, Component c) {
        MutableComponent m = (MutableComponent) c;
        Style s = c.getStyle();
        if (m.text != null && s.color() == null && c.getSiblings().isEmpty()) return ops.createString(m.text);
        Map<T, T> map = new LinkedHashMap<>();
        if (m.text != null) map.put(ops.createString("text"), ops.createString(m.text));
        else map.put(ops.createString("translate"), ops.createString(m.key));
        // Non-component arguments become strings here; Minecraft writes numeric and boolean
        // arguments as JSON primitives.
        if (m.args.length > 0) map.put(ops.createString("with"), ops.createList(Arrays.stream(m.args).map(a -> a instanceof Component ac ? encode(ops, ac) : ops.createString(String.valueOf(a)))));
        if (s.color() != null) map.put(ops.createString("color"), ops.createString(s.color().getName()));
        if (!c.getSiblings().isEmpty()) map.put(ops.createString("extra"), ops.createList(c.getSiblings().stream().map(x -> encode(ops, x))));
        return ops.createMap(map);
    }
}
