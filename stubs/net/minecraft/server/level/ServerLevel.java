// Stand-in for Minecraft's ServerLevel: a world on the server with its players. Instead of sending
// sounds, particles and effects to the clients it reports each one (what, where, how many).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServerLevel extends Level {
    private static final Logger LOGGER = LoggerFactory.getLogger("ServerLevel");
    private final List<ServerPlayer> players = new ArrayList<>();
    /** Everything reported in this level, in order. */
    public final List<String> reports = new ArrayList<>();

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        return players.stream().filter(filter).toList();
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
    }

    /** A null source plays the sound for every player near it. */
    public void playSound(LivingEntity source, double x, double y, double z, SoundEvent sound, SoundSource category,
            float volume, float pitch) {
        // The source is ignored; Minecraft skips a player source.
        report(String.format(Locale.ROOT, "sound %s (%s) at %.2f %.2f %.2f, volume %.1f, pitch %.1f",
                sound.location(), category.name().toLowerCase(Locale.ROOT), x, y, z, volume, pitch));
    }

    public int sendParticles(ParticleTypes.Particle particle, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        // Minecraft returns how many players got them; this returns count.
        report(String.format(Locale.ROOT, "%d %s particles at %.2f %.2f %.2f", count, particle.id(), x, y, z));
        return count;
    }

    void report(String event) {
        reports.add(event);
        LOGGER.info(event);
    }
}
