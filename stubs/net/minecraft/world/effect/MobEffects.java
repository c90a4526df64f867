// Stand-in for Minecraft's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;

public final class MobEffects {
    public static final Holder<MobEffect> NAUSEA = Holder.direct(new MobEffect("nausea"), DataComponentMap.EMPTY);
}
