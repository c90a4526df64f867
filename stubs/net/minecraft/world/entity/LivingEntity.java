// Stand-in for Minecraft's LivingEntity: anything that can eat, a player or a mob.
package net.minecraft.world.entity;

public class LivingEntity {
}
