package com.bf.common.filter

import android.opengl.GLES20
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** Camera beauty filter: softens toward the neighbours' mean by the beauty level and brightens by the bright level. */
class GPUImageBeautyFilter : GPUImageFilter(NO_FILTER_VERTEX_SHADER, SHADER) {

    private var beautyLevel = 0f
    private var brightLevel = 0f

    fun setBeautyLevel(level: Float) { beautyLevel = level }

    fun setBrightLevel(level: Float) { brightLevel = level }

    override fun onDrawArraysPre() {
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "beauty"), beautyLevel)
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "bright"), brightLevel)
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "step"), 1f / outputWidth.coerceAtLeast(1), 1f / outputHeight.coerceAtLeast(1))
    }

    companion object {
        private const val SHADER = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            uniform highp float beauty;
            uniform highp float bright;
            uniform highp vec2 step;
            void main() {
                lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);
                lowp vec4 m = (texture2D(inputImageTexture, textureCoordinate + vec2(step.x, 0.0))
                    + texture2D(inputImageTexture, textureCoordinate - vec2(step.x, 0.0))
                    + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, step.y))
                    + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, step.y))) * 0.25;
                lowp vec3 s = mix(c.rgb, m.rgb, beauty * 0.5);
                gl_FragColor = vec4(s + (1.0 - s) * bright * 0.2, c.a);
            }"""
    }
}
