// Stand-in for Minecraft.
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
}
