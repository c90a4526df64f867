// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final Particle NOXIOUS_GAS = new Particle(Identifier.withDefaultNamespace("noxious_gas"));

    public record Particle(Identifier id) {
    }
}
