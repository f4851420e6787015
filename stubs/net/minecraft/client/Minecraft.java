// Stand-in for Minecraft.
package net.minecraft.client;

import java.util.*;

import net.minecraft.client.gui.Gui;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  public final Gui gui = new Gui();
  /**
   * Never null, unlike the real client's outside worlds.
   */
  public final Player player = new Player(new Level(true, 0));
  public final List<SoundEvent> playedSounds = new ArrayList<>();

  public static Minecraft getInstance() { return INSTANCE; }
}
