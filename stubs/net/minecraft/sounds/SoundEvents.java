// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
  public static final SoundEvent BRUSH_SAND = new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "item.brush.brushing.sand"));
  public static final SoundEvent PLAYER_LEVELUP = new SoundEvent(Identifier.fromNamespaceAndPath("minecraft", "entity.player.levelup"));
}
