/*
 * Stands for heifwriter / Media3 (not served): TextureDrawer = heifwriter's full-frame rect. Draws a region of a texture over the whole
 * surface with its program.
 */
package unnamed

import android.graphics.Rect
import android.opengl.GLES20
import android.opengl.Matrix
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class TextureDrawer {
    @JvmField var vertices: FloatArray = FloatArray(8)
    @JvmField var vertexBuffer: FloatBuffer? = null
    @JvmField var program: ShaderProgram? = null
    @JvmField var width = 0
    @JvmField var height = 0

    fun draw(textureId: Int, region: Rect) {
        val program = program!!
        val identity = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
        val texCoords = floatArrayOf(
            region.left / width.toFloat(), region.bottom / height.toFloat(),
            region.right / width.toFloat(), region.bottom / height.toFloat(),
            region.left / width.toFloat(), region.top / height.toFloat(),
            region.right / width.toFloat(), region.top / height.toFloat(),
        )
        floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f).copyInto(vertices)
        val positions = vertexBuffer!!
        positions.clear()
        positions.put(vertices)
        (positions as Buffer).position(0)
        GLES20.glUseProgram(program.programId)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(program.sentinel, textureId)
        GLES20.glUniformMatrix4fv(program.mvpLocation, 1, false, identity, 0)
        // This stub always uses an identity texture matrix, where heifwriter's copyRect takes one
        // from its caller.
        GLES20.glUniformMatrix4fv(program.texMatrixLocation, 1, false, identity, 0)
        GLES20.glEnableVertexAttribArray(program.positionLocation)
        GLES20.glVertexAttribPointer(program.positionLocation, 2, GLES20.GL_FLOAT, false, 8, positions)
        GLES20.glEnableVertexAttribArray(program.texCoordLocation)
        GLES20.glVertexAttribPointer(program.texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, floatBufferOf(texCoords))
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        ShaderProgram.checkGlError("glDrawArrays")
    }

    private fun floatBufferOf(values: FloatArray): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(values)
        (buffer as Buffer).position(0)
        return buffer
    }

    companion object {
        @JvmField val defaultValue: Any = Any()
    }
}
