/*
 * Stands for the pieces (not served) that HeifEncoderPool's two halves reach: Media3's Allocation and
 * AllocationNode (Chunk, ChunkNode), heifwriter's encoder preference (PoolStore), and Grafika-style
 * GL helpers heifwriter draws with: Texture2dProgram (ShaderProgram) and the full-frame rect that
 * draws a texture region (TextureDrawer).
 */
package unnamed

import android.graphics.Rect
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class Chunk {
    @JvmField var bytes: ByteArray = ByteArray(0)
    @JvmField var size = 0
}

class ChunkNode {
    @JvmField var chunk: Chunk? = null
    @JvmField var next: ChunkNode? = null
}

/** Which encoders to try (kind 1: any capable one). */
class PoolStore(@JvmField val kind: Byte) {
    override fun toString(): String = "PoolStore(kind=$kind)"
}

class ShaderProgram {
    @JvmField var sentinel = 0
    @JvmField var programId = 0
    @JvmField var positionLocation = 0
    @JvmField var texCoordLocation = 0
    @JvmField var mvpLocation = 0
    @JvmField var texMatrixLocation = 0

    companion object {
        /** The compiled shader, or 0 when compiling fails. */
        @JvmStatic
        fun compileShader(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            checkGlError("glCreateShader type=$type")
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) {
                Log.e("Texture2dProgram", "Could not compile shader $type: " + GLES20.glGetShaderInfoLog(shader))
                GLES20.glDeleteShader(shader)
                return 0
            }
            return shader
        }

        @JvmStatic
        fun checkGlError(operation: String) {
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                throw RuntimeException(operation + ": glError 0x" + Integer.toHexString(error))
            }
        }

        @JvmStatic
        fun checkLocation(location: Int, label: String) {
            if (location < 0) throw RuntimeException("Unable to locate '$label' in program")
        }
    }
}

/** Draws a region of a texture over the whole surface with its program. */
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
