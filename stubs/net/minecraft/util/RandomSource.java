// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    void setSeed(long seed);

    float nextFloat();

    int nextInt(int bound);

    double nextDouble();

    static RandomSource create() {
        // Seeds from the clock alone, whereas the game's create() also mixes in a changing
        // uniquifier.
        return create(System.nanoTime());
    }

    static RandomSource create(long seed) {
        Random random = new Random(seed);
        return new RandomSource() {
            @Override
            public void setSeed(long newSeed) {
                random.setSeed(newSeed);
            }

            @Override
            public float nextFloat() {
                return random.nextFloat();
            }

            @Override
            public int nextInt(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public double nextDouble() {
                return random.nextDouble();
            }
        };
    }
}
