/* Stands for CameraX's AudioSpec (not served): the audio half of a recorder's settings. */
package unnamed;

public final class AudioSettings {
    public int bitrate = 64000;
    public int channels = 1;
}
