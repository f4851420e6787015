// Stand-in for Minecraft.
package net.minecraft.core.component;

/** A kind of item data. */
public record DataComponentType<T>(String name) {
}
