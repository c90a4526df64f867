// Stand-in for Minecraft's ServerPlayer: a player on the server, standing at a position and looking
// along the z axis, who may hold sneak and carries status effects.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends LivingEntity {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final UUID uuid = UUID.randomUUID();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final String name;
    private final ServerLevel level;
    private final double x;
    private final double y;
    private final double z;
    private boolean shiftKeyDown;

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z) {
        this.name = name;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID getUUID() {
        return uuid;
    }

    public ServerLevel level() {
        return level;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Fixed straight along +z, whereas the game computes the look vector from the player's pitch
     * and yaw.
     */
    public Vec3 getLookAngle() {
        return new Vec3(0, 0, 1);
    }

    public double distanceToSqr(ServerPlayer other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    /** An effect replaces a running one of the same kind. */
    public boolean addEffect(MobEffectInstance effect) {
        // This stub always replaces a running effect of the same kind and returns true, whereas
        // the game keeps the stronger or longer one and reports whether anything changed.
        effects.put(effect.effect(), effect);
        level.report(name + " gets " + effect);
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
