/*
 * Drives the mod's crossbows through the same item calls the game makes (use, ticking the level,
 * releasing) and checks charge timing, loaded projectile counts, fan angles, durability cost,
 * stats, event cancellation, paired dual-hand charging and first-person drawing. Each test builds
 * a fresh world from StandInGame after the class-wide start in load, so entities never leak
 * between tests. The event bus and the SHOT_CROSSBOW trigger list are process-wide, so the trigger
 * list is read as a before/after count and the one added listener is removed in a finally block.
 * The helpers charge and charged put a crossbow into a known state, and arrowsLeft and projectiles
 * read back the results the assertions compare.
 */
package com.zaltario.arsenal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zaltario.arsenal.item.VariantCrossbowItem;
import com.zaltario.arsenal.registry.Crossbow;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ArrowLooseEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInGame;
import standin.StandInGame.World;

/** The crossbows' loading, volleys and paired hands, as the game calls them. */
class CrossbowTest {
    /**
     * Runs once before any test; every newWorld call below depends on the game having been started
     * here.
     */
    @BeforeAll
    static void load() throws Exception {
        StandInGame.start();
    }

    /** Uses the hand, holds it for the given ticks and lets go. */
    private static InteractionResult charge(World world, InteractionHand hand, int ticks) {
        ServerPlayer player = world.player();
        // The result is taken from use before any ticking, so it reports how the press was
        // answered (CONSUME when a dual crossbow starts charging, FAIL when refused), not the
        // outcome of the release.
        InteractionResult result = player.getItemInHand(hand).use(world.level(), player, hand).getResult();
        // The tick count is compared against the crossbow's charge duration: for scatter, 24 ticks
        // leaves it unloaded and 25 loads it.
        Worlds.tick(world.level(), ticks);
        // Loading is expected to happen on this release; without it the item stays in use and
        // nothing is loaded.
        player.releaseUsingItem();
        return result;
    }

    private static int arrowsLeft(Player player) {
        // Sums arrow counts over the main inventory list only, so arrows held in a hand are not
        // counted; tests place their arrows in slot 5.
        return player.getInventory().items.stream().filter(stack -> stack.is(Items.ARROW)).mapToInt(ItemStack::getCount).sum();
    }

    private static List<Projectile> projectiles(World world) {
        // Returns every projectile the level holds, so in one world the count includes all shots
        // fired since the world was created.
        return world.level().getEntitiesOfClass(Projectile.class, Worlds.EVERYWHERE);
    }

    private static ItemStack charged(ItemStack crossbow, ItemStack... projectiles) {
        // Writes the charged-projectiles component directly, so firing tests start from an exact
        // load without a charge cycle; the stack is changed in place and returned for chaining.
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(List.of(projectiles)));
        return crossbow;
    }

    @Test
    void aFullChargeLoadsTheCrossbowsProjectileCount() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        // Expected charge durations per variant: scatter 25 ticks, dual 20, heavy 40. The hold
        // lengths in the other tests are chosen against these numbers.
        assertEquals(List.of(25, 20, 40), List.of(Crossbow.SCATTER, Crossbow.DUAL, Crossbow.HEAVY).stream()
                .map(item -> ((VariantCrossbowItem) item.get()).getVariantChargeDuration(new ItemStack(item.get()), player)).toList());
        ItemStack scatter = Worlds.hold(player, InteractionHand.MAIN_HAND, Crossbow.SCATTER);
        // Five arrows give a starting count from which each charge's cost can be read exactly.
        player.getInventory().setItem(5, new ItemStack(Items.ARROW, 5));

        // 24 ticks is one short of scatter's 25, so the release loads nothing and all five arrows
        // remain.
        charge(world, InteractionHand.MAIN_HAND, 24);
        assertFalse(CrossbowItem.isCharged(scatter));
        assertEquals(5, arrowsLeft(player));

        // At 25 ticks the charge completes: three projectiles are loaded while the inventory drops
        // only from 5 to 4, so a full scatter load costs a single arrow.
        charge(world, InteractionHand.MAIN_HAND, 25);
        assertEquals(3, scatter.get(DataComponents.CHARGED_PROJECTILES).getItems().size());
        assertEquals(4, arrowsLeft(player));
        // Index 0 means neither the failed 24-tick attempt nor this charge recorded any sound in
        // the level before the loading-end sound.
        assertEquals(SoundEvents.CROSSBOW_LOADING_END.value(), world.level().sounds.get(0).sound());

        // Releasing an already loaded crossbow again (time left 0) must neither reload nor spend
        // an arrow; the count stays at 4.
        scatter.releaseUsing(world.level(), player, 0);
        assertEquals(4, arrowsLeft(player));
    }

    @Test
    void useFiresTheChargeAsAFan() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        // Three preloaded arrows match scatter's full-charge count without going through a charge.
        ItemStack scatter = charged(Worlds.hold(player, InteractionHand.MAIN_HAND, Crossbow.SCATTER),
                new ItemStack(Items.ARROW), new ItemStack(Items.ARROW), new ItemStack(Items.ARROW));
        // The trigger list is shared by all tests, so the check below compares with its size
        // before firing instead of an absolute number.
        int triggered = CriteriaTriggers.SHOT_CROSSBOW.triggered.size();
        scatter.use(world.level(), player, InteractionHand.MAIN_HAND);
        assertFalse(CrossbowItem.isCharged(scatter));
        // Damage 3 after three arrows is one durability point per arrow; the firework volley below
        // shows a rocket costing more.
        assertEquals(3, scatter.getDamageValue());
        assertEquals(1, player.getStat(Stats.ITEM_USED.get(Crossbow.SCATTER.get())));
        assertEquals(triggered + 1, CriteriaTriggers.SHOT_CROSSBOW.triggered.size());
        List<Projectile> fan = projectiles(world);
        // Yaws are rounded to whole degrees and sorted: the three scatter shots spread to -10, 0
        // and +10, the centre shot keeping the player's yaw of 0.
        assertEquals(List.of(-10L, 0L, 10L), fan.stream().map(arrow -> (long) Math.round(arrow.getYRot())).sorted().toList());
        for (Projectile arrow : fan) {
            // Every arrow in the fan has base damage 1.5 and leaves at 3.15 blocks per tick; the
            // tolerances absorb float rounding.
            assertEquals(1.5D, ((AbstractArrow) arrow).getBaseDamage(), 1.0E-9);
            assertEquals(3.15D, arrow.getDeltaMovement().length(), 1.0E-5);
        }

        // A separate world keeps the scatter arrows out of the heavy crossbow's projectile list.
        World pair = StandInGame.newWorld();
        ItemStack heavy = charged(Worlds.hold(pair.player(), InteractionHand.MAIN_HAND, Crossbow.HEAVY),
                new ItemStack(Items.ARROW), new ItemStack(Items.ARROW));
        heavy.use(pair.level(), pair.player(), InteractionHand.MAIN_HAND);
        // Two heavy arrows split to -10 and +10 with no centre shot, and carry base damage 3.2
        // instead of scatter's 1.5.
        assertEquals(List.of(-10L, 10L), projectiles(pair).stream().map(arrow -> (long) Math.round(arrow.getYRot())).sorted().toList());
        assertEquals(3.2D, ((AbstractArrow) projectiles(pair).get(0)).getBaseDamage(), 1.0E-9);
    }

    @Test
    void brokenCrossbowsFireworksAndCancelledShotsShapeTheVolley() {
        World world = StandInGame.newWorld();
        ItemStack worn = charged(Worlds.hold(world.player(), InteractionHand.MAIN_HAND, Crossbow.SCATTER),
                new ItemStack(Items.ARROW), new ItemStack(Items.ARROW), new ItemStack(Items.ARROW));
        // One point short of maximum damage, so the first shot's durability cost breaks the
        // crossbow.
        worn.setDamageValue(worn.getMaxDamage() - 1);
        worn.use(world.level(), world.player(), InteractionHand.MAIN_HAND);
        // The stack empties and only one of the three loaded arrows spawns, so the volley stops
        // once the crossbow breaks.
        assertTrue(worn.isEmpty());
        assertEquals(1, projectiles(world).size());

        World fireworks = StandInGame.newWorld();
        ItemStack heavy = charged(Worlds.hold(fireworks.player(), InteractionHand.MAIN_HAND, Crossbow.HEAVY),
                new ItemStack(Items.ARROW), new ItemStack(Items.FIREWORK_ROCKET));
        heavy.use(fireworks.level(), fireworks.player(), InteractionHand.MAIN_HAND);
        // Damage 4 from one arrow and one rocket: with an arrow costing 1 as in the fan test, the
        // rocket costs 3.
        assertEquals(4, heavy.getDamageValue());
        assertEquals(1, projectiles(fireworks).stream().filter(FireworkRocketEntity.class::isInstance).count());
        for (Projectile projectile : projectiles(fireworks)) {
            // Every projectile in this volley, the arrow included, leaves at 1.6 rather than the
            // 3.15 seen in the arrow-only fan.
            assertEquals(1.6D, projectile.getDeltaMovement().length(), 1.0E-5);
        }

        World cancelled = StandInGame.newWorld();
        ItemStack kept = charged(Worlds.hold(cancelled.player(), InteractionHand.MAIN_HAND, Crossbow.HEAVY), new ItemStack(Items.ARROW));
        Consumer<ArrowLooseEvent> cancel = event -> event.setCanceled(true);
        // The listener goes on the global bus, so it is unregistered in finally; left in place it
        // would cancel shots in every later test.
        NeoForge.EVENT_BUS.addListener(ArrowLooseEvent.class, cancel);
        try {
            kept.use(cancelled.level(), cancelled.player(), InteractionHand.MAIN_HAND);
        } finally {
            NeoForge.EVENT_BUS.unregister(cancel);
        }
        // A cancelled loose event keeps the crossbow loaded and spawns no projectile.
        assertTrue(CrossbowItem.isCharged(kept));
        assertTrue(projectiles(cancelled).isEmpty());
    }

    @Test
    void multishotSwitchesToTheMultishotCount() {
        World world = StandInGame.newWorld();
        ItemStack scatter = Worlds.hold(world.player(), InteractionHand.MAIN_HAND, Crossbow.SCATTER);
        // Multishot level 1 is looked up in the world's enchantment registry by its
        // default-namespace key.
        scatter.enchant(world.level().registryAccess().registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("multishot"))), 1);
        world.player().getInventory().setItem(5, new ItemStack(Items.ARROW, 5));
        charge(world, InteractionHand.MAIN_HAND, 25);
        // With multishot the scatter loads 5 projectiles instead of 3, still spending one arrow (5
        // to 4).
        assertEquals(5, scatter.get(DataComponents.CHARGED_PROJECTILES).getItems().size());
        assertEquals(4, arrowsLeft(world.player()));
    }

    @Test
    void dualCrossbowsChargeAndFireBothHands() {
        World world = StandInGame.newWorld();
        ServerPlayer player = world.player();
        ItemStack main = Worlds.hold(player, InteractionHand.MAIN_HAND, Crossbow.DUAL);
        // Both hands hold dual crossbows, which is the pairing under test.
        ItemStack off = Worlds.hold(player, InteractionHand.OFF_HAND, Crossbow.DUAL);
        player.getInventory().setItem(5, new ItemStack(Items.ARROW, 5));

        // One 20-tick charge in the main hand answers CONSUME and loads both crossbows, spending
        // one arrow each (5 to 3).
        assertEquals(InteractionResult.CONSUME, charge(world, InteractionHand.MAIN_HAND, 20));
        assertTrue(CrossbowItem.isCharged(main));
        assertTrue(CrossbowItem.isCharged(off));
        assertEquals(3, arrowsLeft(player));

        // Firing from the off hand empties both crossbows; the two projectiles match one arrow
        // from each.
        off.use(world.level(), player, InteractionHand.OFF_HAND);
        assertFalse(CrossbowItem.isCharged(main));
        assertFalse(CrossbowItem.isCharged(off));
        assertEquals(2, projectiles(world).size());

        // The main hand starts charging and the off crossbow is loaded directly mid-charge; after
        // 20 ticks and release the main loads, the off keeps its single projectile rather than
        // taking more, and only one arrow is spent (3 to 2).
        main.use(world.level(), player, InteractionHand.MAIN_HAND);
        charged(off, new ItemStack(Items.ARROW));
        Worlds.tick(world.level(), 20);
        player.releaseUsingItem();
        assertTrue(CrossbowItem.isCharged(main));
        assertEquals(1, off.get(DataComponents.CHARGED_PROJECTILES).getItems().size());
        assertEquals(2, arrowsLeft(player));

        Worlds.hold(player, InteractionHand.OFF_HAND, Crossbow.SCATTER);
        // With a scatter crossbow in the off hand beside a dual one in the main hand, using the
        // off hand answers FAIL.
        assertEquals(InteractionResult.FAIL, player.getOffhandItem().use(world.level(), player, InteractionHand.OFF_HAND).getResult());
    }

    @Test
    void chargedDualCrossbowsDrawTheOffHandOnce() {
        World world = StandInGame.newWorld();
        // The game's item renderer keeps a list of the draws it makes, which the assertions read.
        ItemRenderer itemRenderer = Minecraft.getInstance().getItemRenderer();
        ItemStack main = charged(Worlds.hold(world.localPlayer(), InteractionHand.MAIN_HAND, Crossbow.DUAL), new ItemStack(Items.ARROW));
        ItemStack off = charged(Worlds.hold(world.localPlayer(), InteractionHand.OFF_HAND, Crossbow.DUAL), new ItemStack(Items.ARROW));
        PoseStack poseStack = new PoseStack();
        MultiBufferSource buffers = new MultiBufferSource() {
        };

        // With both crossbows loaded, the main-hand event passes and the off-hand event is
        // cancelled, and the off crossbow is drawn exactly once, at pose depth 2.
        assertFalse(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.MAIN_HAND, poseStack, buffers, 0, 0, 0, main)).isCanceled());
        assertTrue(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.OFF_HAND, poseStack, buffers, 0, 0, 0, off)).isCanceled());
        assertEquals(1, itemRenderer.rendered.size());
        assertTrue(itemRenderer.rendered.get(0).stack() == off && itemRenderer.rendered.get(0).poseDepth() == 2);
        // PoseStack.clear() is true when only the base entry is left, so every push made while
        // drawing the off hand was popped again.
        assertTrue(poseStack.clear());

        // Emptying the main crossbow's load lets the off-hand event pass uncancelled and adds no
        // further draw, leaving the count at 1.
        main.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        assertFalse(NeoForge.EVENT_BUS.post(new RenderHandEvent(InteractionHand.OFF_HAND, poseStack, buffers, 0, 0, 0, off)).isCanceled());
        assertEquals(1, itemRenderer.rendered.size());
    }
}
