package app.shader

import android.graphics.RuntimeShader
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The AGSL ripple that plays over a photo when its boost ends (app.image.RippleImage), written from
 * its caller: it declares the uniforms `width`, `height` and `progress` (0 to 1) and the input
 * shader `content`. A ring grows from the centre across the image, bending the content under it.
 */
private const val RIPPLE = """
uniform shader content;
uniform float width;
uniform float height;
uniform float progress;

half4 main(float2 coord) {
    float2 size = float2(width, height);
    float2 centre = size * 0.5;
    float2 delta = coord - centre;
    float dist = length(delta);
    float radius = progress * length(size) * 0.6;
    float ring = exp(-pow((dist - radius) / 24.0, 2.0)) * (1.0 - progress);
    float2 dir = dist > 0.0 ? delta / dist : float2(0.0);
    half4 color = content.eval(coord - dir * ring * 12.0);
    return color + half4(ring * 0.25) * color.a;
}
"""

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun createRippleShader(): RuntimeShader = RuntimeShader(RIPPLE)
