// Stand-in for Minecraft's AttributeSupplier: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Holder<Attribute>, Double> values;
    private AttributeSupplier(Map<Holder<Attribute>, Double> values) { this.values = Map.copyOf(values); }
    public static Builder builder() { return new Builder(); }
    public void forEach(BiConsumer<Holder<Attribute>, Double> action) { values.forEach(action); }

    public static class Builder {
        private final Map<Holder<Attribute>, Double> values = new LinkedHashMap<>();
        public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().getDefaultValue()); }
        public Builder add(Holder<Attribute> attribute, double value) { values.put(attribute, value); return this; }
        public AttributeSupplier build() { return new AttributeSupplier(values); }
    }
}
