/* Stands for heifwriter / Media3 (not served): ShaderProgram = Texture2dProgram. */
package unnamed

import android.opengl.GLES20
import android.util.Log

/**
 * In heifwriter, the constructor compiles and links the program and looks up these locations. This
 * stub does none of that, so every field stays 0 until something sets it.
 */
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
