/*
 * Geometry helpers that place points on a circle around an entity and turn them into offsets or
 * motion. They also convert and compare vectors and look up a mob effect's m_19564_() value.
 */
package lormelor.kamenriderlib.util;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class MathUtil {
    /**
     * The angle is added to m_146908_() and converted from degrees. r scales the cos for the first
     * coordinate and the sin for the third, and height shifts the second. With m_146908_() at 0,
     * angle 90 and r 2, the offset is about (0, height, 2).
     */
    public static Vec3 positionOnCircle(LivingEntity entity,double r,double angle,double height) {
        return new Vec3(entity.m_20185_() + r * Math.cos(Math.toRadians(entity.m_146908_() + angle)),
                entity.m_20186_() + height
                ,entity.m_20189_() + r * Math.sin(Math.toRadians(entity.m_146908_() + angle)));
    }
    public static Vec3 pCircleToEntity(LivingEntity entity,float rot,float far,float height){
        Vec3 entityPosition = entity.m_20318_(1.0f);
        Vec3 circlePosition = MathUtil.positionOnCircle(entity,far,rot,height);
        return circlePosition.m_82505_(entityPosition);
    }
    public static Vec3 forward(LivingEntity entity,double distance,double height){
        return positionOnCircle(entity,distance,90,height);
    }
    public static void forwardMove(LivingEntity entity,double distance,double height){
        Vec3 forwardPosition = forward(entity,distance,height);
        Vec3 entityPosition = entity.m_20318_(1.0f);
        entity.m_20256_(entityPosition.m_82505_(forwardPosition));

        new WaitTask((t)->{

        },1);
    }
    public static Vec3 vectorFromTo(Vec3 fromPoint, Vec3 toPoint, boolean unit) {
        return unit ? toPoint.m_82546_(fromPoint).m_82541_() : toPoint.m_82546_(fromPoint);
    }
    public static Vec3 modelToPhysicsVec3(Vec3 model){
        // Each component is divided by 16, so (16, 8, 32) becomes (1, 0.5, 2).
        return new Vec3(model.f_82479_/16,model.f_82480_/16,model.f_82481_/16);
    }
    /**
     * Returns radians, from 0 to pi. A zero-length vector makes the quotient NaN, and so the
     * result as well.
     */
    public static double vecAboutAngle(Vec3 vector, Vec3 about){
        double dot = vector.m_82526_(about);
        double sizeProduct = vector.m_82553_()*about.m_82553_();
        double cos = dot/sizeProduct;
        return Math.acos(cos);
    }
    /**
     * Adds whole turns: degree 30 with frequency 2 gives 30 + 720 = 750.
     */
    public static double breakPiAngle(double degree,double frequency){
        return degree + frequency * 360;
    }

    /**
     * Returns 1 when the effect is absent, which a caller cannot tell apart from a real value of
     * 1.
     */
    public static double getLivingEffectValue(MobEffect effect,LivingEntity entity){
        if (entity.m_21023_(effect)&&entity.m_21124_(effect)!=null){
            return entity.m_21124_(effect).m_19564_();
        }
        return 1;
    }
}
