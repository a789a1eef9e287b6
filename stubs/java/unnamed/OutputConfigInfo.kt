/* Stands for CameraX video's Recorder internals (not served): OutputConfigInfo = OutputConfig. */
package unnamed

class OutputConfigInfo
