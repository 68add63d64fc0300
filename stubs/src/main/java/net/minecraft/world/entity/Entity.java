// Stand-in for the game's Entity: id, UUID, level, position, rotation, motion, synched and persistent data.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    public int f_19848_ = NEXT_ID.incrementAndGet();
    public int f_19797_;
    public boolean f_19811_;
    public float f_19859_;
    public Level f_19853_;
    public CompoundTag persistentData;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final RandomSource random = RandomSource.m_216327_();
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public boolean noGravity;
    private RemovalReason removalReason;

    protected Entity(EntityType<?> type, Level level) {
        this.f_19853_ = level;
        // The game's constructor also defines the base entity's own synched values before calling
        // this.
        m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    /**
     * The game's tick does much more, such as fire, water and portal checks; here only the
     * previous yaw and the counter change.
     */
    public void m_8119_() {
        f_19859_ = yRot;
        f_19797_++;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public int m_19879_() {
        return f_19848_;
    }

    public void m_20234_(int id) {
        f_19848_ = id;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    /**
     * The partial tick is ignored and the current position comes back; the game blends the old and
     * new positions by it.
     */
    public Vec3 m_20318_(float partialTick) {
        return position;
    }

    public void m_20219_(Vec3 pos) {
        position = pos;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public float m_146908_() {
        return yRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public void m_5618_(float yBodyRot) {
    }

    public void m_5616_(float yHeadRot) {
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20159_() {
        // Always false here; the game answers whether the entity has a vehicle.
        return false;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }

    public void m_142687_(RemovalReason reason) {
        removalReason = reason;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    public boolean m_6084_() {
        return !m_213877_();
    }
}
