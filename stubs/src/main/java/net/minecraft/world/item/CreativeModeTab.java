// Stand-in for Minecraft's CreativeModeTab (with Forge's builder): only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator displayItemsGenerator;
    public final List<ResourceLocation> tabsBefore;
    private final List<ItemStack> displayItems = new ArrayList<>();
    private CreativeModeTab(Builder b) { displayItemsGenerator = b.displayItems; tabsBefore = b.tabsBefore; }
    public static Builder builder() { return new Builder(); }
    /**
     * Stacks are added as given here; Minecraft rejects a duplicate stack or one whose count is
     * not one, and skips items outside the enabled features.
     */
    public void buildContents(ItemDisplayParameters parameters) { displayItems.clear(); displayItemsGenerator.accept(parameters, displayItems::add); }
    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {}
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters parameters, Output output); }
    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {
        private DisplayItemsGenerator displayItems = (p, o) -> {};
        private final List<ResourceLocation> tabsBefore = new ArrayList<>();
        /**
         * Title and icon are dropped here; Minecraft's builder keeps them for showing the tab.
         */
        public Builder title(Component title) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { displayItems = generator; return this; }
        public Builder withTabsBefore(ResourceLocation... tabs) { tabsBefore.addAll(List.of(tabs)); return this; }
        @SafeVarargs public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) { for (ResourceKey<CreativeModeTab> t : tabs) tabsBefore.add(t.location()); return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
