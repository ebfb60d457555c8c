/*
 * Checks the mod's melee weapons through player attacks and direct hurtEnemy calls, with the
 * gatesofavarice content loaded for the whole class. It covers on-hit effects from Avarice
 * materials, broadsword splash damage, hammer bonus damage and knockback, reach granted by
 * main-hand weapons, a longsword leaving the off hand, and cancelled hand swaps. Targets are
 * zombies placed at chosen coordinates, so their distances from attacker and target decide which
 * of them each hit reaches. Hits made on client levels are checked alongside and are expected to
 * change nothing.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.zaltario.arsenal.registry.BroadSword;
import com.zaltario.arsenal.registry.Dagger;
import com.zaltario.arsenal.registry.Gaundao;
import com.zaltario.arsenal.registry.Glaive;
import com.zaltario.arsenal.registry.Hammer;
import com.zaltario.arsenal.registry.Javelin;
import com.zaltario.arsenal.registry.LongSword;
import com.zaltario.arsenal.registry.Pitchfork;
import com.zaltario.arsenal.registry.Spear;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingSwapItemsEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;
import standin.StandInGame.World;

/** Melee hits, held reach and hand swaps, with Gates of Avarice loaded. */
class MeleeWeaponsTest {
    @BeforeAll
    static void load() throws Exception {
        // The gatesofavarice argument loads that content, so the prismatic steel and lunarium
        // weapons exist for these tests.
        StandInGame.start("gatesofavarice");
    }

    @Test
    void avariceWeaponsApplyTheirMaterialsEffectsOnHit() {
        // Each of six prismatic steel weapon types must slow for 60 ticks, poison for 80 and set
        // 80 ticks of fire on a hit, each tested in its own world.
        for (DeferredItem<Item> weapon : List.of(Dagger.PRISMATIC_STEEL, Gaundao.PRISMATIC_STEEL, LongSword.PRISMATIC_STEEL,
                Glaive.PRISMATIC_STEEL, BroadSword.PRISMATIC_STEEL, Hammer.PRISMATIC_STEEL)) {
            World world = StandInGame.newWorld();
            Worlds.hold(world.player(), InteractionHand.MAIN_HAND, weapon);
            Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
            world.player().attack(zombie);
            Worlds.assertEffect(zombie, new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 0));
            Worlds.assertEffect(zombie, new MobEffectInstance(MobEffects.POISON, 80, 0));
            // The weapon id is the failure message, so a failing assertion names the weapon type.
            assertEquals(80, zombie.getRemainingFireTicks(), weapon.getId().toString());
        }

        World world = StandInGame.newWorld();
        Worlds.hold(world.player(), InteractionHand.MAIN_HAND, Dagger.LUNARIUM);
        Mob burning = Worlds.zombie(world.level(), 2, 0, 0);
        // A lunarium dagger on a zombie already burning for 200 ticks slows it, adds no poison and
        // leaves the fire time unchanged instead of resetting it.
        burning.setRemainingFireTicks(200);
        world.player().attack(burning);
        Worlds.assertEffect(burning, new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 0));
        assertFalse(burning.hasEffect(MobEffects.POISON));
        assertEquals(200, burning.getRemainingFireTicks());

        // A plain iron dagger adds no effects and no fire, so the effects come from the material,
        // not from daggers.
        Worlds.hold(world.player(), InteractionHand.MAIN_HAND, Dagger.IRON);
        Mob plain = Worlds.zombie(world.level(), 2, 0, 0);
        world.player().attack(plain);
        assertTrue(plain.getActiveEffects().isEmpty());
        assertEquals(0, plain.getRemainingFireTicks());

        ItemStack onClient = Worlds.hold(world.localPlayer(), InteractionHand.MAIN_HAND, Dagger.PRISMATIC_STEEL);
        Mob clientZombie = Worlds.zombie(world.clientLevel(), 2, 0, 0);
        // hurtEnemy called on the client level is expected to leave the zombie untouched; effects
        // come only from server-side hits.
        onClient.hurtEnemy(clientZombie, world.localPlayer());
        assertTrue(clientZombie.getActiveEffects().isEmpty());
        assertEquals(0, clientZombie.getRemainingFireTicks());
    }

    @Test
    void broadswordSplashesOneDamageAroundTheTarget() {
        World world = StandInGame.newWorld();
        Player player = world.player();
        ItemStack sword = Worlds.hold(player, InteractionHand.MAIN_HAND, BroadSword.IRON);
        Mob target = Worlds.zombie(world.level(), 2, 0, 0);
        // Placement around the target at x 2: beside is 2.5 away along z, above 2.5 up, far 3.5
        // beyond along x, and dead 1 along -z after being killed by 100 generic damage.
        Mob beside = Worlds.zombie(world.level(), 2, 0, 2.5);
        Mob above = Worlds.zombie(world.level(), 2, 2.5, 0);
        Mob far = Worlds.zombie(world.level(), 5.5, 0, 0);
        Mob dead = Worlds.zombie(world.level(), 2, 0, -1);
        dead.hurt(dead.damageSources().generic(), 100.0F);

        player.attack(target);
        // The target takes the full attack damage; beside takes exactly 1 splash credited to the
        // player, while above, far, the attacker and the dead zombie take nothing.
        assertEquals(20.0F - (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE), target.getHealth());
        assertEquals(19.0F, beside.getHealth());
        assertSame(player, beside.getLastDamageSource().getEntity());
        assertEquals(20.0F, above.getHealth());
        assertEquals(20.0F, far.getHealth());
        assertEquals(20.0F, player.getHealth());
        // The dead zombie's last source still has no entity, so the splash skipped it and did not
        // replace the generic hit.
        assertNull(dead.getLastDamageSource().getEntity());

        // Ten ticks pass so the next splash on beside is not absorbed by the hurt cooldown left by
        // the first.
        Worlds.tick(world.level(), 10);
        Mob wielder = Worlds.zombie(world.level(), 2, 0, 1);
        // Calling hurtEnemy with a zombie as wielder splashes beside again (19 to 18) with the mob
        // damage type, and spares the wielder standing 1 from the target.
        sword.getItem().hurtEnemy(sword, target, wielder);
        assertEquals(18.0F, beside.getHealth());
        assertEquals("mob", beside.getLastDamageSource().type());
        assertEquals(20.0F, wielder.getHealth());

        Mob clientTarget = Worlds.zombie(world.clientLevel(), 2, 0, 0);
        Mob clientBeside = Worlds.zombie(world.clientLevel(), 2, 0, 1);
        // On the client level the splash is expected to touch nothing, so clientBeside has no
        // damage source.
        sword.getItem().hurtEnemy(sword, clientTarget, world.localPlayer());
        assertNull(clientBeside.getLastDamageSource());
    }

    @Test
    void hammerAddsDamageAndKnocksBackTheTargetAndItsSurroundings() {
        World world = StandInGame.newWorld();
        Player player = world.player();
        Worlds.hold(player, InteractionHand.MAIN_HAND, Hammer.IRON);
        Mob target = Worlds.zombie(world.level(), 2, 0, 0);
        Mob above = Worlds.zombie(world.level(), 2, 3, 0);
        Mob onAttackersSpot = Worlds.zombie(world.level(), 0, 0, 0);
        Mob far = Worlds.zombie(world.level(), 7.5, 0, 0);
        // The base attack damage is read from the player so the expected health does not hard-code
        // the hammer's stats.
        float damage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);

        player.attack(target);
        // The hammer adds 2 on top of attack damage and knocks the target 1.2 along x, straight
        // away from the attacker at the origin, with no z push.
        assertEquals(20.0F - damage - 2.0F, target.getHealth());
        assertEquals(1.2D, target.getDeltaMovement().x(), 1.0E-6);
        assertEquals(0.0D, target.getDeltaMovement().z(), 1.0E-6);
        // Mobs around the target take 1 damage and half the knockback, 0.6; above, 3 up, is still
        // in range.
        assertEquals(19.0F, above.getHealth());
        assertEquals(0.6D, above.getDeltaMovement().x(), 1.0E-6);
        assertEquals(19.0F, onAttackersSpot.getHealth());
        // The zombie on the attacker's spot has no single away direction from the target, so only
        // the length of its horizontal push, 0.6, is checked.
        double x = onAttackersSpot.getDeltaMovement().x();
        double z = onAttackersSpot.getDeltaMovement().z();
        assertEquals(0.6D, Math.sqrt(x * x + z * z), 1.0E-6);
        // far, 5.5 from the target, is out of the hammer's reach and keeps full health.
        assertEquals(20.0F, far.getHealth());
    }

    @Test
    void longswordReachesInTheMainHandAndLeavesTheOffHand() {
        World world = StandInGame.newWorld();
        Player player = world.player();
        ItemStack sword = Worlds.hold(player, InteractionHand.MAIN_HAND, LongSword.IRON);
        // In the main hand the longsword raises entity interaction range to 4.0, and a tick leaves
        // it in place in slot 0.
        assertEquals(4.0D, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
        world.level().tick();
        assertSame(sword, player.getInventory().items.get(0));

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        Worlds.hold(player, InteractionHand.OFF_HAND, LongSword.IRON);
        // In the off hand it gives the base 3.0, and a tick moves it from the off hand into the
        // main inventory.
        assertEquals(3.0D, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
        world.level().tick();
        assertTrue(player.getOffhandItem().isEmpty());
        assertTrue(player.getInventory().items.get(0).is(LongSword.IRON.get()));

        World full = StandInGame.newWorld();
        // Every main slot full of arrows leaves no room, so the tick drops the longsword as a
        // single item entity instead.
        full.player().getInventory().items.replaceAll(slot -> new ItemStack(Items.ARROW, 64));
        Worlds.hold(full.player(), InteractionHand.OFF_HAND, LongSword.IRON);
        full.level().tick();
        assertTrue(full.player().getOffhandItem().isEmpty());
        List<ItemEntity> dropped = full.level().getEntitiesOfClass(ItemEntity.class, Worlds.EVERYWHERE);
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).getItem().is(LongSword.IRON.get()));
    }

    @Test
    void reachSpearsReachInTheMainHandOnly() {
        // Spear, pitchfork and glaive each give 4.5 reach in the main hand and the base 3.0 in the
        // off hand.
        for (DeferredItem<Item> weapon : List.of(Spear.IRON, Pitchfork.IRON, Glaive.IRON)) {
            Player player = StandInGame.newWorld().player();
            Worlds.hold(player, InteractionHand.MAIN_HAND, weapon);
            assertEquals(4.5D, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
            player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            Worlds.hold(player, InteractionHand.OFF_HAND, weapon);
            assertEquals(3.0D, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE));
        }
    }

    @Test
    void swapsThatPutATwoHandedWeaponOrJavelinInTheOffHandAreCancelled() {
        Player player = StandInGame.newWorld().player();
        // A swap would move the gaundao or javelin from the main hand into the off hand, so the
        // event is cancelled.
        for (DeferredItem<Item> twoHanded : List.of(Gaundao.IRON, Javelin.IRON)) {
            Worlds.hold(player, InteractionHand.MAIN_HAND, twoHanded);
            assertTrue(NeoForge.EVENT_BUS.post(new LivingSwapItemsEvent.Hands(player)).isCanceled());
        }
        Worlds.hold(player, InteractionHand.MAIN_HAND, Dagger.IRON);
        Worlds.hold(player, InteractionHand.OFF_HAND, Gaundao.IRON);
        // With the gaundao already in the off hand, the swap moves it to the main hand and passes
        // uncancelled.
        assertFalse(NeoForge.EVENT_BUS.post(new LivingSwapItemsEvent.Hands(player)).isCanceled());
    }
}
