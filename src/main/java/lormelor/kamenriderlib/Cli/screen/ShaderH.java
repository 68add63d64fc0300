/*
 * Holds one ShaderBase, forwards render calls to it unchanged, and returns it through getShader.
 */
package lormelor.kamenriderlib.Cli.screen;

public class ShaderH {

    private final ShaderBase shader;

    public ShaderH(ShaderBase shader) {
        this.shader = shader;
    }

    public void render(float tickDelta, boolean render) {
        shader.render(tickDelta, render);
    }

    public ShaderBase getShader() {
        return shader;
    }
}
