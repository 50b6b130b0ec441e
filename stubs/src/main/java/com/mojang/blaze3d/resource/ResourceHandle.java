// Stand-in for Mojang's ResourceHandle.
package com.mojang.blaze3d.resource;

public interface ResourceHandle<T> {
    T get();
}
