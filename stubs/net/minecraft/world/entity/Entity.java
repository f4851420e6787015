// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
  private static final double RAY_STEP = 0.01;
  protected final Level level;
  protected double eyeHeight;
  private Vec3 position = Vec3.ZERO;
  private Vec3 deltaMovement = Vec3.ZERO;
  private float yRot;
  private float xRot;

  protected Entity(Level level) { this.level = level; }

  public Level level() { return level; }
  public Vec3 position() { return position; }
  public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
  public void setDeltaMovement(Vec3 movement) { deltaMovement = movement; }

  /** Yaw and pitch in degrees, as the game gives them: pitch 90 looks straight down. */
  public void setRot(float yRot, float xRot) {
    this.yRot = yRot;
    this.xRot = xRot;
  }

  public void tick() {}

  public void playSound(SoundEvent sound, float volume, float pitch) {
    if (level.isClientSide()) {
      Minecraft.getInstance().playedSounds.add(sound);
    }
  }

  /** Steps along the look direction from the eyes and stops at the first block that is not air. */
  public HitResult pick(double distance, float partialTick, boolean hitFluids) {
    double yaw = Math.toRadians(yRot);
    double pitch = Math.toRadians(xRot);
    double dx = -Math.sin(yaw) * Math.cos(pitch);
    double dy = -Math.sin(pitch);
    double dz = Math.cos(yaw) * Math.cos(pitch);
    Vec3 eye = position.add(0, eyeHeight, 0);
    BlockPos previous = BlockPos.containing(eye.x(), eye.y(), eye.z());
    // Samples the ray every 0.01 blocks and ignores partialTick and hitFluids, unlike Minecraft's
    // exact clip; a step that enters a block diagonally matches no face and falls back to UP.
    for (double travelled = 0; travelled <= distance; travelled += RAY_STEP) {
      BlockPos pos = BlockPos.containing(eye.x() + dx * travelled, eye.y() + dy * travelled, eye.z() + dz * travelled);
      if (pos.equals(previous)) continue;
      if (!level.getBlockState(pos).isAir()) {
        for (Direction face : Direction.values()) {
          if (pos.relative(face).equals(previous)) return new BlockHitResult(face, pos, false);
        }
        return new BlockHitResult(Direction.UP, pos, false);
      }
      previous = pos;
    }
    return new BlockHitResult(Direction.UP, previous, true);
  }
}
