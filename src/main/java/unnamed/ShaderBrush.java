/*
 * A brush that returns the same Shader for every size; createShader ignores its size argument.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderBrush extends BrushBase {
    public final Shader shader;

    public ShaderBrush(Shader shader) {
        super();
        this.shader = shader;
    }

    @Override
    public final Shader createShader(long size) {
        return this.shader;
    }
}
