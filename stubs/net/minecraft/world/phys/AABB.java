// Stand-in of the host API (Minecraft 1.21.1 / NeoForge 21.1), not the game.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public AABB inflate(double x, double y, double z) {
        return new AABB(minX - x, minY - y, minZ - z, maxX + x, maxY + y, maxZ + z);
    }

    public AABB inflate(double amount) {
        return inflate(amount, amount, amount);
    }

    /** Grows the box along a motion, as a moving entity sweeps it. */
    public AABB expandTowards(Vec3 motion) {
        return new AABB(minX + Math.min(0, motion.x()), minY + Math.min(0, motion.y()), minZ + Math.min(0, motion.z()),
                maxX + Math.max(0, motion.x()), maxY + Math.max(0, motion.y()), maxZ + Math.max(0, motion.z()));
    }

    public boolean intersects(AABB other) {
        return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
    }
}
