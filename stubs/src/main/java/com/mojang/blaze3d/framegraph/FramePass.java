// Stand-in for Mojang's FramePass.
package com.mojang.blaze3d.framegraph;

import com.mojang.blaze3d.resource.ResourceHandle;

public class FramePass {
    public final String name;
    Runnable task = () -> {};
    FramePass(String name) { this.name = name; }
    /**
     * Returns the handle as given and records no dependency, unlike Mojang's FramePass, which
     * registers the write on the frame graph.
     */
    public <T> ResourceHandle<T> readsAndWrites(ResourceHandle<T> handle) { return handle; }
    public void executes(Runnable task) { this.task = task; }
}
