/*
 * Exercises the runic enchantments through real melee attacks in fresh worlds: effects on every
 * hit, effects that depend on a chance roll, healing on hit, head drops on kills, and the bleeding
 * and stunning effects running on their own. For chance-based cases, seedRoll forces the level's
 * next random float below or above the threshold, so most of them are checked both as a win and as
 * a loss.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.zaltario.arsenal.client.particle.TexturedParticle;
import com.zaltario.arsenal.enchantment.RunicEnchantments;
import com.zaltario.arsenal.registry.BroadSword;
import com.zaltario.arsenal.registry.Cleaver;
import com.zaltario.arsenal.registry.Dagger;
import com.zaltario.arsenal.registry.ModMobEffects;
import com.zaltario.arsenal.registry.ModParticles;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;
import standin.StandInGame.World;

/** Runic enchantments on landed hits, beheading on kills, and the bleeding and stunning effects. */
class CombatEnchantmentsTest {
    @BeforeAll
    static void load() throws Exception {
        StandInGame.start();
    }

    /** Puts an enchanted weapon in the player's main hand. */
    private static ItemStack wield(World world, DeferredItem<Item> weapon, ResourceKey<Enchantment> enchantment, int level) {
        // Enchantments are looked up in the level's registry because enchant takes a registered
        // holder; the stack returned is the one now in the hand.
        ItemStack stack = Worlds.hold(world.player(), InteractionHand.MAIN_HAND, weapon);
        stack.enchant(world.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(enchantment), level);
        return stack;
    }

    /** Seeds the level so that its next roll comes under the chance, or not. */
    private static void seedRoll(ServerLevel level, float chance, boolean win) {
        // Tries seeds 0, 1, 2 and so on until a fresh generator's first float is below chance
        // exactly when win is true; for a chance of 0.45 and win false, it stops at the first seed
        // whose first float is 0.45 or more.
        long seed = 0;
        while (RandomSource.create(seed).nextFloat() < chance != win) {
            seed++;
        }
        // Reseeding the level's own generator makes that float the next one the level draws, and
        // the enchantment roll is expected to take it.
        level.random.setSeed(seed);
    }

    private static List<ItemStack> drops(World world) {
        // Collects all item entities anywhere in the level, so drops pile up across attacks in the
        // same world.
        return world.level().getEntitiesOfClass(ItemEntity.class, Worlds.EVERYWHERE).stream().map(ItemEntity::getItem).toList();
    }

    @Test
    void toxicPoisonsOnEveryLandedHit() {
        World world = StandInGame.newWorld();
        wield(world, Dagger.IRON, RunicEnchantments.TOXIC, 2);
        Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
        world.player().attack(zombie);
        // Toxic at level 2 gives poison with amplifier 1 for 80 ticks, with no roll involved.
        Worlds.assertEffect(zombie, new MobEffectInstance(MobEffects.POISON, 80, 1));
    }

    @Test
    void rolledEnchantmentsFireOnlyOnAWonRoll() {
        // Each case pairs an enchantment level with its expected chance and the exact effect a won
        // roll must give.
        record Case(ResourceKey<Enchantment> enchantment, int level, float chance, MobEffectInstance effect) {
        }
        for (Case rolled : List.of(new Case(RunicEnchantments.FREEZING, 3, 0.45F, new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 2)),
                new Case(RunicEnchantments.WITHERING, 1, 0.12F, new MobEffectInstance(MobEffects.WITHER, 80, 0)),
                new Case(RunicEnchantments.BLEEDING, 1, 0.20F, new MobEffectInstance(ModMobEffects.BLEEDING, 40, 0)))) {
            for (boolean win : List.of(false, true)) {
                World world = StandInGame.newWorld();
                wield(world, Dagger.IRON, rolled.enchantment(), rolled.level());
                Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
                // Seeded after the zombie spawns, so nothing drawn during spawning uses up the
                // forced roll.
                seedRoll(world.level(), rolled.chance(), win);
                world.player().attack(zombie);
                // The effect must be present exactly when the roll was won, and in that case it
                // must match the duration and amplifier.
                assertEquals(win, zombie.hasEffect(rolled.effect().getEffect()));
                if (win) {
                    Worlds.assertEffect(zombie, rolled.effect());
                }
            }
        }

        for (boolean win : List.of(false, true)) {
            // Leeching is tried with two weapons of different damage so that the heal formula is
            // checked on both; for example, 4 damage heals max(1, 1) = 1, while 12 would heal 3.
            for (DeferredItem<Item> weapon : List.of(Dagger.IRON, BroadSword.NETHERITE)) {
                World world = StandInGame.newWorld();
                ServerPlayer player = world.player();
                wield(world, weapon, RunicEnchantments.LEECHING, 3);
                // Health starts at 10 so that any healing shows; the damage is read from the
                // attack damage attribute while the weapon is held.
                player.setHealth(10.0F);
                float damage = (float) player.getAttributeValue(Attributes.ATTACK_DAMAGE);
                seedRoll(world.level(), 0.09F, win);
                player.attack(Worlds.zombie(world.level(), 2, 0, 0));
                assertEquals(win ? 10.0F + Math.max(1.0F, damage * 0.25F) : 10.0F, player.getHealth());
            }
        }
    }

    @Test
    void stunningStunsWeakensAndConfuses() {
        World world = StandInGame.newWorld();
        wield(world, Dagger.IRON, RunicEnchantments.STUNNING, 1);
        Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
        world.player().attack(zombie);
        // Stunning at level 1 lasts 40 ticks, with its particles hidden but its icon shown, and
        // brings weakness and nausea for the same 40 ticks.
        MobEffectInstance stun = zombie.getEffect(ModMobEffects.STUNNING);
        assertEquals(40, stun.getDuration());
        assertFalse(stun.isVisible());
        assertTrue(stun.showIcon());
        Worlds.assertEffect(zombie, new MobEffectInstance(MobEffects.WEAKNESS, 40, 0));
        Worlds.assertEffect(zombie, new MobEffectInstance(MobEffects.CONFUSION, 40, 0));
    }

    @Test
    void selfDamageZeroDamageAndClientHitsTriggerNothing() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        wield(world, Dagger.IRON, RunicEnchantments.TOXIC, 1);
        // Hitting oneself with the toxic weapon must not poison the attacker.
        player.hurt(player.damageSources().playerAttack(player), 2.0F);
        assertFalse(player.hasEffect(MobEffects.POISON));

        Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
        // A hit that deals zero damage applies nothing either.
        zombie.hurt(player.damageSources().playerAttack(player), 0.0F);
        assertFalse(zombie.hasEffect(MobEffects.POISON));

        Mob clientZombie = Worlds.zombie(world.clientLevel(), 2, 0, 0);
        // A damage event posted for an entity in the client level must be ignored.
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(clientZombie, player.damageSources().playerAttack(player), 4.0F));
        assertFalse(clientZombie.hasEffect(MobEffects.POISON));
    }

    @Test
    void beheadingCleaversDropHeads() {
        World world = StandInGame.newWorld();
        wield(world, Cleaver.NETHERITE, RunicEnchantments.BEHEADING, 1);
        // Losing first matters: drops stay in the level, so if the win ran first, its head would
        // still be there during the losing check.
        for (boolean win : List.of(false, true)) {
            Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
            // One health point lets a single hit kill, which beheading needs.
            zombie.setHealth(1.0F);
            seedRoll(world.level(), 0.5F, win);
            world.player().attack(zombie);
            assertEquals(win, drops(world).stream().anyMatch(stack -> stack.is(Items.ZOMBIE_HEAD)));
        }

        // No roll is seeded for the player victim, yet a head is expected. Its profile must be the
        // victim's very GameProfile object, and its lore must give the killer's name in yellow
        // after a gold, non-italic prefix.
        ServerPlayer victim = new ServerPlayer(world.level(), new GameProfile(UUID.randomUUID(), "Alex"));
        victim.setPos(2, 0, 0);
        world.level().addFreshEntity(victim);
        victim.setHealth(1.0F);
        world.player().attack(victim);
        ItemStack head = drops(world).stream().filter(stack -> stack.is(Items.PLAYER_HEAD)).findFirst().orElseThrow();
        assertSame(victim.getGameProfile(), head.get(DataComponents.PROFILE).gameProfile());
        Component lore = head.get(DataComponents.LORE).lines().get(0);
        assertEquals("Killed by ", lore.getString());
        assertEquals(ChatFormatting.GOLD, lore.getStyle().color());
        assertEquals(Boolean.FALSE, lore.getStyle().italic());
        assertEquals("Steve", lore.getSiblings().get(0).getString());
        assertEquals(ChatFormatting.YELLOW, lore.getSiblings().get(0).getStyle().color());

        Mob pig = EntityType.PIG.create(world.level());
        world.level().addFreshEntity(pig);
        pig.setHealth(1.0F);
        seedRoll(world.level(), 0.5F, true);
        world.player().attack(pig);
        // The newest drop is taken because earlier heads from this world are still on the ground.
        ItemStack custom = drops(world).get(drops(world).size() - 1);
        // The pig's head is built from custom head data: a textures property on its profile, the
        // pig's ambient sound for note blocks, and its item name.
        assertEquals(List.of(new Property("textures", "pig-texture")), List.copyOf(custom.get(DataComponents.PROFILE).gameProfile().getProperties().get("textures")));
        assertEquals(ResourceLocation.parse("minecraft:entity.pig.ambient"), custom.get(DataComponents.NOTE_BLOCK_SOUND));
        assertEquals("Pig Head", custom.get(DataComponents.ITEM_NAME).getString());
    }

    @Test
    void noHeadWithoutACleaverTheEnchantmentOrReadableData() {
        // Neither a dagger with beheading nor a cleaver without it drops a head, even from a
        // killed player.
        for (DeferredItem<Item> weapon : List.of(Dagger.NETHERITE, Cleaver.NETHERITE)) {
            World world = StandInGame.newWorld();
            ItemStack stack = Worlds.hold(world.player(), InteractionHand.MAIN_HAND, weapon);
            if (weapon == Dagger.NETHERITE) {
                wield(world, weapon, RunicEnchantments.BEHEADING, 1);
            }
            ServerPlayer victim = new ServerPlayer(world.level(), new GameProfile(UUID.randomUUID(), "Alex"));
            world.level().addFreshEntity(victim);
            victim.setHealth(1.0F);
            world.player().attack(victim);
            assertTrue(drops(world).isEmpty(), stack.toString());
        }

        World world = StandInGame.newWorld();
        wield(world, Cleaver.NETHERITE, RunicEnchantments.BEHEADING, 1);
        Mob cow = EntityType.COW.create(world.level());
        world.level().addFreshEntity(cow);
        cow.setHealth(1.0F);
        // A cow killed by an enchanted cleaver has no readable head data, so nothing drops and the
        // failure is logged with the entity type's id.
        String log = Worlds.logOf(() -> world.player().attack(cow));
        assertTrue(drops(world).isEmpty());
        assertTrue(log.contains("Failed to load custom head data for minecraft:cow."));
    }

    @Test
    void bleedingDrainsHealthAndSendsBloodDropsTheClientCanDraw() {
        World world = StandInGame.newWorld();
        Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
        zombie.addEffect(new MobEffectInstance(ModMobEffects.BLEEDING, 40, 0));
        // One level tick deals the first 0.5 damage, taking the zombie from 20 to 19.5, and sends
        // four blood drops in a single send.
        world.level().tick();
        assertEquals(19.5F, zombie.getHealth());
        ServerLevel.SentParticles sent = world.level().particles.get(0);
        assertSame(ModParticles.BLOOD_DROP.get(), sent.type());
        assertEquals(4, sent.count());
        // The next ten ticks bring exactly one more 0.5 hit and one more send.
        Worlds.tick(world.level(), 10);
        assertEquals(19.0F, zombie.getHealth());
        assertEquals(2, world.level().particles.size());

        // The client builds the particle at the sent position through the registered provider,
        // which must give a TexturedParticle with a lifetime of 16 to 23 ticks.
        Particle drop = Minecraft.getInstance().particleEngine.createParticle(ModParticles.BLOOD_DROP.get(), world.clientLevel(),
                sent.x(), sent.y(), sent.z(), 0, 0, 0);
        assertTrue(drop instanceof TexturedParticle);
        assertTrue(drop.getLifetime() >= 16 && drop.getLifetime() <= 23);
    }

    @Test
    void aStunnedEntityCannotMoveWhileTheEffectLasts() {
        World world = StandInGame.newWorld();
        Mob zombie = Worlds.zombie(world.level(), 2, 0, 0);
        // The normal speed is saved first so the test can check that it returns once the 40 ticks
        // run out.
        double speed = zombie.getAttributeValue(Attributes.MOVEMENT_SPEED);
        zombie.addEffect(new MobEffectInstance(ModMobEffects.STUNNING, 40, 0));
        assertEquals(0.0D, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED));
        Worlds.tick(world.level(), 40);
        assertFalse(zombie.hasEffect(ModMobEffects.STUNNING));
        assertEquals(speed, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED));
    }
}
