/*
 * Holds one static, non-final switch that stays true unless some code changes it.
 */
package lormelor.kamenriderlib;

public class Setting {
    public static class PlayerAnimator {
        public static boolean OPEN_PLAYER_ANIMATOR_CAMERA_FOLLOW = true;
    }
}
