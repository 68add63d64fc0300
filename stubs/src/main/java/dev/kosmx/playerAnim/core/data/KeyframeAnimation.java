// Stand-in for playerAnimator's KeyframeAnimation: a named animation without keyframes.
package dev.kosmx.playerAnim.core.data;

public record KeyframeAnimation(String name) {
    public String getName() {
        return name;
    }
}
