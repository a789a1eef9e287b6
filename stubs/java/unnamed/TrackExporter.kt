/* Stands for CameraX video's Recorder internals (not served): TrackExporter = a track sample exporter. */
package unnamed

interface TrackExporter
