// Stand-in for Minecraft's GoalSelector: only what Buddy Mod calls, plain behaviour.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Each call stops goals that fail, starts goals that can run, then ticks the running ones; unlike
 * Minecraft's selector, it never checks requiresUpdateEveryTick and cannot disable control flags.
 */
public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locked = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); goals.sort(Comparator.comparingInt(w -> w.priority)); }
    public void removeGoal(Goal goal) {
        goals.removeIf(w -> { if (w.goal != goal) return false; if (w.running) stop(w); return true; });
    }

    public void tick() {
        for (Wrapped w : List.copyOf(goals)) if (w.running && !w.goal.canContinueToUse()) stop(w);
        for (Wrapped w : List.copyOf(goals)) {
            if (w.running || !w.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || locked.get(f).goal.isInterruptable() && w.priority < locked.get(f).priority) || !w.goal.canUse()) continue;
            for (Goal.Flag f : w.goal.getFlags()) { Wrapped old = locked.get(f); if (old != null) stop(old); locked.put(f, w); }
            w.running = true;
            w.goal.start();
        }
        for (Wrapped w : List.copyOf(goals)) if (w.running) w.goal.tick();
    }
    private void stop(Wrapped w) { w.running = false; w.goal.stop(); locked.values().removeIf(x -> x == w); }

    private static class Wrapped {
        final int priority; final Goal goal; boolean running;
        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
}
