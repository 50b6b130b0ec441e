// Stand-in for Mojang's FrameGraphBuilder: passes run in the order they were added.
package com.mojang.blaze3d.framegraph;

import com.mojang.blaze3d.resource.*;
import java.util.*;

public class FrameGraphBuilder {
    public final List<FramePass> passes = new ArrayList<>();
    public FramePass addPass(String name) { FramePass p = new FramePass(name); passes.add(p); return p; }
    public <T> ResourceHandle<T> importExternal(String name, T resource) { return () -> resource; }
    public void execute() { passes.forEach(p -> p.task.run()); }
}
