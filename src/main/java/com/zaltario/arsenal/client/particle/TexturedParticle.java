/*
 * Creates translucent sprite particles that fall under a given gravity and slow by a fixed
 * friction each tick. The particle engine calls one of the provider records to spawn each
 * particle. Provider uses a short random lifetime and a fixed small size, while FixedProvider
 * passes its own lifetime and size through. Both hand the same sprite set and gravity to the
 * shared constructor, which picks one sprite at spawn and keeps it for the particle's whole life.
 */
package com.zaltario.arsenal.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class TexturedParticle extends TextureSheetParticle {
    protected TexturedParticle(final ClientLevel level, final double x, final double y, final double z,
                               final double xSpeed, final double ySpeed, final double zSpeed,
                               final SpriteSet sprites, final float gravity, final int lifetime,
                               final float quadSize) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.lifetime = lifetime;
        this.gravity = gravity;
        // The particle's velocity is multiplied by this each tick, so it keeps about 86% of its
        // speed per tick and drifts to a stop.
        this.friction = 0.86F;
        this.quadSize = quadSize;
        // Writing the speeds again after super makes the particle move at exactly the velocity the
        // spawner gave, replacing the value the base constructor derived from them.
        this.xd = xSpeed;
        this.yd = ySpeed;
        this.zd = zSpeed;
        // One sprite is chosen at random from the set here, and it does not cycle over the
        // lifetime.
        pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public record Provider(SpriteSet sprites, float gravity) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(final SimpleParticleType type, final ClientLevel level, final double x,
                                       final double y, final double z, final double xSpeed, final double ySpeed,
                                       final double zSpeed) {
            // nextInt(8) yields 0 to 7, so the lifetime is 16 to 23 ticks, and the size is always
            // 0.12.
            return new TexturedParticle(level, x, y, z, xSpeed, ySpeed, zSpeed,
                    sprites, gravity, 16 + level.random.nextInt(8), 0.12F);
        }
    }

    public record FixedProvider(SpriteSet sprites, float gravity, int lifetime,
                                float quadSize) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(final SimpleParticleType type, final ClientLevel level, final double x,
                                       final double y, final double z, final double xSpeed, final double ySpeed,
                                       final double zSpeed) {
            return new TexturedParticle(level, x, y, z, xSpeed, ySpeed, zSpeed,
                    sprites, gravity, lifetime, quadSize);
        }
    }
}
